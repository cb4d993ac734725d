/*
 * Handles a command that attaches a script line to a named area's Enter or Exit event in the
 * player's current world. It checks that the area exists and that the event word is valid, then
 * joins the arguments from the third on into one script. Scripts that need a block or location are
 * kept in the player's temporary state (SetTrigger, Script and an Action code) for a later wand
 * click. Any other script is added to the area at once.
 */
package com.quasalio.CommandEx;

import com.quasalio.VariableTriggers.VariableTriggers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_vtarea implements CommandExecutor
{
	private VariableTriggers plugin;
	
	public Command_vtarea(VariableTriggers plugin)
	{
		this.plugin = plugin;
	}
	
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) 
    {
        if(sender instanceof Player && sender.hasPermission("vtriggers.create.area"))
        {
        	Player player = (Player) sender;
		    if (args.length > 2) 
		    {
		    	// Event type is 1 for Enter and 2 for Exit, matched without regard to case.
		    	int type = 0;
		    	
			    if(plugin.areaTriggerData.findTriggerName(player.getWorld().getName(), args[0]))
		    	{
		    		if (args[1].equalsIgnoreCase("Enter")) {
		    			type = 1;
		    		}else if (args[1].equalsIgnoreCase("Exit")) {
		    			type = 2;
					}else {
						player.sendMessage(ChatColor.RED + "Invalid Area Trigger:" + ChatColor.WHITE + args[1] + ChatColor.RED + " Should be Enter | Exit");
						return true;
					}
		    		
		    		String script = "";
		    		// A bare @TOGGLEBLOCK or @SETBLOCK with nothing after it is not stored now but
		    		// waits for a wand click on a block.
		    		if((args[2].contentEquals("@TOGGLEBLOCK") || args[2].contentEquals("@SETBLOCK")) && args.length == 3)
		    		{
		    			script = args[2];
		    			plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 20);
						player.sendMessage("Now right click with the wand on the block you want to Toggle or Set.");
		    		}
		    		else
		    		{
		    			// Rebuilds the script with single spaces, e.g. args [gate, Enter, @SMOKE,
		    			// 4] give "@SMOKE 4".
		    			for (int t = 2; t < args.length -1; t++) script += args[t] + " ";
		    			script += args[args.length-1];
		    			
			    		// Counts include the area and event arguments, so @TP alone is 3 args and
			    		// @SMOKE with one value is 4; a match defers the script until a location
			    		// is clicked.
			    		if(	(args.length == 3 && args[2].contentEquals("@TP"))
		    				||
			    			(args.length == 6 && args[2].contentEquals("@DROPITEM"))
		    				||
		    				(args.length == 5 && args[2].contentEquals("@ENTITY"))
			    			||
		    				(args.length == 4 && 
	    						(
	    							args[2].contentEquals("@GETLIGHT")
	    							||
	    							args[2].contentEquals("@GETBLOCK")
	    							||
	    							args[2].contentEquals("@SMOKE")
	    							||
	    							args[2].contentEquals("@POOF")
	    							||
	    							args[2].contentEquals("@SOUND")
	    							||
	    							args[2].contentEquals("@FLAMES")
	    							||
	    							args[2].contentEquals("@LIGHTNING")
	    							||
	    							args[2].contentEquals("@EXPLOSION")
	    							||
	    				    		args[2].contentEquals("@TOGGLEBLOCK")
	    							||
	    				    		args[2].contentEquals("@SETBLOCK")
	    						)
    						)
		    			)
			    		{
			    			plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 21);
							player.sendMessage("Now right click with the wand on the block you want to Set Location.");
			    		}
			    		else
			    		{
			    			player.sendMessage(plugin.areaTriggerData.addTriggerScriptLine(player.getWorld().getName(), args[0], script, type));  
			    			return true;
			    		}
		    		}
		    		
		    		// The stored script is prefixed with the area name and event word so the later
		    		// click has the whole trigger.
		    		plugin.tempTriggerData.setObjectBooleanData(player.getName(), "SetTrigger", true);
		    		plugin.tempTriggerData.setObjectStringData(player.getName(), "Script", args[0] + " " + args[1] + " " + script);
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
