/* Stand-in for a Bukkit world (stubs/, not the real server): a block map, where unset blocks are AIR; what happens is printed. */
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Imitates a Bukkit world that only prints the drops, spawns, effects, sounds, lightning and
 * explosions it is asked for, rather than performing them.
 */
class StandInWorld implements World {
	private final StandInServer server;
	final Map<String, Material> blocks = new ConcurrentHashMap<String, Material>();

	StandInWorld(StandInServer server) {
		this.server = server;
	}

	static String at(Location l) {
		return l.getX() + "," + l.getY() + "," + l.getZ();
	}

	void print(String what) {
		server.out.println("world: " + what);
	}

	@Override
	public String getName() { return "world"; }

	@Override
	public Block getBlockAt(int x, int y, int z) { return new StandInBlock(this, x, y, z); }

	@Override
	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	@Override
	public Item dropItem(Location l, ItemStack item) {
		print("dropped " + item.getAmount() + " " + item.getType() + ":" + item.getDurability() + " at " + at(l));
		return new StandInEntity(l);
	}

	@Override
	public Entity spawnEntity(Location l, EntityType type) {
		print("spawned " + type + " at " + at(l));
		return new StandInEntity(l);
	}

	@Override
	public void playEffect(Location l, Effect effect, int data) { print("effect " + effect + " " + data + " at " + at(l)); }

	@Override
	public void playSound(Location l, Sound sound, float volume, float pitch) {
		print("sound " + sound + " volume " + volume + " pitch " + pitch + " at " + at(l));
	}

	@Override
	public void strikeLightning(Location l) { print("lightning strikes at " + at(l)); }

	@Override
	public void strikeLightningEffect(Location l) { print("lightning effect at " + at(l)); }

	@Override
	public boolean createExplosion(Location l, float power) {
		print("explosion of power " + power + " at " + at(l));
		// Always reports success, unlike Bukkit, which returns false when the explosion is
		// cancelled.
		return true;
	}
}
