/*
 * Turns player events into trigger runs and completes the wand workflow. On a block click, a
 * player with SetArea on records a corner with any stick click. Otherwise a right click either
 * runs the click trigger at that block or, with the wand and SetTrigger pending, appends the
 * staged Script line to the store that the staged Action code chooses. A move into a new block
 * runs the walk trigger under the feet and the Exit and Enter scripts of areas left and entered.
 * Join and quit run event triggers, and every run goes through run.
 */
package com.quasalio.VariableTriggers;

import com.quasalio.dataclass.TriggerScripts;
import com.quasalio.dataclass.VariableData;
import com.quasalio.dataclass.xyStruct;
import com.quasalio.scripting.ScriptInterpreter;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

/**
 * The wand (a block click with a STICK in hand) sets area positions and completes the pending
 * lines of /vtclick, /vtevent and /vtarea; clicks, steps, area moves and join/quit run triggers.
 */
public class TriggerListener implements Listener {
	private VariableTriggers plugin;

	public TriggerListener(VariableTriggers plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Block block = event.getClickedBlock();
		if (block == null) return;
		Player player = event.getPlayer();
		String name = player.getName();
		String world = block.getWorld().getName();
		String pos = TriggerScripts.key(block.getLocation().toVector());
		boolean right = event.getAction() == Action.RIGHT_CLICK_BLOCK;
		boolean wand = event.getItem() != null && event.getItem().getType() == Material.STICK;
		VariableData temp = plugin.tempTriggerData;

		// Area selection comes first: while SetArea is on, wand clicks only record corners, left
		// as LeftPos (Pos 1) and right as RightPos (Pos 2), and no trigger runs.
		if (wand && temp.getObjectBooleanData(name, "SetArea")) {
			temp.setObjectStringData(name, right ? "RightPos" : "LeftPos", pos);
			player.sendMessage(ChatColor.BLUE + "Pos " + (right ? 2 : 1) + " set to " + ChatColor.WHITE + pos);
			return;
		}
		// Left clicks outside area selection do nothing.
		if (!right) return;
		// A right click without the wand, or with no pending line, is an ordinary click trigger
		// run with type 3 at the block's position.
		if (!wand || !temp.getObjectBooleanData(name, "SetTrigger")) {
			run(plugin.clickTriggerData.getTriggerScript(world, pos), block.getLocation().toVector(), player, 3);
			return;
		}
		int action = temp.getObjectIntData(name, "Action");
		String script = temp.getObjectStringData(name, "Script");
		// A bare @TOGGLEBLOCK or @SETBLOCK takes the clicked block's material and position; a line
		// that needs a location takes the position.
		if (action == 10 || action == 18 || action == 20) script += " " + block.getType().name() + " " + pos;
		if (action == 12 || action == 19 || action == 21) script += " " + pos;
		// Actions 10 and 12 are click lines that needed this block; once it is filled in, the line
		// is restaged as action 3, so the next wand right click picks the trigger block, and
		// SetTrigger stays on.
		if (action == 10 || action == 12) {
			temp.setObjectIntData(name, "Action", 3);
			temp.setObjectStringData(name, "Script", script);
			player.sendMessage("Now right click a block with the wand to set trigger or add to an existing trigger.");
			return;
		}
		String message;
		// Action 3 adds the line to the click trigger at the clicked block, for example "6,64,6"
		// in world "world".
		if (action == 3) {
			message = plugin.clickTriggerData.addTriggerScriptLine(world, pos, script);
		} else if (action == 18 || action == 19) {
			// "EVENT line"
			String[] w = script.split(" ", 2);
			// Limit 2 keeps the spaces in the line: "PlayerJoin @SMOKE 3 1,1,1" gives the key
			// PlayerJoin and the line "@SMOKE 3 1,1,1".
			message = plugin.eventTriggerData.addTriggerScriptLine(world, w[0], w[1]);
		} else {
			// "AREA Enter|Exit line"
			String[] w = script.split(" ", 3);
			// "hall Enter @SMOKE 1 1,1,1" gives area hall, slot 1 and the line "@SMOKE 1 1,1,1";
			// any second word other than Enter, ignoring case, means slot 2 (Exit).
			message = plugin.areaTriggerData.addTriggerScriptLine(world, w[0], w[2], w[1].equalsIgnoreCase("Enter") ? 1 : 2);
		}
		// Clearing SetTrigger ends the pending line, so the next right click runs click triggers
		// again.
		temp.setObjectBooleanData(name, "SetTrigger", false);
		player.sendMessage(message);
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Location from = event.getFrom();
		Location to = event.getTo();
		// Moves within one block, such as turning the head, are skipped, so triggers fire once per
		// block crossed.
		if (from.getBlockX() == to.getBlockX() && from.getBlockY() == to.getBlockY() && from.getBlockZ() == to.getBlockZ()) return;
		Player player = event.getPlayer();
		String world = to.getWorld().getName();
		// Walk triggers sit on the block below the feet: standing at 2,65,2 checks 2,64,2.
		Vector under = new Vector(to.getBlockX(), to.getBlockY() - 1, to.getBlockZ());
		run(plugin.walkTriggerData.getTriggerScript(world, TriggerScripts.key(under)), under, player, 4);

		xyStruct left = plugin.areaTriggerData.getTrigger(world, from.toVector());
		xyStruct entered = plugin.areaTriggerData.getTrigger(world, to.toVector());
		// Staying inside the same area (same world and trigger index) fires nothing; crossing from
		// one area into another fires the old area's Exit before the new area's Enter, both at the
		// destination.
		if (left != null && entered != null && left.x == entered.x && left.y == entered.y) return;
		if (left != null) run(plugin.areaTriggerData.getTriggerScript(left.x, left.y, 2), to.toVector(), player, 2);
		if (entered != null) run(plugin.areaTriggerData.getTriggerScript(entered.x, entered.y, 1), to.toVector(), player, 1);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		runEvent(event.getPlayer(), "PlayerJoin");
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		runEvent(event.getPlayer(), "PlayerQuit");
	}

	private void runEvent(Player player, String eventType) {
		// Event triggers are looked up in the player's current world and run as type 5.
		run(plugin.eventTriggerData.getTriggerScript(player.getWorld().getName(), eventType), player.getLocation().toVector(), player, 5);
	}

	// Runs a trigger's script, if it has one, on the server thread.
	private void run(String[] script, Vector location, Player player, int type) {
		// A null script means there is no trigger at that key.
		if (script == null) return;
		new ScriptInterpreter(plugin, location, script, player.getName(), player.getWorld().getName(), type, 0, null).run();
	}
}
