/* Stand-in for a Bukkit block (stubs/, not the real server): light is 15 in AIR, 0 in anything else. */
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

class StandInBlock implements Block {
	private final StandInWorld world;
	private final int x, y, z;

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private String key() { return x + "," + y + "," + z; }

	@Override
	public World getWorld() { return world; }
	@Override
	public int getX() { return x; }
	@Override
	public int getY() { return y; }
	@Override
	public int getZ() { return z; }
	@Override
	public Location getLocation() { return new Location(world, x, y, z); }
	@Override
	public Material getType() { return world.blocks.getOrDefault(key(), Material.AIR); }
	@Override
	public byte getLightLevel() { return (byte) (getType() == Material.AIR ? 15 : 0); }

	@Override
	public void setType(Material type) {
		// This only stores the type and prints it; Bukkit's setType(Material) also applies physics
		// to neighbouring blocks.
		world.blocks.put(key(), type);
		world.print("block " + key() + " set to " + type);
	}
}
