package com.quasalio.dataclass;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.util.Vector;

/**
 * Holds one AreaTriggers entry per world name. Every lookup walks the worlds in list order and
 * then that world's areas in list order, so the first match wins.
 */
public class WorldAreaTriggers {
	public ArrayList<AreaTriggers> theAreaTriggers = new ArrayList<AreaTriggers>();
	
	//Remove the trigger (or one of its scripts) at this area
	public boolean removeTrigger(String worldName,Vector vecmin,Vector vecmax,String[] Script,int type) {
		//Match type to location.
		if ((type == 0) || (type == 1) || (type == 2)) {

		} else {
			//Get out of here we fouled something up.!
			return false;
		}
		//Make sure we have the right locations min to max.
		Vector locmin = Vector.getMinimum(vecmin, vecmax);
		// Sorting each axis into min and max lets callers pass the two corners in any order.
		// Corners (5,70,-3) and (1,64,2) become min (1,64,-3) and max (5,70,2).
		Vector locmax = Vector.getMaximum(vecmin, vecmax);
		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Worlds match by exact, case-sensitive name. Area names elsewhere are compared ignoring
		// case.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// Coordinates are compared as block positions, so x = 10.2 and x = 10.7 both count
				// as block 10 and match the same stored corner.
				for (int v = 0; v < vsize; v++) {
					//See if the location is where we think it is.
					if (locmin.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							locmin.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							locmin.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							locmax.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							locmax.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							locmax.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//Remove the trigger.
						if (type == 0) {
							// Removing inside the loop is only sound because the method returns
							// right after, before the cached vsize or the shifted indexes are used
							// again.
							theAreaTriggers.get(p).areatriggers.remove(v);
						} else if (type == 1) {
							//Test for removal.
							if (theAreaTriggers.get(p).areatriggers.get(v).ScriptExit.length == 0) {
								//Exit is also blank so remove the whole trigger.
								theAreaTriggers.get(p).areatriggers.remove(v);
							} else {
								//set the enter to blank.
								theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter = theAreaTriggers.get(p).areatriggers.get(v).blank;
							}
						} else if (type == 2) {
							//Test for removal of Exit line.
							if (theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter.length == 0) {
								//Enter is also blank so remove the whole trigger.
								theAreaTriggers.get(p).areatriggers.remove(v);
							} else {
								//set the exit to blank.
								theAreaTriggers.get(p).areatriggers.get(v).ScriptExit = theAreaTriggers.get(p).areatriggers.get(v).blank;
							}
						}
						// Only the first area with exactly these corners is touched, even if
						// several share them.
						return true;
					}
				}
			}
		}
		// False covers a bad type, an unknown world and no area with these exact corners alike.
		return false;
	}
	//This method will remove the trigger (or one of its scripts) by name.
		public String removeTrigger(String worldName,String name,int type) {
			//Match type to location.
			String retstr = ChatColor.RED + "Unable to find Area: " + name;
			// Type 0 removes the whole area, 1 clears the enter script and 2 clears the exit
			// script. When the other script is already empty, the whole area is removed instead of
			// leaving an area with no scripts.
			if ((type == 0) || (type == 1) || (type == 2)) {

			} else {
				//Get out of here we fouled something up.!
				return "Wrong trigger type";
			}
			//Find our world location first.
			int psize = theAreaTriggers.size();
			// This is the same removal as the corner-based version, but it finds the area by name
			// instead of by its corners.
			for (int p = 0; p < psize; p++) {
				//Compare world names.
				if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
					//World match now compare the area names.
					int vsize = theAreaTriggers.get(p).areatriggers.size();
					// The first area whose name matches ignoring case is the only one changed. Any
					// later areas with the same name are left alone.
					for (int v = 0; v < vsize; v++) {
						//See if the name matches.
						if (name.equalsIgnoreCase(theAreaTriggers.get(p).areatriggers.get(v).Name)) {
							//Remove the trigger.
							if (type == 0) {
								// Removal is followed directly by a return, so the index shift
								// never affects the loop.
								theAreaTriggers.get(p).areatriggers.remove(v);
								retstr = ChatColor.BLUE + "Removed Area: " + name;
							} else if (type == 1) {
								//Test for removal.
								if (theAreaTriggers.get(p).areatriggers.get(v).ScriptExit.length == 0) {
									//Exit is also blank so remove the whole trigger.
									theAreaTriggers.get(p).areatriggers.remove(v);
									retstr = ChatColor.BLUE + "Removed Area: " + name;
								} else {
									//set the enter to blank.
									theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter = theAreaTriggers.get(p).areatriggers.get(v).blank;
									retstr = ChatColor.BLUE + "Removed Enter Trigger from Area: " + name;
								}
							} else if (type == 2) {
								//Test for removal of Exit line.
								if (theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter.length == 0) {
									//Enter is also blank so remove the whole trigger.
									theAreaTriggers.get(p).areatriggers.remove(v);
									retstr = ChatColor.BLUE + "Removed Area: " + name;
								} else {
									//set the exit to blank.
									theAreaTriggers.get(p).areatriggers.get(v).ScriptExit = theAreaTriggers.get(p).areatriggers.get(v).blank;
									retstr = ChatColor.BLUE + "Removed Exit Trigger from Area: " + name;
								}
							}
							// The message tells the caller whether the whole area or just one
							// script went away.
							return retstr;
						}
					}
				}
			}
			// An unknown world and an unknown area name both give the same not-found message.
			return retstr;
		}
	
	//This method will set or add Triggers.
	public String setTrigger(String worldName,Vector vecmin,Vector vecmax,String[] Script,int type) {
		//Match type to location.
		if (type == 1 || type == 2) {

		} else {
			//Get out of here we fouled something up.!
			return "Type must be Enter 1 or Exit 2";
		}
		// pfound records that the world already exists, so no second world entry is made. vfound
		// records that an area with these corners already exists.
		boolean pfound = false;
		// vfound is set once and never cleared, so it carries over into any later world entry with
		// the same name.
		boolean vfound = false;
		//Make sure we have the right locations min to max.
		Vector locmin = Vector.getMinimum(vecmin, vecmax);
		Vector locmax = Vector.getMaximum(vecmin, vecmax);

		//Default message.
		String retstr = ChatColor.GREEN + "Trigger not found. Created a new one.";
		//Find our world location first.
		int psize = theAreaTriggers.size();
		// The loop does not stop at the first match. Every matching world and area is visited.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match.
				pfound = true;
				//Now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// Every area with exactly these corners gets the new script, not just the first
				// one.
				for (int v = 0; v < vsize; v++) {
					//See if the location is where we think it is.
					if (locmin.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							locmin.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							locmin.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							locmax.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							locmax.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							locmax.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so reset the script;
						vfound = true;
						//Now what kind of change is this.
						if (type == 1) {
							// The caller's array is stored as given, so later changes to it show
							// up in the trigger.
							theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter = Script;
							retstr = ChatColor.GREEN + "Enter";
						} else if (type == 2) {
							theAreaTriggers.get(p).areatriggers.get(v).ScriptExit = Script;
							retstr = ChatColor.GREEN + "Exit";
						}
						// The reset message is only built when an existing area was found. A new
						// area keeps the default created message.
						retstr = retstr + " Trigger has been reset with newscript.";
					}
				}
				//Well it wasn't found in this vector area so add it.
				if (!vfound) {
					// A new area gets only the requested script. The other script is passed as
					// null and left for the AreaTrigger constructor to handle.
					if (type == 1) {
						theAreaTriggers.get(p).areatriggers.add(new AreaTrigger(locmin,locmax,Script,null));
					} else if (type == 2){
						theAreaTriggers.get(p).areatriggers.add(new AreaTrigger(locmin,locmax,null,Script));
					}
				}
			}
		}
		//Worlds wasn't found now create this thing!
		if (!pfound) {
			if (type == 1) {
				// A world with no entry yet is created together with its first area in one step.
				theAreaTriggers.add(new AreaTriggers(worldName,locmin,locmax,Script,null));
			} else if (type == 2){
				theAreaTriggers.add(new AreaTriggers(worldName,locmin,locmax,null,Script));
			}
		}
		// The return value is a colored chat message and is never null.
		return retstr;
	}
	//Add one line to the script without clobbering the rest.
	public String addTriggerScriptLine(String worldName,Vector vecmin,Vector vecmax,String Scriptline,int type) {
		//Match type to location.
		if (type == 1 || type == 2) {

		} else {
			//Get out of here we fouled something up.!
			return "Type must be Enter 1 or Exit 2";
		}
		// The flags work as in setTrigger. A missing world or missing area is created, not
		// reported as an error.
		boolean pfound = false;
		boolean vfound = false;
		//Make sure we have the right locations min to max.
		Vector locmin = Vector.getMinimum(vecmin, vecmax);
		Vector locmax = Vector.getMaximum(vecmin, vecmax);

		//Default message.
		String retstr = ChatColor.GREEN + "New Trigger Created.";
		//Find our world location first.
		int psize = theAreaTriggers.size();
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match.
				pfound = true;
				//Now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// Every area with exactly these corners gets the line appended.
				for (int v = 0; v < vsize; v++) {
					//See if the location is where we think it is.
					if (locmin.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							locmin.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							locmin.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							locmax.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							locmax.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							locmax.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so append the line to the script;
						vfound = true;
						//Now what kind of change is this.
						if (type == 1) {
							// The array is copied into a list, the line is added, and the list is
							// turned back into an array, because the stored script is a
							// fixed-length array. A script of 2 lines becomes a new array of 3
							// lines.
							List<String> list = new ArrayList<String>();
							for (int i =0; i < theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter.length; i++) {
								list.add(theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter[i]);
							}
							// The new line always goes at the end of the script.
							list.add(Scriptline);
							theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter = list.toArray(new String[0]);
							retstr = ChatColor.GREEN + "Enter";
						} else if (type == 2) {
							List<String> list = new ArrayList<String>();
							for (int i =0; i < theAreaTriggers.get(p).areatriggers.get(v).ScriptExit.length; i++) {
								list.add(theAreaTriggers.get(p).areatriggers.get(v).ScriptExit[i]);
							}
							list.add(Scriptline);
							theAreaTriggers.get(p).areatriggers.get(v).ScriptExit = list.toArray(new String[0]);
							retstr = ChatColor.GREEN + "Exit";
						}
						retstr = retstr + " Trigger Added Script line.";
					}
				}
				//Well it wasn't found in this vector area so add it.
				if (!vfound) {
					// A missing area starts with a one-line script that holds only this line.
					List<String> list = new ArrayList<String>();
					list.add(Scriptline);
					if (type == 1) {
						theAreaTriggers.get(p).areatriggers.add(new AreaTrigger(locmin,locmax,list.toArray(new String[0]),null));
					} else if (type == 2){
						theAreaTriggers.get(p).areatriggers.add(new AreaTrigger(locmin,locmax,null,list.toArray(new String[0])));
					}
				}
			}
		}
		//Worlds wasn't found now create this thing!
		if (!pfound) {
			// A missing world is created with a single area whose script is just this line.
			List<String> list = new ArrayList<String>();
			list.add(Scriptline);
			if (type == 1) {
				theAreaTriggers.add(new AreaTriggers(worldName,locmin,locmax,list.toArray(new String[0]),null));
			} else if (type == 2){
				theAreaTriggers.add(new AreaTriggers(worldName,locmin,locmax,null,list.toArray(new String[0])));
			}
		}
		return retstr;
	}
	
	//This method will add one line to an area script by area name.
	public String addTriggerScriptLine(String worldName,String name,String Scriptline,int type) {
		//Match type to location.
		if (type == 1 || type == 2) {

		} else {
			//Get out of here we fouled something up.!
			return "Type must be Enter 1 or Exit 2";
		}

		//Default message.
		String retstr = ChatColor.RED + "Area not found.";
		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Unlike the corner-based version, nothing is created here. An unknown world or area name
		// only gives the red not-found message.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//World match now compare the area names.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// The loop keeps going after a match, so every area in this world whose name
				// matches ignoring case gets the line appended.
				for (int v = 0; v < vsize; v++) {
					//See if the name matches.
					if (name.equalsIgnoreCase(theAreaTriggers.get(p).areatriggers.get(v).Name)) {
						//We found it so append the line to the script;
						//Now what kind of change is this.
						List<String> list = new ArrayList<String>();
						// One list is made per matching area, so each area's new script holds only
						// its own old lines plus the new one.
						if (type == 1) {
							for (int i =0; i < theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter.length; i++) {
								list.add(theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter[i]);
							}
							list.add(Scriptline);
							theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter = list.toArray(new String[0]);
							retstr = ChatColor.GREEN + "Enter";
						} else if (type == 2) {
							for (int i =0; i < theAreaTriggers.get(p).areatriggers.get(v).ScriptExit.length; i++) {
								list.add(theAreaTriggers.get(p).areatriggers.get(v).ScriptExit[i]);
							}
							list.add(Scriptline);
							theAreaTriggers.get(p).areatriggers.get(v).ScriptExit = list.toArray(new String[0]);
							retstr = ChatColor.GREEN + "Exit";
						}
						retstr = retstr + " Trigger Added Script line.";
					}
				}
			}
		}
		// The message reflects the last area that matched, or not-found if none did.
		return retstr;
	}
	//This method will set the CoolDown time for a trigger.
	public void setCoolDown(String worldName,Vector vecmin,Vector vecmax,Long time,int type) {
		//Match type to location.
		if (type == 1 || type == 2) {

		} else {
			//Get out of here we fouled something up.!
			return;
		}
		//Make sure we have the right locations min to max.
		Vector locmin = Vector.getMinimum(vecmin, vecmax);
		// Cooldowns use the same block-level, exact-corner match as the script setters.
		Vector locmax = Vector.getMaximum(vecmin, vecmax);
		//Find our world location first.
		int psize = theAreaTriggers.size();
		// An unknown world or area is silently ignored. No area is created to hold the cooldown.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				for (int v = 0; v < vsize; v++) {
					//See if the location is where we think it is.
					if (locmin.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							locmin.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							locmin.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							locmax.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							locmax.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							locmax.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so set the cool down;
						//Now what kind of change is this.
						if (type == 1) {
							// Every area with these exact corners gets the same cooldown.
							theAreaTriggers.get(p).areatriggers.get(v).coolDownEnter = time;
						} else if (type == 2) {
							theAreaTriggers.get(p).areatriggers.get(v).coolDownExit = time;
						}
					}
				}
			}
		}
	}
	
	//This method will get the CoolDown time for a trigger.
	public long getCoolDown(String worldName,Vector vecmin,Vector vecmax,int type) {
		//Match type to location.
		if (type == 1 || type == 2) {

		} else {
			//Get out of here we fouled something up.!
			return 0;
		}
		//Make sure we have the right locations min to max.
		Vector locmin = Vector.getMinimum(vecmin, vecmax);
		// Zero is returned for a bad type, an unknown world or an unmatched area, so callers
		// cannot tell any of these apart from a real cooldown of zero.
		Vector locmax = Vector.getMaximum(vecmin, vecmax);
		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Corners go through the same min/max sorting, so the argument order does not matter.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				for (int v = 0; v < vsize; v++) {
					//See if the location is where we think it is.
					if (locmin.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							locmin.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							locmin.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							locmax.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							locmax.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							locmax.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so send back the cool down;
						if (type == 1) {
							// The first area with these corners supplies the value.
							return theAreaTriggers.get(p).areatriggers.get(v).coolDownEnter;
						} else if (type == 2) {
							return theAreaTriggers.get(p).areatriggers.get(v).coolDownExit;
						}
					}
				}
			}
		}
		// Zero here means no matching area was found.
		return 0;
	}
	
	//Get Trigger by world name and location
	public xyStruct getTrigger(String worldName, Vector vec) {

		//Find our world location first.
		int psize = theAreaTriggers.size();
		// This is a point-in-box test, not an exact corner match.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// Both bounds are inclusive on every axis. Min x 0 and max x 2 covers blocks 0, 1
				// and 2.
				for (int v = 0; v < vsize; v++) {
					//See if the location is inside this area.
					if (vec.getBlockX() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							vec.getBlockZ() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							vec.getBlockY() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							vec.getBlockX() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							vec.getBlockZ() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							vec.getBlockY() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so send back the world and trigger index.
						xyStruct pos = new xyStruct();
						// x is the world index and y is the trigger index. These can be passed to
						// the index-based getters.
						pos.x = p;
						pos.y = v;
						// When areas overlap, the one earlier in the list is returned.
						return pos;
					}
				}
			}
		}
		//Nothing to return.
		return null;
	}
	//type 1 = enter 2 = exit
	public String[] getTriggerScript(String worldName, Vector vec, int type) {
		//quik check for right type.
		if (type == 1 || type == 2) {

		} else {
			//Incorrect type set.
			return null;
		}
		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Areas are tried in list order, using the same inclusive point-in-box test as getTrigger.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// An area that contains the point but has an empty script for this type does not
				// end the search. Later overlapping areas are still tried.
				for (int v = 0; v < vsize; v++) {
					//See if the location is inside this area.
					if (vec.getBlockX() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							vec.getBlockZ() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							vec.getBlockY() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							vec.getBlockX() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							vec.getBlockZ() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							vec.getBlockY() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so send back the script
						if (type == 1) {
							// An empty script is treated as absent, so callers get null instead of
							// a zero-length array.
							if (theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter.length > 0) {
								// The stored array itself is returned, not a copy.
								return theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter;
							}
						} else if (type == 2) {
							if (theAreaTriggers.get(p).areatriggers.get(v).ScriptExit.length > 0) {
								return theAreaTriggers.get(p).areatriggers.get(v).ScriptExit;
							}
						}
					}
				}
			}
		}
		//Nothing to return.
		return null;
	}
	//type 1 = enter 2 = exit, by world and trigger index.
	public String[] getTriggerScript(int worldIndex, int triggerIndex, int type) {
		//quik check for right type.
		if (type == 1 || type == 2) {

		} else {
			//Incorrect type set.
			return null;
		}
		// The indexes are not range-checked. They are expected to come from getTrigger or the
		// count getters.
		if (type == 1) {
			// An empty script gives null here, the same as in the location-based lookup.
			if (theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptEnter.length > 0) {
				return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptEnter;
			}
		} else if (type == 2) {
			if (theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptExit.length > 0) {
				return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptExit;
			}
		}
	
		//Nothing to return.
		return null;
	}
	//type 1 = enter 2 = exit
	public String[] getTriggerScriptByName(String worldName, String name,int type) {
		//quik check for right type.
		if (type == 1 || type == 2) {

		} else {
			//Incorrect type set.
			return null;
		}

		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Names are matched ignoring case. The first area with a non-empty script of this type
		// wins.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match now compare the name
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				for (int v = 0; v < vsize; v++) {
					//See if the name matches.
					if (name.equalsIgnoreCase(theAreaTriggers.get(p).areatriggers.get(v).Name)) {
						//We found it so send back the script
						if (type == 1) {
							// A matching area with an empty script is skipped, and the search goes
							// on to later areas with the same name.
							if (theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter.length > 0) {
								return theAreaTriggers.get(p).areatriggers.get(v).ScriptEnter;
							}
						} else if (type == 2) {
							if (theAreaTriggers.get(p).areatriggers.get(v).ScriptExit.length > 0) {
								return theAreaTriggers.get(p).areatriggers.get(v).ScriptExit;
							}
						}
					}
				}
			}
		}
		//Nothing to return.
		return null;
	}
	//Set the Name of the trigger.
	public String setTriggerName(String worldName,Vector vecmin,Vector vecmax,String name) {

		// pfound and vfound work as in setTrigger. Naming corners that have no area yet creates an
		// area there.
		boolean pfound = false;
		boolean vfound = false;
		//Make sure we have the right locations min to max.
		Vector locmin = Vector.getMinimum(vecmin, vecmax);
		Vector locmax = Vector.getMaximum(vecmin, vecmax);

		//Default message.
		String retstr = ChatColor.GREEN + "New Trigger Created.";
		//Find our world location first.
		int psize = theAreaTriggers.size();
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match.
				pfound = true;
				//Now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				// Every area with these exact corners gets the new name.
				for (int v = 0; v < vsize; v++) {
					//See if the location is where we think it is.
					if (locmin.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							locmin.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							locmin.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							locmax.getBlockX() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							locmax.getBlockZ() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							locmax.getBlockY() == theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so rename it;
						vfound = true;
						theAreaTriggers.get(p).areatriggers.get(v).Name = name;
						retstr = ChatColor.GREEN + "Changed Trigger Name.";
					}
				}
				//Well it wasn't found in this vector area so add it.
				if (!vfound) {
					// This creates an area with a name and no scripts.
					theAreaTriggers.get(p).areatriggers.add(new AreaTrigger(locmin,locmax,name));

				}
			}
		}
		//Worlds wasn't found now create this thing!
		if (!pfound) {
			// The default "New Trigger Created." message is kept for both of the creation paths.
			theAreaTriggers.add(new AreaTriggers(worldName,locmin,locmax,name));
		}
		return retstr;
	}
	//Get Trigger Name by world name and location
	public String getTriggerName(String worldName, Vector vec) {

		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Overlapping areas resolve to the earliest one in the list, as in getTrigger.
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match now compare the cords.
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				for (int v = 0; v < vsize; v++) {
					//See if the location is inside this area.
					if (vec.getBlockX() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockX() &&
							vec.getBlockZ() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockZ() &&
							vec.getBlockY() >= theAreaTriggers.get(p).areatriggers.get(v).locmin.getBlockY() &&
							vec.getBlockX() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockX() &&
							vec.getBlockZ() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockZ() &&
							vec.getBlockY() <= theAreaTriggers.get(p).areatriggers.get(v).locmax.getBlockY()) {
						//We found it so send back the Name.
						return theAreaTriggers.get(p).areatriggers.get(v).Name;
					}
				}
			}
		}
		//Nothing to return.
		return null;
	}
	
	//See if trigger exist by given name.
	public boolean findTriggerName(String worldName, String name) {

		//Find our world location first.
		int psize = theAreaTriggers.size();
		// Names are compared ignoring case here, so "Gate" finds an area named "gate".
		for (int p = 0; p < psize; p++) {
			//Compare world names.
			if (theAreaTriggers.get(p).WorldName.contentEquals(worldName)) {
				//Name Match now compare the name
				int vsize = theAreaTriggers.get(p).areatriggers.size();
				for (int v = 0; v < vsize; v++) {
					//See if the name matches.
					if (name.equalsIgnoreCase(theAreaTriggers.get(p).areatriggers.get(v).Name)) {
						return true;
					}
				}
			}
		}
		//Not found.
		return false;
	}
	//Remove duplicate names.
		public int removeDuplicateNames() {
			// count is the total number of areas removed across all worlds.
			int count = 0;
			//Go through every world.
			for (int p = 0; p < theAreaTriggers.size(); p++) {

				// The seen-names list is fresh for each world, so the same name in two different
				// worlds is kept.
				ArrayList<String> areaNames = new ArrayList<String>();

				//Compare each area name with the ones seen so far.
				for (int v = 0; v < theAreaTriggers.get(p).areatriggers.size(); v++) {
					//Drop the area if its name was already seen.
					if (areaNames.contains(theAreaTriggers.get(p).areatriggers.get(v).Name)) {
						// This uses the list's exact contains test, so names that differ only in
						// case both survive. The first occurrence in list order is the one kept.
						theAreaTriggers.get(p).areatriggers.remove(v);
						count++;
						// Stepping back after removal keeps the element that slid into this index
						// from being skipped.
						v--;
					} else {
						// The size is re-read on every pass because removal shortens the list.
						areaNames.add(theAreaTriggers.get(p).areatriggers.get(v).Name);
					}
				}
			}
			//Number of removed areas.
			return count;
		}
	
	/**
	 * Together with the getters below, this lets callers walk every world and area by index.
	 */
	public int getWorldCount() {
		return theAreaTriggers.size();
	}
	public String getWorldName(int worldIndex) {
		return theAreaTriggers.get(worldIndex).WorldName;
	}
	public int getTriggerCount(int worldIndex) {
		return theAreaTriggers.get(worldIndex).areatriggers.size();
	}
	public String getTriggerName(int worldIndex,int triggerIndex) {
		return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).Name;
	}
	public Vector getTriggerVecMin(int worldIndex,int triggerIndex) {
		return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).locmin;
	}
	public Vector getTriggerVecMax(int worldIndex,int triggerIndex) {
		return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).locmax;
	}
	/**
	 * Any type other than 1 or 2 gives 0 instead of an error.
	 */
	public long getTriggerCoolDown(int worldIndex,int triggerIndex, int type) {
		if (type == 1) {
			return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).coolDownEnter;
		} else if (type == 2) {
			return theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).coolDownExit;
		} else {
			return 0;
		}
	}
	//Get a script as a list.
	public List<String> getScriptasList(int worldIndex, int triggerIndex, int type) {
		// Returns a new list copied from the script, so changing the list does not change the
		// stored array. An unknown type gives an empty list.
		List<String> sc = new ArrayList<String>();
		if (type == 1) {
			for (int i = 0; i < theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptEnter.length; i++) {
				sc.add(theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptEnter[i]);
			}
			return sc;
		} else if (type ==2) {
			for (int i = 0; i < theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptExit.length; i++) {
				sc.add(theAreaTriggers.get(worldIndex).areatriggers.get(triggerIndex).ScriptExit[i]);
			}
			return sc;
		}
		return sc;
	}
}
