/*
 * Getters never create objects: they read through find, which returns one shared empty object, so
 * a missing object or variable gives 0, null or false. Setters go through object, which creates
 * the object on first write, and return a green "name.var = value" message for the caller to show.
 * TreeMaps keep object and variable names sorted for getVarList.
 */
package com.quasalio.dataclass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.ChatColor;

/**
 * Script variables kept by object name: each object holds int, String, boolean and String list
 * variables. The plugin keeps one store for script variables and one for the players' pending
 * wand state.
 */
public class VariableData {
	/**
	 * Four separate maps, so one name can hold an int, a string, a boolean and a list at once
	 * without clashing.
	 */
	private static class VarObject {
		final Map<String, Integer> ints = new TreeMap<String, Integer>();
		final Map<String, String> strings = new TreeMap<String, String>();
		final Map<String, Boolean> booleans = new TreeMap<String, Boolean>();
		final Map<String, List<String>> stringLists = new TreeMap<String, List<String>>();
	}

	/**
	 * Sorted by object name, which fixes the order that getVarList prints.
	 */
	private final Map<String, VarObject> objects = new TreeMap<String, VarObject>();
	// Stands in for an object that does not exist, so the getters need no null checks.
	private static final VarObject none = new VarObject();

	private VarObject object(String name) {
		return objects.computeIfAbsent(name, k -> new VarObject());
	}

	/**
	 * Never inserts, so reading an unknown name leaves the store unchanged; the delete methods
	 * also use it, and removing from the shared empty object finds nothing.
	 */
	private VarObject find(String name) {
		return objects.getOrDefault(name, none);
	}

	private String setMessage(String name, String var, Object value) {
		return ChatColor.GREEN + name + "." + var + " = " + value;
	}

	public String setObjectIntData(String name, String var, int value) {
		object(name).ints.put(var, value);
		return setMessage(name, var, value);
	}

	// add and sub on an unset int start from 0.
	public String addObjectIntData(String name, String var, int value) {
		// Set 5, add 3 and sub 1 gives 7, as the variables test checks; the sum is plain int
		// arithmetic and wraps on overflow.
		return setObjectIntData(name, var, getObjectIntData(name, var) + value);
	}

	public String subObjectIntData(String name, String var, int value) {
		return setObjectIntData(name, var, getObjectIntData(name, var) - value);
	}

	public int getObjectIntData(String name, String var) {
		return find(name).ints.getOrDefault(var, 0);
	}

	public String setObjectStringData(String name, String var, String value) {
		object(name).strings.put(var, value);
		return setMessage(name, var, value);
	}

	public String getObjectStringData(String name, String var) {
		// Unlike the int and boolean getters, this returns null when the variable is unset.
		return find(name).strings.get(var);
	}

	public String setObjectBooleanData(String name, String var, boolean value) {
		object(name).booleans.put(var, value);
		return setMessage(name, var, value);
	}

	public boolean getObjectBooleanData(String name, String var) {
		return find(name).booleans.getOrDefault(var, false);
	}

	public String setObjectStringListData(String name, String var, List<String> value) {
		object(name).stringLists.put(var, value);
		return setMessage(name, var, value);
	}

	public String addObjectStringListData(String name, String var, String value) {
		// Appends to the stored list itself, creating an empty ArrayList first when the variable
		// is unset.
		List<String> list = object(name).stringLists.computeIfAbsent(var, k -> new ArrayList<String>());
		list.add(value);
		return setMessage(name, var, list);
	}

	public List<String> getObjectStringListData(String name, String var) {
		return find(name).stringLists.get(var);
	}

	/**
	 * Deleting from a missing object does nothing and does not create the object.
	 */
	public void delObjectIntData(String name, String var) {
		find(name).ints.remove(var);
	}

	public void delObjectStringData(String name, String var) {
		find(name).strings.remove(var);
	}

	public void delObjectBooleanData(String name, String var) {
		find(name).booleans.remove(var);
	}

	/**
	 * Removes without a message; delObject reports whether the object existed.
	 */
	public void removeObject(String name) {
		objects.remove(name);
	}

	public String delObject(String name) {
		if (objects.remove(name) == null) return ChatColor.RED + "No object named " + name;
		return ChatColor.GREEN + "Removed object " + name;
	}

	// "" lists the object names; a name lists that object's variables.
	public String getVarList(String name) {
		// An empty name lists the object names joined by ", ", giving "Objects: " when there are
		// none.
		if (name.isEmpty()) return "Objects: " + String.join(", ", objects.keySet());
		if (!objects.containsKey(name)) return ChatColor.RED + "No object named " + name;
		VarObject o = objects.get(name);
		// Each map prints through its toString, for example "o: int {v=7} str {} bool {} strl {}".
		return name + ": int " + o.ints + " str " + o.strings + " bool " + o.booleans + " strl " + o.stringLists;
	}
}
