/*
 * Reads AreaTriggers.yml into a new WorldAreaTriggers and writes the plugin's areaTriggerData back
 * to it. Loading walks each world's entries and parses the Min and Max corners from "x,y,z" text.
 * It registers the name, the Enter script (slot 1), the Exit script (slot 2) and both cooldowns
 * against that corner pair, then swaps the finished store into the plugin in one assignment.
 * Saving rebuilds the same world-then-index layout with insertion-ordered maps.
 */
package com.quasalio.CustomConfigs;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.TriggerScripts;
import com.quasalio.dataclass.WorldAreaTriggers;

import org.bukkit.util.Vector;

/**
 * The area triggers' file, AreaTriggers.yml: world, then each area by its index, with its name,
 * corners, Enter and Exit scripts and cooldowns.
 */
public class AreaTriggersConfig {
	private static final String fileName = "AreaTriggers.yml";

	@SuppressWarnings("unchecked")
	public void loadConfig(VariableTriggers plugin) {
		WorldAreaTriggers areas = new WorldAreaTriggers();
		for (Map.Entry<?, ?> world : YamlFile.load(new File(plugin.getDataFolder(), fileName)).entrySet()) {
			String worldName = world.getKey().toString();
			// The index keys under each world are not read on load; only the order of the values
			// matters, and saving renumbers them from 0.
			for (Object value : ((Map<?, ?>) world.getValue()).values()) {
				Map<String, Object> area = (Map<String, Object>) value;
				// An area without Min or Max stops the load with a NullPointerException, and the
				// plugin keeps its previous store because the swap comes last.
				Vector min = TriggerScripts.vector(area.get("Min").toString());
				Vector max = TriggerScripts.vector(area.get("Max").toString());
				// String.valueOf turns a missing Name into the text "null" rather than a null
				// reference.
				areas.setTriggerName(worldName, min, max, String.valueOf(area.get("Name")));
				areas.setTrigger(worldName, min, max, YamlFile.lines(area.get("Enter")), 1);
				areas.setTrigger(worldName, min, max, YamlFile.lines(area.get("Exit")), 2);
				// Cooldowns default to 0 when absent, and YAML may give an Integer or a Long, so
				// both are read through Number.
				areas.setCoolDown(worldName, min, max, ((Number) area.getOrDefault("CoolDownEnter", 0)).longValue(), 1);
				areas.setCoolDown(worldName, min, max, ((Number) area.getOrDefault("CoolDownExit", 0)).longValue(), 2);
			}
		}
		// Duplicate names are removed only after every world is read; the
		// areasOfTheSameNameLoadAsOne test shows the first area of a name is kept.
		plugin.getLogger().info("Removed " + areas.removeDuplicateNames() + " areas with duplicate names.");
		plugin.areaTriggerData = areas;
	}

	public void saveConfig(VariableTriggers plugin) {
		WorldAreaTriggers areas = plugin.areaTriggerData;
		Map<String, Object> worlds = new LinkedHashMap<String, Object>();
		// Worlds and triggers are walked by index, the same world and trigger pair that xyStruct
		// carries.
		for (int w = 0; w < areas.getWorldCount(); w++) {
			Map<String, Object> world = new LinkedHashMap<String, Object>();
			for (int t = 0; t < areas.getTriggerCount(w); t++) {
				Map<String, Object> area = new LinkedHashMap<String, Object>();
				area.put("Name", areas.getTriggerName(w, t));
				area.put("Min", TriggerScripts.key(areas.getTriggerVecMin(w, t)));
				area.put("Max", TriggerScripts.key(areas.getTriggerVecMax(w, t)));
				area.put("Enter", areas.getScriptasList(w, t, 1));
				area.put("Exit", areas.getScriptasList(w, t, 2));
				area.put("CoolDownEnter", areas.getTriggerCoolDown(w, t, 1));
				area.put("CoolDownExit", areas.getTriggerCoolDown(w, t, 2));
				// The trigger index becomes a string key, so the third area of a world is saved
				// under '2'.
				world.put(Integer.toString(t), area);
			}
			worlds.put(areas.getWorldName(w), world);
		}
		YamlFile.save(new File(plugin.getDataFolder(), fileName), worlds);
	}
}
