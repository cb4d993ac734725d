/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; a false answer shows the usage text, as Bukkit does. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit's, no permission check runs first.
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done && getUsage() != null) {
			for (String line : getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
		}
		return done;
	}
}
