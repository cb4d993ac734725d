/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public final Server getServer() { return server; }
	public final File getDataFolder() { return dataFolder; }
	/**
	 * Unlike Bukkit's, this logger adds no plugin-name prefix.
	 */
	public final Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	@Override
	public void onEnable() {}

	@Override
	public void onDisable() {}
}
