package com.quasalio.CustomConfigs;

import java.io.File;
import java.util.Map;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.TriggerScripts;

/**
 * Saves a store of trigger scripts to its YAML file in the plugin's data folder (world, then the
 * trigger's key, then its lines) and loads it back in place of what is in memory.
 */
public abstract class TriggerScriptsConfig {
	private final String fileName;

	protected TriggerScriptsConfig(String fileName) {
		this.fileName = fileName;
	}

	protected abstract TriggerScripts getStore(VariableTriggers plugin);

	public void loadConfig(VariableTriggers plugin) {
		TriggerScripts store = getStore(plugin);
		// Cleared first so triggers deleted from the file do not survive a reload.
		store.triggers.clear();
		for (Map.Entry<?, ?> world : YamlFile.load(new File(plugin.getDataFolder(), fileName)).entrySet()) {
			for (Map.Entry<?, ?> trigger : ((Map<?, ?>) world.getValue()).entrySet()) {
				for (String line : YamlFile.lines(trigger.getValue())) {
					// Going through addTriggerScriptLine turns world names and keys into strings
					// even when YAML read them as numbers.
					store.addTriggerScriptLine(world.getKey().toString(), trigger.getKey().toString(), line);
				}
			}
		}
	}

	public void saveConfig(VariableTriggers plugin) {
		// Dumps the store's map as it is: world, then key, then list of lines, the same shape
		// loadConfig reads.
		YamlFile.save(new File(plugin.getDataFolder(), fileName), getStore(plugin).triggers);
	}
}
