/*
 * Binds the shared trigger-script load and save to WalkTriggers.yml and the plugin's
 * walkTriggerData store, keyed by the position under the player.
 */
package com.quasalio.CustomConfigs;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.TriggerScripts;

/**
 * The walk triggers' file, WalkTriggers.yml.
 */
public class WalkTriggersConfig extends TriggerScriptsConfig {
	public WalkTriggersConfig() {
		super("WalkTriggers.yml");
	}

	@Override
	protected TriggerScripts getStore(VariableTriggers plugin) {
		return plugin.walkTriggerData;
	}
}
