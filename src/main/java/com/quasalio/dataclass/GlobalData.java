package com.quasalio.dataclass;

/**
 * Settings shared by the whole plugin.
 */
public class GlobalData {
	// Set by /vt autosave; the autosave task skips saving while it is true.
	public boolean AutoSavePause = false;
}
