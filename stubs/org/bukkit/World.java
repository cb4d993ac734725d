/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();
	Block getBlockAt(int x, int y, int z);
	Block getBlockAt(Location location);
	Item dropItem(Location location, ItemStack item);
	Entity spawnEntity(Location location, EntityType type);
	void playEffect(Location location, Effect effect, int data);
	void playSound(Location location, Sound sound, float volume, float pitch);
	void strikeLightning(Location location);
	void strikeLightningEffect(Location location);
	boolean createExplosion(Location location, float power);
}
