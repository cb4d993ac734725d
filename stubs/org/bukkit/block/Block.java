/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	World getWorld();
	int getX();
	int getY();
	int getZ();
	Location getLocation();
	Material getType();
	void setType(Material type);
	byte getLightLevel();
}
