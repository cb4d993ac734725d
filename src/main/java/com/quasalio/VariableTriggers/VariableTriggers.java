package com.quasalio.VariableTriggers;

import java.util.HashMap;
import java.util.Map;

import com.quasalio.CommandEx.Command_vtarea;
import com.quasalio.CommandEx.Command_vtarearemove;
import com.quasalio.CommandEx.Command_vtareaview;
import com.quasalio.CommandEx.Command_vtclick;
import com.quasalio.CommandEx.Command_vtevent;
import com.quasalio.CommandEx.Command_vtrigger;
import com.quasalio.CustomConfigs.AreaTriggersConfig;
import com.quasalio.CustomConfigs.ClickTriggersConfig;
import com.quasalio.CustomConfigs.EventTriggersConfig;
import com.quasalio.CustomConfigs.ScriptsConfig;
import com.quasalio.CustomConfigs.WalkTriggersConfig;
import com.quasalio.dataclass.GlobalData;
import com.quasalio.dataclass.TriggerScripts;
import com.quasalio.dataclass.VariableData;
import com.quasalio.dataclass.WorldAreaTriggers;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin: holds the stores, sets the command executors, registers the trigger listener, loads
 * the files and saves the triggers every 6000 ticks and at stop.
 */
public class VariableTriggers extends JavaPlugin {
	public VariableData varData = new VariableData();
	/**
	 * Per-player wand state keyed by player name: SetArea, SetTrigger, Action, Script, LeftPos and
	 * RightPos.
	 */
	public VariableData tempTriggerData = new VariableData();
	public WorldAreaTriggers areaTriggerData = new WorldAreaTriggers();
	public TriggerScripts eventTriggerData = new TriggerScripts();
	public TriggerScripts clickTriggerData = new TriggerScripts();
	public TriggerScripts walkTriggerData = new TriggerScripts();
	// Loaded script files, by "FILE:SCRIPT".
	public Map<String, String[]> scripts = new HashMap<String, String[]>();
	public GlobalData gData = new GlobalData();

	@Override
	public void onEnable() {
		getCommand("vtrigger").setExecutor(new Command_vtrigger(this));
		getCommand("vtarea").setExecutor(new Command_vtarea(this));
		getCommand("vtarearemove").setExecutor(new Command_vtarearemove(this));
		getCommand("vtareaview").setExecutor(new Command_vtareaview(this));
		getCommand("vtclick").setExecutor(new Command_vtclick(this));
		getCommand("vtevent").setExecutor(new Command_vtevent(this));
		getServer().getPluginManager().registerEvents(new TriggerListener(this), this);

		// Each loader reads its file from the data folder, and a missing file loads as empty.
		new ScriptsConfig().loadConfig(this);
		new WalkTriggersConfig().loadConfig(this);
		new ClickTriggersConfig().loadConfig(this);
		new EventTriggersConfig().loadConfig(this);
		new AreaTriggersConfig().loadConfig(this);
		// Delay and period are both 6000 ticks, so the first save comes at tick 6000; the pause
		// check sits inside the task, so pausing skips saves without cancelling the task.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> {
			if (!gData.AutoSavePause) saveTriggers();
		}, 6000, 6000);
	}

	@Override
	public void onDisable() {
		// Stopping writes only the trigger files; scripts and variables are not written here.
		saveTriggers();
	}

	private void saveTriggers() {
		new WalkTriggersConfig().saveConfig(this);
		new ClickTriggersConfig().saveConfig(this);
		new EventTriggersConfig().saveConfig(this);
		new AreaTriggersConfig().saveConfig(this);
	}
}
