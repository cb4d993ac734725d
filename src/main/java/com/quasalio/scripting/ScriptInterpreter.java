/*
 * Executes trigger scripts and called scripts synchronously, one line at a time. run catches each
 * line's RuntimeException and reports it to the player with a 1-based line number, so a bad line
 * does not stop the rest. runLine splits the line on runs of spaces and takes a trailing
 * coordinate word as the target location. It then resolves the world by name and dispatches on the
 * first word to a world, block or player action. @CALL starts a nested interpreter on a loaded
 * FILE:SCRIPT with a copied call stack and refuses a target already on that stack.
 */
package com.quasalio.scripting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.quasalio.VariableTriggers.VariableTriggers;
import com.quasalio.dataclass.TriggerScripts;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Runs the lines of a script from lineNumber on. A line is "@COMMAND value... [x,y,z]": the
 * location is the last word when it is "x,y,z", else the interpreter's own location. A line that
 * fails tells the player and the script goes on with the next line.
 */
public class ScriptInterpreter implements Runnable {
	private final VariableTriggers plugin;
	private final Vector location;
	private final String[] script;
	private final String playerName;
	private final String worldName;
	// 1 area enter, 2 area exit, 3 click, 4 walk, 5 event, 6 script file run
	private final int type;
	/**
	 * The index of the first line to run; the callers shown pass 0.
	 */
	private final int lineNumber;
	// The "FILE:SCRIPT" targets being called, outermost first.
	private final List<String> callStack;

	public ScriptInterpreter(VariableTriggers plugin, Vector location, String[] script, String playerName,
			String worldName, int type, int lineNumber, List<String> callStack) {
		this.plugin = plugin;
		this.location = location;
		this.script = script;
		this.playerName = playerName;
		this.worldName = worldName;
		this.type = type;
		this.lineNumber = lineNumber;
		// A null stack starts empty; call passes a fresh copy, so sibling calls never see each
		// other's entries.
		this.callStack = callStack == null ? new ArrayList<String>() : callStack;
	}

	@Override
	public void run() {
		for (int t = lineNumber; t < script.length; t++) {
			try {
				runLine(script[t]);
			} catch (RuntimeException e) {
				Player player = plugin.getServer().getPlayer(playerName);
				if (player != null) {
					player.sendMessage(ChatColor.RED + "Script error on line " + (t + 1) + ": " + script[t] + " (" + e.getMessage() + ")");
				}
			}
		}
	}

	private void runLine(String line) {
		// Splitting the trimmed text on " +" collapses repeated spaces, so "@SMOKE  2   1,1,1"
		// gives three words.
		String[] w = line.trim().split(" +");
		Vector v = location;
		// The location word counts only as the last of at least two words, so "1,1,1" alone is
		// taken as a command; it must be three comma-separated numbers with optional minus signs,
		// such as "-3,64,10".
		if (w.length > 1 && w[w.length - 1].matches("(-?[0-9.]+,){2}-?[0-9.]+")) {
			// Coordinates are used as given, so "1,1,1" targets 1.0,1.0,1.0, matching the effect
			// positions in the tests.
			v = TriggerScripts.vector(w[w.length - 1]);
			// Dropping the location word leaves w[1] onward as the command's own values.
			w = Arrays.copyOf(w, w.length - 1);
		}
		// A world name the server does not know gives null here, and the line then fails with a
		// NullPointerException that run reports like any other error.
		World world = plugin.getServer().getWorld(worldName);
		Location loc = new Location(world, v.getX(), v.getY(), v.getZ());
		Block block = world.getBlockAt(loc);
		switch (w[0]) {
			case "@CALL": call(w[1]); break;
			// An offline player makes this line fail.
			case "@TP": plugin.getServer().getPlayer(playerName).teleport(loc); break;
			case "@DROPITEM":
				// Takes three values, a material name, an amount and a damage value, such as
				// "@DROPITEM STONE 2 0".
				world.dropItem(loc, new ItemStack(Material.valueOf(w[1]), Integer.parseInt(w[2]), Short.parseShort(w[3])));
				break;
			case "@ENTITY":
				// Spawns the count in w[2] one entity at a time; a count of zero or less spawns
				// nothing.
				for (int i = Integer.parseInt(w[2]); i > 0; i--) world.spawnEntity(loc, EntityType.valueOf(w[1]));
				break;
			case "@GETLIGHT": plugin.varData.setObjectIntData(playerName, w[1], block.getLightLevel()); break;
			case "@GETBLOCK": plugin.varData.setObjectStringData(playerName, w[1], block.getType().name()); break;
			case "@SMOKE": world.playEffect(loc, Effect.SMOKE, Integer.parseInt(w[1])); break;
			case "@POOF": world.playEffect(loc, Effect.EXTINGUISH, Integer.parseInt(w[1])); break;
			case "@FLAMES": world.playEffect(loc, Effect.MOBSPAWNER_FLAMES, Integer.parseInt(w[1])); break;
			case "@SOUND": world.playSound(loc, Sound.valueOf(w[1]), 1, 1); break;
			case "@LIGHTNING":
				// Boolean.parseBoolean is true only for "true" in any case; any other word gives
				// an effect-only strike.
				if (Boolean.parseBoolean(w[1])) world.strikeLightning(loc);
				else world.strikeLightningEffect(loc);
				break;
			case "@EXPLOSION": world.createExplosion(loc, Float.parseFloat(w[1])); break;
			case "@SETBLOCK": block.setType(Material.valueOf(w[1])); break;
			// Air becomes the given material, and any other block, whatever its type, becomes AIR.
			case "@TOGGLEBLOCK": block.setType(block.getType() == Material.AIR ? Material.valueOf(w[1]) : Material.AIR); break;
			// An unknown command throws, so run reports it and moves on to the next line.
			default: throw new IllegalArgumentException("unknown command " + w[0]);
		}
	}

	// Runs script FILE:SCRIPT here, with the target added to the call stack.
	private void call(String target) {
		// A target already on the stack is refused, which stops both direct and indirect
		// recursion, such as A calling B calling A.
		if (callStack.contains(target)) throw new IllegalStateException("recursive call of " + target);
		String[] called = plugin.scripts.get(target);
		if (called == null) throw new IllegalStateException("no script " + target + " loaded");
		List<String> stack = new ArrayList<String>(callStack);
		stack.add(target);
		// The called script inherits this interpreter's location, player, world and type, and
		// ignores any location word on the @CALL line.
		new ScriptInterpreter(plugin, location, called, playerName, worldName, type, 0, stack).run();
	}
}
