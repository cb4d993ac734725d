/* Stand-in for Bukkit's command senders (stubs/, not the real server): on its own it is the console. */
package standin;

import org.bukkit.command.CommandSender;

class StandInSender implements CommandSender {
	final StandInServer server;
	private final String name;

	StandInSender(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public void sendMessage(String message) {
		// Color codes are dropped; Bukkit keeps them.
		server.out.println("[" + name + "] " + String.valueOf(message).replaceAll("\u00A7.", ""));
	}

	@Override
	public String getName() { return name; }

	@Override
	public boolean isOp() { return server.ops.contains(name); }

	/** Every node of this plugin defaults to op. */
	@Override
	public boolean hasPermission(String node) { return isOp(); }
}
