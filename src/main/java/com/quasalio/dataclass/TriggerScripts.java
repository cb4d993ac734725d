package com.quasalio.dataclass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.util.Vector;

/**
 * Trigger scripts by world name and key: the event name for event triggers, the block's "x,y,z"
 * for click and walk triggers.
 */
public class TriggerScripts {
	/**
	 * Linked maps keep worlds and keys in insertion order, so the files list triggers in the order
	 * they were made.
	 */
	public Map<String, Map<String, List<String>>> triggers = new LinkedHashMap<String, Map<String, List<String>>>();

	// Appends the line, creating the trigger when there is none.
	public String addTriggerScriptLine(String worldName, String key, String line) {
		Map<String, List<String>> world = triggers.computeIfAbsent(worldName, k -> new LinkedHashMap<String, List<String>>());
		if (!world.containsKey(key)) {
			// A mutable list, since later lines are appended to it.
			world.put(key, new ArrayList<String>(List.of(line)));
			return ChatColor.GREEN + "New Trigger Created: " + key;
		}
		world.get(key).add(line);
		return ChatColor.GREEN + key + " Trigger Added Script line.";
	}

	// The trigger's lines, or null when there is none.
	public String[] getTriggerScript(String worldName, String key) {
		List<String> script = triggers.getOrDefault(worldName, Map.of()).get(key);
		// Returns a new array, so changes to it do not touch the store.
		return script == null ? null : script.toArray(new String[0]);
	}

	// A block position as the "x,y,z" key that triggers, area corners and script lines use.
	public static String key(Vector v) {
		// Coordinates are floored, so (0.5, 64.0, -7.5) gives "0,64,-8".
		return v.getBlockX() + "," + v.getBlockY() + "," + v.getBlockZ();
	}

	/**
	 * Needs three comma-separated numbers. Fewer parts throw ArrayIndexOutOfBoundsException, and
	 * text that is not a number throws NumberFormatException.
	 */
	public static Vector vector(String xyz) {
		String[] p = xyz.split(",");
		return new Vector(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]));
	}
}
