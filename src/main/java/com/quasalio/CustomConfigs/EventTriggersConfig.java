/*
 * Binds the shared trigger-script load and save to EventTriggers.yml and the plugin's
 * eventTriggerData store, keyed by event name such as PlayerJoin.
 */
package com.quasalio.CustomConfigs;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.TriggerScripts;

/**
 * The event triggers' file, EventTriggers.yml.
 */
public class EventTriggersConfig extends TriggerScriptsConfig {
	public EventTriggersConfig() {
		super("EventTriggers.yml");
	}

	@Override
	protected TriggerScripts getStore(VariableTriggers plugin) {
		return plugin.eventTriggerData;
	}
}
