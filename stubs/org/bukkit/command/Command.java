/* Stand-in for the Bukkit API (stubs/, not the real server): only the members this plugin and the stand-in server call. */
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);

	public String getName() { return name; }
	public String getUsage() { return usage; }
}
