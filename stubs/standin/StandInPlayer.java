/* Stand-in for a Bukkit player (stubs/, not the real server). */
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

class StandInPlayer extends StandInSender implements Player {
	Location location;
	Material hand;

	StandInPlayer(StandInServer server, String name, Location location) {
		super(server, name);
		this.location = location;
	}

	@Override
	public Location getLocation() { return location; }

	@Override
	public World getWorld() { return location.getWorld(); }

	@Override
	public boolean teleport(Location to) {
		// Fires no PlayerTeleportEvent, unlike Bukkit, so listeners never see this move.
		location = to;
		server.out.println(getName() + " teleported to " + StandInWorld.at(to));
		return true;
	}
}
