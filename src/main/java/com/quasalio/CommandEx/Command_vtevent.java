/*
 * Adds a script line to an event trigger in the player's world, named by a first argument that
 * EventTriggerType must recognise. The rest of the arguments form the script. If it needs a block
 * or location, it is kept in the player's temporary state, prefixed with the event type, for a
 * later wand click. Otherwise it is added to the event at once. An unknown event name lists every
 * accepted name instead.
 */
package com.quasalio.CommandEx;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.EventTriggerType;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_vtevent implements CommandExecutor
{
	private VariableTriggers plugin;
	
	public Command_vtevent(VariableTriggers plugin)
	{
		this.plugin = plugin;
	}
	
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) 
    {
        if(sender instanceof Player && sender.hasPermission("vtriggers.create.event"))
        {
        	Player player = (Player) sender;
		    if (args.length > 1) 
		    {
		    	EventTriggerType etype = new EventTriggerType();
		    	
		    	// An empty result from getType is treated as an unknown event name.
		    	if(!etype.getType(args[0]).isEmpty())
		    	{
		    		String script = "";
		    		// A lone @TOGGLEBLOCK or @SETBLOCK waits for a block to be picked with the
		    		// wand.
		    		if((args[1].contentEquals("@TOGGLEBLOCK") || args[1].contentEquals("@SETBLOCK")) && args.length == 2)
		    		{
		    			script = args[1];
		    			plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 18);
		    			player.sendMessage("Now right click with the wand on the block you want to Toggle or Set.");
		    		}
		    		else
		    		{
			    		for (int t = 1; t < args.length -1; t++) script += args[t] + " ";
		    			script += args[args.length-1];
		    			
			    		// Counts include the event name, e.g. @ENTITY needs two values after it
			    		// for a total of 4 args; matching commands wait for a location click.
			    		if(	(args.length == 2 && args[1].contentEquals("@TP"))
		    				||
			    			(args.length == 5 && args[1].contentEquals("@DROPITEM"))
		    				||
		    				(args.length == 4 && args[1].contentEquals("@ENTITY"))
			    			||
		    				(args.length == 3 && 
	    						(
	    							args[1].contentEquals("@GETLIGHT")
	    							||
	    							args[1].contentEquals("@GETBLOCK")
	    							||
	    							args[1].contentEquals("@SMOKE")
	    							||
	    							args[1].contentEquals("@POOF")
	    							||
	    							args[1].contentEquals("@SOUND")
	    							||
	    							args[1].contentEquals("@FLAMES")
	    							||
	    							args[1].contentEquals("@LIGHTNING")
	    							||
	    							args[1].contentEquals("@EXPLOSION")
	    							||
	    				    		args[1].contentEquals("@TOGGLEBLOCK")
	    							||
	    				    		args[1].contentEquals("@SETBLOCK")
	    						)
    						)
		    			)
			    		{
			    			plugin.tempTriggerData.setObjectIntData(player.getName(), "Action", 19);
							player.sendMessage("Now right click with the wand on the block you want to Set Location.");
			    		}
			    		else
			    		{
			    			player.sendMessage(plugin.eventTriggerData.addTriggerScriptLine(player.getWorld().getName(), etype.getType(args[0]), script));
			    			return true;
			    		}
		    		}
		    		
		    		plugin.tempTriggerData.setObjectBooleanData(player.getName(), "SetTrigger", true);
		    		// The stored script starts with the value getType returned, not the word the
		    		// player typed.
		    		plugin.tempTriggerData.setObjectStringData(player.getName(), "Script", etype.getType(args[0]) + " " + script);
		    		return true;
		    	}
		    	else
		    	{
		    		String str = ChatColor.RED + "Invalid Event. Possible values: " + ChatColor.WHITE;
		    		int t = 0;
		    		// Stops one short of the last index so only names before the last get a
		    		// trailing comma; the last is added after the loop.
		    		for(; t < etype.getSize() - 1; t++)
		    		{
		    			str += etype.getType(t) + ", ";
		    		}
		    		str += etype.getType(t);
		    		player.sendMessage(str);
		    		return true;
		    	}
		    }
		}
	    return false;
    }
}
