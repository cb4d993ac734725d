package com.quasalio.dataclass;

import org.bukkit.util.Vector;

/**
 * One named box with its Enter and Exit scripts and cooldowns. A null script becomes the empty
 * blank array.
 */
public class AreaTrigger {
	public final String[] blank = new String[0];
	public String Name;
	public Vector locmin;
	public Vector locmax;
	public String[] ScriptEnter;
	public String[] ScriptExit;
	/**
	 * Cooldowns start at 0. AreaTriggersConfig sets them from the file.
	 */
	public long coolDownEnter;
	public long coolDownExit;

	public AreaTrigger(Vector locmin, Vector locmax, String[] ScriptEnter, String[] ScriptExit) {
		this.locmin = locmin;
		this.locmax = locmax;
		this.ScriptEnter = ScriptEnter == null ? blank : ScriptEnter;
		this.ScriptExit = ScriptExit == null ? blank : ScriptExit;
	}

	/**
	 * A named area with empty Enter and Exit scripts.
	 */
	public AreaTrigger(Vector locmin, Vector locmax, String name) {
		this(locmin, locmax, null, null);
		Name = name;
	}
}
