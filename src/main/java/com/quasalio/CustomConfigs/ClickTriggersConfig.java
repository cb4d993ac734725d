/*
 * Binds the shared trigger-script load and save to ClickTriggers.yml and the plugin's
 * clickTriggerData store, keyed by the clicked block's position.
 */
package com.quasalio.CustomConfigs;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.TriggerScripts;

/**
 * The click triggers' file, ClickTriggers.yml.
 */
public class ClickTriggersConfig extends TriggerScriptsConfig {
	public ClickTriggersConfig() {
		super("ClickTriggers.yml");
	}

	@Override
	protected TriggerScripts getStore(VariableTriggers plugin) {
		return plugin.clickTriggerData;
	}
}
