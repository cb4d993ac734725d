/*
 * Shows the script on a named area's Enter or Exit event in the player's world, eight lines per
 * page. The event type is checked before the area lookup, so a bad type is reported even for an
 * unknown area.
 */
package com.quasalio.CommandEx;

import com.quasalio.VariableTriggers.VariableTriggers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_vtareaview implements CommandExecutor
{
	private VariableTriggers plugin;
	
	public Command_vtareaview(VariableTriggers plugin)
	{
		this.plugin = plugin;
	}
	
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) 
    {
        if(sender instanceof Player && sender.hasPermission("vtriggers.areaview"))
        {
        	Player player = (Player) sender;
		    // Only the area and event, optionally followed by a page number, are accepted; other
		    // counts return false so the usage text is shown.
		    if (args.length != 2 && args.length != 3) {return false;}
    		
    		int type = 0;
    		if (args[1].equalsIgnoreCase("Enter")) {
    			type = 1;
    		}else if (args[1].equalsIgnoreCase("Exit")) {
    			type = 2;
			}else {
				player.sendMessage(ChatColor.RED + "Trigger type must be Enter | Exit.");
				return true;
			}
	    	
		    if(plugin.areaTriggerData.findTriggerName(player.getWorld().getName(), args[0])) 
		    {
		    	String[] sl = plugin.areaTriggerData.getTriggerScriptByName(player.getWorld().getName(), args[0], type);
		    	
				if(sl != null)
				{
					int lpp = 8;
					int p = 1;
					if(args.length == 3)
					{
						try
						{
							// A non-numeric page, zero or a negative number all fall back to page
							// 1.
							p = Integer.parseInt(args[2]);
						}
						catch(NumberFormatException e) {p = 1;}
					}
					if(p <= 0) p = 1;
					
					// Page count is whole pages plus one, e.g. 10 lines give 10/8+1 = 2 pages.
					int pages = (sl.length / lpp) + 1;
					player.sendMessage(ChatColor.BLUE + "VTScript: page " + ChatColor.WHITE + Integer.toString(p) + " of " + Integer.toString(pages) + ChatColor.BLUE + " Use /vtareaview [page number]");
					// An out-of-range page still prints the header, and the loop below then prints
					// nothing because its start index is past the end.
					if(p > pages)player.sendMessage(ChatColor.RED + "Page out of range.");
					for(int t = (p -1) * lpp; t < sl.length && t < (p * lpp); t++)
					{
						player.sendMessage(ChatColor.YELLOW + sl[t]);
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED + "No Script found on " + args[1] + " event for this area.");
				}
		    }
			else
			{
				sender.sendMessage(ChatColor.RED + "No Area found with that name.");
			}
	    	
			return true;
        }
		else
		{
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
    }
}
