/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BLOCK_PLING, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_GENERIC_EXPLODE, ENTITY_PLAYER_LEVELUP, UI_BUTTON_CLICK
}
