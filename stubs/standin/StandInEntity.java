/* Stand-in for a Bukkit item or spawned entity (stubs/, not the real server). */
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;

class StandInEntity implements Item {
	private Location location;

	StandInEntity(Location location) {
		this.location = location;
	}

	@Override
	public Location getLocation() { return location; }
	@Override
	public World getWorld() { return location.getWorld(); }

	@Override
	public boolean teleport(Location to) {
		location = to;
		return true;
	}
}
