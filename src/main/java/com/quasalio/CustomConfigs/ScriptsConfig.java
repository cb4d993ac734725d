package com.quasalio.CustomConfigs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.quasalio.VariableTriggers.VariableTriggers;

/**
 * The script files, scripts/FILE.yml in the plugin's data folder, each mapping a script's name to
 * its lines. Loaded as "FILE:SCRIPT" in place of what was loaded before.
 */
public class ScriptsConfig {
	public void loadConfig(VariableTriggers plugin) {
		Map<String, String[]> scripts = new HashMap<String, String[]>();
		// listFiles gives null when the scripts folder is missing or unreadable. That case loads
		// no scripts instead of failing.
		File[] files = new File(plugin.getDataFolder(), "scripts").listFiles((dir, name) -> name.endsWith(".yml"));
		for (File file : files == null ? new File[0] : files) {
			// Drops the 4-character ".yml", so "doors.yml" gives script names "doors:NAME".
			String fileName = file.getName().substring(0, file.getName().length() - 4);
			for (Map.Entry<?, ?> script : YamlFile.load(file).entrySet()) {
				scripts.put(fileName + ":" + script.getKey(), YamlFile.lines(script.getValue()));
			}
		}
		// A new map replaces the old one, so scripts deleted from disk are gone after a reload.
		plugin.scripts = scripts;
		plugin.getLogger().info("Loaded " + scripts.size() + " scripts.");
	}
}
