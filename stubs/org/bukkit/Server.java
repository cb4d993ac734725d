/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Player getPlayer(String name);
	World getWorld(String name);
	PluginCommand getPluginCommand(String name);
	boolean dispatchCommand(CommandSender sender, String commandLine);
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
}
