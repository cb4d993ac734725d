/*
 * Removes the Enter or Exit script of a named area in the player's current world and sends the
 * player the text the removal returns. Exactly two arguments are required; any other count, a
 * non-player sender or a missing permission returns false.
 */
package com.quasalio.CommandEx;

import com.quasalio.VariableTriggers.VariableTriggers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_vtarearemove implements CommandExecutor
{
	private VariableTriggers plugin;
	
	public Command_vtarearemove(VariableTriggers plugin)
	{
		this.plugin = plugin;
	}
	
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) 
    {
        if(sender instanceof Player && sender.hasPermission("vtriggers.create.arearemove"))
        {
        	Player player = (Player) sender;
		    if (args.length == 2) 
		    {
		    	// 1 selects the Enter event and 2 the Exit event; any other word stops before
		    	// anything is removed.
		    	int type = 0;
			    if(plugin.areaTriggerData.findTriggerName(player.getWorld().getName(), args[0]))
		    	{
		    		if (args[1].equalsIgnoreCase("Enter")) {
		    			type = 1;
		    		}else if (args[1].equalsIgnoreCase("Exit")) {
		    			type = 2;
					}else {
						player.sendMessage(ChatColor.RED + "Invalid Trigger:" + ChatColor.WHITE + args[1] + ChatColor.RED + " Should be Enter | Exit");
						return true;
					}

		    		player.sendMessage(plugin.areaTriggerData.removeTrigger(player.getWorld().getName(), args[0], type));
		    		return true;
		    	}
		    	else
		    	{
		    		player.sendMessage(ChatColor.RED + "Invalid Area:" + ChatColor.WHITE + args[0]);
		    		return true;
		    	}
		    }
        }
	    return false;
    }
}
