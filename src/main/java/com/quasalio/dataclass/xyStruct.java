package com.quasalio.dataclass;

/**
 * A world index (x) and a trigger index (y) into WorldAreaTriggers.
 */
public class xyStruct {
	/**
	 * TriggerListener compares both fields to tell whether a move stayed inside one area.
	 */
	public int x;
	public int y;
}
