/*
 * Keeps one world's areas under its name. Each constructor starts the list with one area, built
 * either from corners and Enter/Exit scripts or from corners and a name.
 */
package com.quasalio.dataclass;

import java.util.ArrayList;

import org.bukkit.util.Vector;

/**
 * The areas of one world, created together with its first area.
 */
public class AreaTriggers {
	public String WorldName;
	public ArrayList<AreaTrigger> areatriggers = new ArrayList<AreaTrigger>();

	public AreaTriggers(String worldName, Vector locmin, Vector locmax, String[] ScriptEnter, String[] ScriptExit) {
		WorldName = worldName;
		areatriggers.add(new AreaTrigger(locmin, locmax, ScriptEnter, ScriptExit));
	}

	public AreaTriggers(String worldName, Vector locmin, Vector locmax, String name) {
		WorldName = worldName;
		areatriggers.add(new AreaTrigger(locmin, locmax, name));
	}
}
