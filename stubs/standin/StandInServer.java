/*
 * Stand-in for a Bukkit server (stubs/, not the real one): loads the plugin named by plugin.yml,
 * keeps one world and its players, runs commands, @EventHandler methods and ticked repeating tasks,
 * and reads console lines from standard input. Everything that happens is printed.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
	public final PrintStream out;
	final Set<String> ops = new HashSet<String>();
	private final StandInWorld world = new StandInWorld(this);
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final CommandSender console = new StandInSender(this, "CONSOLE");
	private final JavaPlugin plugin;
	private StandInPlayer current;
	private long tick;

	/** Loads and enables the plugin, with its data folder at FOLDER/plugins/NAME. */
	@SuppressWarnings("unchecked")
	public StandInServer(File folder, PrintStream out) throws Exception {
		this.out = out;
		ops.add("CONSOLE");
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
		for (String name : cmds.keySet()) {
			PluginCommand command = new PluginCommand(name, (String) cmds.get(name).get("usage"));
			commands.put(name, command);
			for (Object alias : (List<Object>) cmds.get(name).getOrDefault("aliases", List.of())) {
				commands.put(alias.toString(), command);
			}
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
		out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		System.exit(0);
	}

	/** Carries out one console line; false after "stop". */
	public boolean line(String text) {
		String[] w = text.trim().split(" +");
		try {
			switch (w[0]) {
				case "join":
					StandInPlayer player = new StandInPlayer(this, w[1], new Location(world, 0.5, 64, -7.5));
					players.put(w[1], player);
					if (current == null) current = player;
					callEvent(new PlayerJoinEvent(player));
					break;
				case "op": ops.add(w[1]); break;
				case "as": current = players.get(w[1]); break;
				case "console": dispatchCommand(console, text.trim().substring(8)); break;
				case "hold": current.hand = Material.valueOf(w[1]); break;
				case "left":
				case "right":
					ItemStack item = current.hand == null ? null : new ItemStack(current.hand, 1, (short) 0);
					callEvent(new PlayerInteractEvent(current, w[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
							item, block(w)));
					break;
				case "move":
					Location from = current.getLocation();
					current.location = new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
					callEvent(new PlayerMoveEvent(current, from, current.location));
					break;
				case "quit":
					callEvent(new PlayerQuitEvent(current));
					players.remove(current.getName());
					current = null;
					break;
				case "setblock": block(w).setType(Material.valueOf(w[4])); break;
				case "block": out.println(block(w).getType() + " light " + block(w).getLightLevel()); break;
				case "tick":
					for (long n = Long.parseLong(w[1]); n > 0; n--) {
						tick++;
						for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
							if (task.getValue()[0] == tick) {
								task.getValue()[0] += task.getValue()[1];
								task.getKey().run();
							}
						}
					}
					break;
				case "stop":
					plugin.onDisable();
					out.println("Stopped");
					return false;
				default:
					if (!w[0].startsWith("/")) throw new IllegalArgumentException("unknown verb " + w[0]);
					dispatchCommand(current, text.trim().substring(1));
			}
		} catch (RuntimeException e) {
			out.println("Error: " + e);
		}
		return true;
	}

	private Block block(String[] w) {
		return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] w = commandLine.trim().split(" +");
		PluginCommand command = commands.get(w[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	@Override
	public Player getPlayer(String name) {
		return players.get(name);
	}

	@Override
	public World getWorld(String name) {
		// There is one world only, unlike a Bukkit server, which can load several; any other name
		// gives null.
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	@Override
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception escapes here, and line prints it as Error:, which
						// fails PluginTest.run. Bukkit logs such an exception and goes on with the
						// other listeners.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// Tasks run only when a tick console line advances the count, not on a clock as in Bukkit.
		// The returned id is the number of tasks, and scheduling the same Runnable again replaces
		// its entry.
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}
}
