/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_PLANKS, SAND, GLASS, GOLD_BLOCK, IRON_BLOCK, DIAMOND_BLOCK,
	TORCH, LEVER, STICK, DIAMOND, APPLE, BREAD, TNT
}
