/*
 * Starts creating a click trigger by joining the arguments into one script and keeping it in the
 * player's temporary trigger state until they right-click a block with the wand. The Action code
 * chosen tells the later click whether it picks a block to toggle or set, a location for the
 * script, or the block that gets the trigger. Nothing is written to a trigger in this method.
 */
package com.quasalio.CommandEx;

import com.quasalio.VariableTriggers.VariableTriggers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_vtclick implements CommandExecutor
{
	private VariableTriggers plugin;
	
	public Command_vtclick(VariableTriggers plugin)
	{
		this.plugin = plugin;
	}
	
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) 
    {
        if(sender instanceof Player && sender.hasPermission("vtriggers.create.click"))
        {
        	Player player = (Player) sender;
		    if (args.length > 0) 
		    {
		    	// SetTrigger is set before any branch, so every non-empty argument list leaves the
		    	// player in pending mode.
		    	plugin.tempTriggerData.setObjectBooleanData(player.getName(), "SetTrigger", true);
		    	String script = "";
		    	
		    	if((args[0].contentEquals("@TOGGLEBLOCK") || args[0].contentEquals("@SETBLOCK")) && args.length == 1)
		    	{
		    		script = args[0];
		    		plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 10);
					player.sendMessage("Now right click with the wand on the block you want to Toggle or Set.");
		    	}
		    	else
		    	{
		    		// Joins the arguments with single spaces, e.g. [@SOUND, 5] becomes "@SOUND 5".
		    		for (int t = 0; t < args.length -1; t++) script += args[t] + " ";
	    			script += args[args.length-1];
	    			
		    		// Argument counts here include the command word itself, so @TP alone is 1 and
		    		// @DROPITEM needs 3 more values.
		    		if(	(args.length == 1 && args[0].contentEquals("@TP"))
		    			||
		    			(args.length == 4 && args[0].contentEquals("@DROPITEM"))
	    				||
	    				(args.length == 3 && args[0].contentEquals("@ENTITY"))
			    		||
		    			(args.length == 2 &&
		    				(
	    	    				args[0].contentEquals("@GETLIGHT")
	    	    				||
	    	    				args[0].contentEquals("@GETBLOCK")
	    	    				||
	    	    				args[0].contentEquals("@SMOKE")
	    	    				||
	    	    				args[0].contentEquals("@POOF")
	    	    				||
	    	    				args[0].contentEquals("@SOUND")
	    	    				||
	    	    				args[0].contentEquals("@FLAMES")
	    	    				||
	    	    				args[0].contentEquals("@LIGHTNING")
	    	    				||
	    	    				args[0].contentEquals("@EXPLOSION")
	    	    				||
	    	    	    		args[0].contentEquals("@TOGGLEBLOCK")
	    	    				||
	    	    	    		args[0].contentEquals("@SETBLOCK")
	    	    			)
	    				)
		    		)
		    		{
		    			plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 12);
						player.sendMessage("Now right click with the wand on the block you want to Set Location.");
		    		}
		    		else
		    		{
		    			plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 3);
		    			player.sendMessage("Now right click a block with the wand to set trigger or add to an existing trigger.");
		    		}
		    	}
		    	
		    	plugin.tempTriggerData.setObjectStringData(player.getName(), "Script", script);
		    	return true;
		    }
		}
		else
		{
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
    	// Reached only by a permitted player with no arguments; false makes the server show the
    	// usage text.
    	return false;
    }
}
