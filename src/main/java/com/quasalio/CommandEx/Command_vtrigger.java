/*
 * Handles the admin-only /vt command. It checks that the sender is an operator or holds
 * vtriggers.admin, then dispatches on the first argument to one subcommand branch. The branches
 * read and write per-object int, string, boolean and string-list variables in plugin.varData,
 * reload or save the trigger and script config files, and toggle the shared autosave flag in
 * plugin.gData. They also build named areas from positions kept under the sender's name in
 * plugin.tempTriggerData, and start a one-line script call on a new thread. Defining an area
 * depends on order: setarea must set the sender's SetArea flag, and LeftPos and RightPos must both
 * exist before definearea can store the area in plugin.areaTriggerData.
 */
package com.quasalio.CommandEx;

import com.quasalio.CustomConfigs.AreaTriggersConfig;
import com.quasalio.CustomConfigs.ClickTriggersConfig;
import com.quasalio.CustomConfigs.EventTriggersConfig;
import com.quasalio.CustomConfigs.ScriptsConfig;
import com.quasalio.CustomConfigs.WalkTriggersConfig;
import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.scripting.ScriptInterpreter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Command_vtrigger implements CommandExecutor{
	
	/**
	 * Plugin instance through which every branch reaches the shared stores (varData,
	 * tempTriggerData, areaTriggerData, gData) and the server.
	 */
	private VariableTriggers plugin;
	
	// Constructor
	public Command_vtrigger(VariableTriggers vtPlugin)
	{
		plugin = vtPlugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Operators pass even without the permission node; everyone else gets the denial message
		// in the final else.
		if(sender.isOp() || sender.hasPermission("vtriggers.admin"))
		{
			if(args.length == 0)
			{
				// Returning false lets Bukkit show the command's usage text for a bare /vt.
				return false;
			}
			
			//Help for vtriggers
			if(args[0].contentEquals("?") || args[0].equalsIgnoreCase("help"))
			{
				// Page 1 is shown for "/vt ?" and "/vt ? 1". Any other page value, such as "/vt ?
				// 5", or a third argument matches no page, so nothing is printed but the call
				// still returns true.
				if( args.length == 1 || (args.length == 2 && args[1].contentEquals("1")))
				{
					sender.sendMessage("/vt help page 1 of 4");
					sender.sendMessage(ChatColor.BLUE + "VariableTriggers " + ChatColor.WHITE + "Aliases - vtriggers, vt, vart");
					sender.sendMessage(ChatColor.GOLD + "/" + cmd.getName() + " " + ChatColor.GRAY + "["
							+ ChatColor.GOLD + "list" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "setloc" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "setint" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "setbool" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "setstr" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "setstrl");
					sender.sendMessage(ChatColor.GRAY + "     |" 
							+ ChatColor.GOLD + "getint" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "getbool" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "getstr" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "addint" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "subint" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "addstrl" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "delvar" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "delobj");
					sender.sendMessage(ChatColor.GRAY + "     |" 
							+ ChatColor.GOLD + "run" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "setarea" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "definearea" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "getarea");
					sender.sendMessage(ChatColor.GRAY + "     |" 
							+ ChatColor.GOLD + "savetriggers" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "reloadtriggers" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "reloadscripts" +  ChatColor.GRAY + "|" 
							+ ChatColor.GOLD + "autosave" 											 		   
							+  ChatColor.GRAY + "]");
					sender.sendMessage("Other commands...  type /vt ? 2");
				}
				if(args.length == 2 && args[1].contentEquals("2"))
				{
					sender.sendMessage("/vt help page 2 of 4");
					sender.sendMessage(ChatColor.GOLD + "/vtclick "     		+ ChatColor.GRAY + "- Create a click trigger or add to and existing one."); 
					sender.sendMessage(ChatColor.GOLD + "/vtclickreset " 		+ ChatColor.GRAY + "- Resets an existing click trigger.");
					sender.sendMessage(ChatColor.GOLD + "/vtclickremove "		+ ChatColor.GRAY + "- Removes a click trigger.");
					sender.sendMessage(ChatColor.GOLD + "/vtclickview "	 		+ ChatColor.GRAY + "- View the script on a click trigger.");
					sender.sendMessage(ChatColor.GOLD + "/vtwalk "     			+ ChatColor.GRAY + "- Create a walk trigger or add to and existing one.");
					sender.sendMessage(ChatColor.GOLD + "/vtwalkreset "     	+ ChatColor.GRAY + "- Resets an existing walk trigger.");
					sender.sendMessage("More...  type /vt ? 3");
				}
				if(args.length == 2 && args[1].contentEquals("3"))
				{
					sender.sendMessage("/vt help page 3 of 4");
					sender.sendMessage(ChatColor.GOLD + "/vtwalkremove "     	+ ChatColor.GRAY + "- Removes a walk trigger."); 
					sender.sendMessage(ChatColor.GOLD + "/vtwalkview "     		+ ChatColor.GRAY + "- View the script on a walk trigger.");
					sender.sendMessage(ChatColor.GOLD + "/vtevent "     		+ ChatColor.GRAY + "- Create an event trigger."); 
					sender.sendMessage(ChatColor.GOLD + "/vteventremove "     	+ ChatColor.GRAY + "- Removes an event trigger."); 
					sender.sendMessage(ChatColor.GOLD + "/vteventview "     	+ ChatColor.GRAY + "- View the script on an event trigger.");
					
					sender.sendMessage("More...  type /vt ? 4");
				}
				if(args.length == 2 && args[1].contentEquals("4"))
				{
					sender.sendMessage("/vt help page 4 of 4");
					sender.sendMessage(ChatColor.GOLD + "/vtarea "     	+ ChatColor.GRAY + "- Sets Enter|Exit trigger on an area."); 
					sender.sendMessage(ChatColor.GOLD + "/vtarearemove "     	+ ChatColor.GRAY + "- Removes an Enter|Exit trigger on an area."); 
					sender.sendMessage(ChatColor.GOLD + "/vtareaview "     	+ ChatColor.GRAY + "- View the script on an Enter|Exit trigger.");
					sender.sendMessage(ChatColor.GRAY + "Use " + ChatColor.GOLD + "/vt setarea" 
							+ ChatColor.GRAY + " and " + ChatColor.GOLD + "/vt definearea"  		+ ChatColor.GRAY + " to creat areas.");
				}
				
				// Help always counts as handled, so Bukkit never adds its own usage text here.
				return true;
			}
			
			// Delete a script var
			if(args[0].equalsIgnoreCase("delvar"))
			{
				// The exact count is type flag, object and variable, e.g. "/vt delvar i Bob coins"
				// calls delObjectIntData("Bob", "coins").
				if(args.length != 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " delvar [s|i|b] [OBJECTNAME] [VARNAME]");
					return true;
				}
				if(args[1].equalsIgnoreCase("i"))
				{
					plugin.varData.delObjectIntData(args[2], args[3]);
					// "OK" is sent without looking at any outcome of the delete call.
					sender.sendMessage("OK");
				}
				else if(args[1].equalsIgnoreCase("s"))
				{
					plugin.varData.delObjectStringData(args[2], args[3]);
					sender.sendMessage("OK");
				}
				else if(args[1].equalsIgnoreCase("b"))
				{
					plugin.varData.delObjectBooleanData(args[2], args[3]);
					sender.sendMessage("OK");
				}
				else
				{
					sender.sendMessage(cmd.getName() + " delvar - argument1 must be s=str i=int or b=bool");
				}
				
				return true;
			}
			
			// Delete an whole object
			if(args[0].equalsIgnoreCase("delobj"))
			{
				if(args.length != 2)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " delobj [OBJECTNAME]");
					return true;
				}
				// delObject returns the text to show, so the reply comes from the data store, not
				// from this class.
				sender.sendMessage(plugin.varData.delObject(args[1]));
				return true;
			}
			
			// Set integer var
			if(args[0].equalsIgnoreCase("setint"))
			{
				if(args.length != 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setint [OBJECTNAME] [VARNAME] [INTVALUE]");
					return true;
				}
				// Set the integer variable
				try
				{
					// parseInt accepts an optional sign and digits only. "5.0", "abc" or a value
					// outside the int range throws and is caught below, so nothing is stored and
					// only the error line is sent.
					int ival = Integer.parseInt(args[3]);
					sender.sendMessage(plugin.varData.setObjectIntData(args[1], args[2], ival));
				}
				catch(NumberFormatException e)
				{
					sender.sendMessage("NumberFormatException - You must only use numbers for [INTVALUE]");
				}
				
				return true;
			}
			
			// Add to numeric
			if(args[0].equalsIgnoreCase("addint"))
			{
				if(args.length != 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setint [OBJECTNAME] [VARNAME] [INTVALUE]");
					return true;
				}
				// Add to the integer variable
				try
				{
					int ival = Integer.parseInt(args[3]);
					// Same parsing rule as setint; the store's reply string is sent back
					// unchanged.
					sender.sendMessage(plugin.varData.addObjectIntData(args[1], args[2], ival));
				}
				catch(NumberFormatException e)
				{
					sender.sendMessage("NumberFormatException - You must only use numbers for [INTVALUE]");
				}
				
				return true;
			}

			// Sub to numeric
			if(args[0].equalsIgnoreCase("subint"))
			{
				if(args.length != 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setint [OBJECTNAME] [VARNAME] [INTVALUE]");
					return true;
				}
				// Subtract from the integer variable
				try
				{
					int ival = Integer.parseInt(args[3]);
					// Same parsing rule as setint; the amount is passed as parsed and the store
					// does the subtraction.
					sender.sendMessage(plugin.varData.subObjectIntData(args[1], args[2], ival));
				}
				catch(NumberFormatException e)
				{
					sender.sendMessage("NumberFormatException - You must only use numbers for [INTVALUE]");
				}
				
				return true;
			}
			
			// get integer
			if(args[0].equalsIgnoreCase("getint"))
			{
				if(args.length != 3)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " getint [OBJECTNAME] [VARNAME]");
					return true;
				}
				// The int result is turned into text before sending, since sendMessage takes a
				// String.
				sender.sendMessage(Integer.toString(plugin.varData.getObjectIntData(args[1], args[2])));
				return true;
			}
			
			// set string value
			if(args[0].equalsIgnoreCase("setstr"))
			{
				if(args.length < 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setstr [OBJECTNAME] [VARNAME] [STRING]");
					return true;
				}
				String str = "";
				// t is declared outside the loop so that, after the loop, it still indexes the
				// last argument. For args {"setstr","Obj","greet","hello","world"} the loop adds
				// "hello " at t=3 and stops at t=4, which appends "world", giving "hello world".
				// With exactly four args the loop body never runs and the value is args[3] alone.
				int t=3;
				// Get complete line
				for(t=3;t < args.length-1; t++)
				{
					str = str + args[t] + " ";
				}
				str = str + args[t];
				sender.sendMessage(plugin.varData.setObjectStringData(args[1], args[2], str));
				return true;
			}
			
			// get string value
			if(args[0].equalsIgnoreCase("getstr"))
			{
				if(args.length != 3)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " getstr [OBJECTNAME] [VARNAME]");
					return true;
				}
				sender.sendMessage(plugin.varData.getObjectStringData(args[1], args[2]));
				return true;
			}
			
			// set location value
			if(args[0].equalsIgnoreCase("setloc"))
			{
				if(args.length != 3)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setloc [OBJECTNAME] [VARNAME]");
					return true;
				}
				if(!(sender instanceof Player))
				{
					sender.sendMessage(ChatColor.RED + cmd.getName() + " - can only be used in game.");
					return true;
				}
				Location loc = ((Player) sender).getLocation();
				// Stores the player's position as one string in the form "x,y,z yaw pitch", e.g.
				// "10.5,64.0,-3.2 90.0 0.0", under the given object and variable as ordinary
				// string data.
				String str = Double.toString(loc.getX()) + "," + Double.toString(loc.getY()) + "," + Double.toString(loc.getZ()) + " " + Float.toString(loc.getYaw()) + " " + Float.toString(loc.getPitch());
				sender.sendMessage(plugin.varData.setObjectStringData(args[1], args[2], str));
				return true;
			}

			// set string list value
			if(args[0].equalsIgnoreCase("setstrl"))
			{
				if(args.length < 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setstrl [OBJECTNAME] [VARNAME] [STRING]");
					return true;
				}
				String str = "";
				// Same joining as setstr: arguments from index 3 on are glued with single spaces
				// into one entry.
				int t=3;
				// Get complete line
				for(t=3;t < args.length-1; t++)
				{
					str = str + args[t] + " ";
				}
				str = str + args[t];
				// setstrl replaces the variable with a one-element list holding the joined text;
				// use addstrl to append further entries.
				List<String> list = new ArrayList<String>();
				list.add(str);
				sender.sendMessage(plugin.varData.setObjectStringListData(args[1], args[2], list));
				return true;
			}
			
			// Add to set string list value
			if(args[0].equalsIgnoreCase("addstrl"))
			{
				if(args.length < 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " addstrl [OBJECTNAME] [VARNAME] [STRING]");
					return true;
				}
				String str = "";
				int t=3;
				// Get complete line
				for(t=3;t < args.length-1; t++)
				{
					str = str + args[t] + " ";
				}
				str = str + args[t];
				// Appends the joined text as a single new list entry rather than one entry per
				// word.
				sender.sendMessage(plugin.varData.addObjectStringListData(args[1], args[2], str));
				return true;
			}
			
			// get string list value
			if(args[0].equalsIgnoreCase("getstrl"))
			{
				if(args.length != 3)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " getstr [OBJECTNAME] [VARNAME]");
					return true;
				}
				// String.valueOf renders the list through its toString, e.g. "[a, b]", and gives
				// "null" if the store returns null.
				sender.sendMessage(String.valueOf(plugin.varData.getObjectStringListData(args[1], args[2])));
				return true;
			}
					
			// set boolean var
			if(args[0].equalsIgnoreCase("setbool"))
			{
				if(args.length != 4)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " setbool [OBJECTNAME] [VARNAME] [true|false]");
					return true;
				}
				boolean val = false;
				// Only "true" in any letter case stores true; "yes", "1" or a typo all store false
				// without an error.
				if(args[3].equalsIgnoreCase("true")) val = true;
				sender.sendMessage(plugin.varData.setObjectBooleanData(args[1], args[2], val));
				return true;
			}
			
			// get boolean var
			if(args[0].equalsIgnoreCase("getbool"))
			{
				if(args.length != 3)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " getbool [OBJECTNAME] [VARNAME]");
					return true;
				}
				// The boolean is spelled out as "true" or "false" for the chat reply.
				sender.sendMessage((plugin.varData.getObjectBooleanData(args[1], args[2])? "true" : "false"));
				return true;
			}
			
			// List vars for given object
			if(args[0].equalsIgnoreCase("list"))
			{
				if(args.length > 2)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " list OR /" + cmd.getName() + " list [OBJECTNAME]");
					return true;
				}
				// One extra argument lists that object; with none, an empty name is passed in
				// place of an object name.
				if(args.length == 2)
				{
					sender.sendMessage(plugin.varData.getVarList(args[1]));
				}
				else
				{
					sender.sendMessage(plugin.varData.getVarList(""));
				}
				return true;
			}
			
			//Reload trigger config files
			if(args[0].equalsIgnoreCase("reloadtriggers"))
			{
				if(args.length > 1)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " reloadtriggers - Reloads the trigger files");
					return true;
				}
				// Load the trigger configuration files ...
				WalkTriggersConfig wtConfig = new WalkTriggersConfig();
				// Each reload builds fresh config helpers and loads walk, click, event and area
				// triggers in that order, all against the same plugin. No confirmation message is
				// sent.
				wtConfig.loadConfig(plugin);
				ClickTriggersConfig ctConfig = new ClickTriggersConfig();
				ctConfig.loadConfig(plugin);
				EventTriggersConfig etConfig = new EventTriggersConfig();
				etConfig.loadConfig(plugin);
				AreaTriggersConfig atConfig = new AreaTriggersConfig();
				atConfig.loadConfig(plugin);
				return true;
			}
			
			//Save trigger config files
			if(args[0].equalsIgnoreCase("savetriggers"))
			{
				if(args.length > 1)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " reloadtriggers - Reloads the trigger files");
					return true;
				}
				// Saving mirrors the reload branch, writing the four trigger sets in the same
				// order with new helper instances.
				WalkTriggersConfig wtConfig = new WalkTriggersConfig();
				wtConfig.saveConfig(plugin);
				ClickTriggersConfig ctConfig = new ClickTriggersConfig();
				ctConfig.saveConfig(plugin);
				EventTriggersConfig etConfig = new EventTriggersConfig();
				etConfig.saveConfig(plugin);
				AreaTriggersConfig atConfig = new AreaTriggersConfig();
				atConfig.saveConfig(plugin);
				return true;
			}

			//Pause Autosave
			if(args[0].equalsIgnoreCase("autosave"))
			{
				if(args.length > 1)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " autosave - pauses or restores the autosave");
					return true;
				}
				// Flips the shared flag, so two calls in a row return autosave to its prior state;
				// the message reports the new state.
				plugin.gData.AutoSavePause = !plugin.gData.AutoSavePause;
				if(plugin.gData.AutoSavePause)
					sender.sendMessage(ChatColor.RED + "AutoSave Paused. - To resume AutoSave run command again.");
				else
					sender.sendMessage(ChatColor.RED + "AutoSave Resumed. - To pause AutoSave run command again.");
				return true;
			}
			
			//Reload Script Config files
			if(args[0].equalsIgnoreCase("reloadscripts"))
			{
				if(args.length > 1)
				{
					sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() +  " reloadscripts - Reloads the separate script files");
					return true;
				}
				// Load the script configuration files ...
				ScriptsConfig sConfig = new ScriptsConfig();
				// Only the separate script files are reloaded here; trigger files are left as they
				// are.
				sConfig.loadConfig(plugin);
				return true;
			}			
			//------------------- Area Code ------------------------------------------
			if(args[0].equalsIgnoreCase("setarea"))
			{
				// From here the branches are chained with else-if. A non-player gets the in-game
				// message but no return, so control falls through to the final return false and
				// Bukkit also prints usage. The same holds for definearea and getarea.
				if(sender instanceof Player)
				{
					// At most one extra argument is tolerated and it is ignored; the area name is
					// given later to definearea.
					if(args.length > 2)
					{
						sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() + "  - puts you in select mode to select an area");
						return true;
					}
					// Puts the sender in select mode, keyed by sender name. definearea refuses to
					// run until this flag is true.
					plugin.tempTriggerData.setObjectBooleanData(sender.getName(), "SetArea", true);
					sender.sendMessage(ChatColor.BLUE +"Left click to set " + ChatColor.WHITE + "pos 1" + ChatColor.BLUE 
							+ ", right click to set " + ChatColor.WHITE + "pos 2");
					sender.sendMessage(ChatColor.BLUE +"when done, use " + ChatColor.GOLD + "/vt definearea [AREANAME]");
					return true;
				}
				else
				{
					sender.sendMessage(ChatColor.RED + cmd.getName() + " - can only be used in game.");				
				}
			}else if(args[0].equalsIgnoreCase("definearea"))
			{
				if(sender instanceof Player)
				{
					if(args.length != 2)
					{
						sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() + " [AREANAME]  - defines an area");
						return true;
					}
					// RightPos is checked before LeftPos, so when neither is set the reply names
					// position 2.
					if(plugin.tempTriggerData.getObjectBooleanData(sender.getName(), "SetArea"))
					{
						if(plugin.tempTriggerData.getObjectStringData(sender.getName(), "RightPos") == null)
						{
							sender.sendMessage(ChatColor.RED + "Positions 2 not set.");
						}
						else if(plugin.tempTriggerData.getObjectStringData(sender.getName(), "LeftPos") == null)
						{
							sender.sendMessage(ChatColor.RED + "Positions 1 not set.");
						}
						else if(plugin.areaTriggerData.findTriggerName(((Player)sender).getWorld().getName(), args[1]))
						{
							sender.sendMessage(ChatColor.RED + "Area already exists with this name. Try again.");
						}
						else
						{
							Vector v1 = new Vector();
							Vector v2 = new Vector();
							try
							{
								// Each stored position is split on commas and its first three
								// parts are parsed as x, y and z, e.g. "10,64,-5" gives (10, 64,
								// -5). All six values are parsed before setTriggerName, so a
								// non-numeric part stores no area.
								v1.setX(Double.parseDouble(plugin.tempTriggerData.getObjectStringData(sender.getName(),"LeftPos").split(",")[0]));
								v1.setY(Double.parseDouble(plugin.tempTriggerData.getObjectStringData(sender.getName(),"LeftPos").split(",")[1]));
								v1.setZ(Double.parseDouble(plugin.tempTriggerData.getObjectStringData(sender.getName(),"LeftPos").split(",")[2]));
								
								v2.setX(Double.parseDouble(plugin.tempTriggerData.getObjectStringData(sender.getName(),"RightPos").split(",")[0]));
								v2.setY(Double.parseDouble(plugin.tempTriggerData.getObjectStringData(sender.getName(),"RightPos").split(",")[1]));
								v2.setZ(Double.parseDouble(plugin.tempTriggerData.getObjectStringData(sender.getName(),"RightPos").split(",")[2]));
								
								// The area is stored for the player's current world, with the two
								// corners as given and in left/right order.
								plugin.areaTriggerData.setTriggerName(((Player)sender).getWorld().getName(), v1, v2, args[1]);
								// Removes the sender's temporary object, the same key under which
								// SetArea, LeftPos and RightPos are read.
								plugin.tempTriggerData.removeObject(sender.getName());
	
							}
							catch(NumberFormatException e)
							{
								sender.sendMessage(ChatColor.RED + "Number Exception in Position.");
							}
							sender.sendMessage(ChatColor.GREEN + "Area defined. Name set to: " + args[1]);							
						}
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "Use /vt setarea to set positions 1 and 2");
					}
					return true;
				}
				else
				{
					sender.sendMessage(ChatColor.RED + cmd.getName() + " - can only be used in game.");				
				}
			}else if(args[0].equalsIgnoreCase("getarea"))
			{
				if(sender instanceof Player)
				{
					if(args.length > 2)
					{
						sender.sendMessage(ChatColor.RED + "Usage: /" + cmd.getName() + "  - gets the name of the area your in.");
						return true;
					}
					// Looks up the area name from the player's world and exact position vector;
					// the reply text is whatever getTriggerName returns.
					sender.sendMessage(ChatColor.BLUE +"Area Name: " 
							+ plugin.areaTriggerData.getTriggerName(((Player)sender).getWorld().getName(), ((Player)sender).getLocation().toVector() ));					
					return true;
				}
				else
				{
					sender.sendMessage(ChatColor.RED + cmd.getName() + " - can only be used in game.");				
				}
			}
			//------------------- Run Code ------------------------------------------
			else if(args[0].equalsIgnoreCase("run"))	
			{
				// With a player name given, the script runs as that online player, so this form
				// also works from the console.
				if(args.length == 3)
				{
					// getPlayer returns null when no online player matches, which cancels the run
					// with a message.
					Player player = plugin.getServer().getPlayer(args[2]);
					if(player != null)
					{
						String[] sc = new String[1];
						sc[0] = "@CALL " + args[1];
						// Create a pseudo Script Interpreter to run the call to the function.
						Runnable si = new ScriptInterpreter(
								plugin,
								player.getLocation().toVector(),
								sc,					// Script
								player.getName(),	// Player Name
								player.getWorld().getName(), // World Name
								6,					// Script File Run
								0,					// Line Number
								null);				// CallStack (there is none here)
						// The interpreter runs on its own new thread, so the command returns at
						// once, before the script finishes.
						new Thread(si).start();
					}
					else
					{
						sender.sendMessage(
								ChatColor.YELLOW + cmd.getName() + " " + args[0] + 
								ChatColor.RED + " canceled. Unable to find " + ChatColor.GRAY + args[2]);
					}
				}
				else if(args.length == 2)
				{
					// Without a player name, the sender must be a player, because the script needs
					// a position, name and world to run from.
					if(sender instanceof Player)
					{
						Player player = (Player)sender;
						String[] sc = new String[1];
						sc[0] = "@CALL " + args[1];
						// Create a pseudo Script Interpreter to run the call to the function.
						Runnable si = new ScriptInterpreter(
								plugin,
								player.getLocation().toVector(),	// Location
								sc,									// Script
								player.getName(),					// Player Name
								player.getWorld().getName(),		// World Name
								6,									// Script File Run
								0,									// Line Number
								null);								// CallStack (There is none here)
						// Same as the named-player form, but run as the sender.
						new Thread(si).start();
					}
					else
					{
						sender.sendMessage(ChatColor.YELLOW + cmd.getName() + " " + args[0] + 
								ChatColor.RED + " - can only be used in-game unless you " +
								"specify a <playername>");							
					}
				}
				else
				{
					// Any other argument count only prints usage; run still returns true, so
					// Bukkit adds nothing.
					sender.sendMessage(ChatColor.RED + " Usage: " + ChatColor.YELLOW + cmd.getName() + " " +
							args[0] + " [FILE:SCRIPT] <playername>");
				}				
				
				return true;
			}				
			
			//For any other commands display help...
			return false;
		}
		else
		{
			// Returning true after the denial stops Bukkit from also printing the usage text.
			sender.sendMessage(ChatColor.RED + "You do not have permission to use /vtrigger");
			return true;
		}
	}
}
