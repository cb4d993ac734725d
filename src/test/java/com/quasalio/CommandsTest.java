/*
 * Drives the plugin through the PluginTest harness by feeding command and event strings to run and
 * checking the chat text that comes back. Each message carries the receiver in brackets, as in
 * "[Steve] 7". The tests cover the command aliases and help pages, the /vt variable commands,
 * permission checks for a second player, and console use.
 */
package com.quasalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {
	@Test
	void startRegistersTheCommandsAndStopSavesTheTriggerFiles() {
		// Each alias must reach the same executor, which each one shows by printing help page 1 of
		// 4.
		for (String alias : new String[] {"vtrigger", "vtriggers", "vt", "vart"}) {
			assertTrue(run("/" + alias + " ?").contains("/vt help page 1 of 4"), alias);
		}
		assertTrue(run("/vt").contains("/vt ? [1-4] - shows the help pages"));
		// stop runs onDisable, which writes all four trigger files even when no triggers were
		// defined.
		run("stop");
		for (String name : new String[] {"AreaTriggers.yml", "ClickTriggers.yml", "WalkTriggers.yml", "EventTriggers.yml"}) {
			assertTrue(file(name).exists(), name);
		}
	}

	@Test
	void helpPages() {
		assertTrue(run("/vt help 1").contains("|run|setarea|definearea|getarea"));
		assertTrue(run("/vt ? 2").contains("/vt help page 2 of 4"));
		assertTrue(run("/vt ? 3").contains("/vtevent - Create an event trigger."));
		String page4 = run("/vt ? 4");
		assertTrue(page4.contains("/vtarearemove - Removes") && page4.contains("/vtareaview - View"), page4);
		// A page past 4 prints nothing at all.
		assertEquals("", run("/vt ? 5"));
	}

	@Test
	void variables() {
		assertTrue(run("/vt setint o v 5").contains("o.v = 5"));
		run("/vt addint o v 3", "/vt subint o v 1", "/vt addint o w 2");
		assertEquals("[Steve] 7\n[Steve] 2\n", run("/vt getint o v", "/vt getint o w"));
		// A non-numeric value reports the parse error and leaves v at 7, as the next line checks.
		assertTrue(run("/vt setint o v x").contains("NumberFormatException"));
		assertEquals("[Steve] 7\n", run("/vt getint o v"));
		run("/vt setstr o s hello world", "/vt setloc o here");
		assertEquals("[Steve] hello world\n[Steve] 0.5,64.0,-7.5 0.0 0.0\n", run("/vt getstr o s", "/vt getstr o here"));
		run("/vt setstrl o l a b", "/vt addstrl o l c", "/vt addstrl o m d");
		// setstrl stores its remaining words as one element, "a b"; addstrl appends single
		// elements and creates the list when it is unset.
		assertEquals("[Steve] [a b, c]\n[Steve] [d]\n", run("/vt getstrl o l", "/vt getstrl o m"));
		run("/vt setbool o b TRUE", "/vt setbool o c yes");
		// Only "TRUE" or "true" parses as true; "yes" gives false.
		assertEquals("[Steve] true\n[Steve] false\n", run("/vt getbool o b", "/vt getbool o c"));
		assertEquals("[Steve] OK\n[Steve] 0\n", run("/vt delvar i o v", "/vt getint o v"));
		assertTrue(run("/vt delvar x o v").contains("argument1 must be"));
		assertEquals("[Steve] Objects: o\n", run("/vt list"));
		assertTrue(run("/vt list o").contains("hello world"));
		assertTrue(run("/vt delobj o").contains("Removed object o"));
		assertTrue(run("/vt delobj o", "/vt list o").contains("No object named o"));
		// After delobj, each getter falls back to its empty value: 0, null and false.
		assertEquals("[Steve] 0\n[Steve] null\n[Steve] false\n", run("/vt getint o v", "/vt getstr o s", "/vt getbool o b"));
	}

	@Test
	void onlyOpsOrPermittedPlayersMayUseTheCommands() {
		// join adds a second player, and "as" makes the following lines run as Alex, who lacks
		// permission.
		run("join Alex", "as Alex");
		assertEquals("[Alex] You do not have permission to use /vtrigger\n", run("/vt list"));
		assertEquals("[Alex] You do not have permission to use this command.\n", run("/vtareaview a Enter"));
		assertEquals("[Alex] You do not have permission to use this command.\n", run("/vtclick @TP"));
		// /vtarea answers this player with its usage text rather than a permission message.
		assertTrue(run("/vtarea a Enter @TP").contains("/vtarea AREA Enter|Exit SCRIPT..."));
	}

	@Test
	void areaCommandsNeedAPlayer() {
		// The console may run variable commands but not in-game ones such as setarea.
		assertTrue(run("console vt setarea").contains("vtrigger - can only be used in game."));
		assertTrue(run("console vt list").contains("[CONSOLE] Objects: "));
	}
}
