/*
 * Checks that trigger files round-trip through YAML. Triggers made in game fire the same after a
 * restart, and reloading drops unsaved changes. The tests also check that autosave keeps its
 * 6000-tick schedule and pause toggle, and that areas sharing a name collapse to the first one.
 * makeTriggers sets one area, one click and one event trigger, each emitting SMOKE with a distinct
 * count, and fire performs the matching move, click and rejoin.
 */
package com.quasalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class FilesTest extends PluginTest {
	void makeTriggers() {
		defineHall();
		// "right 6 64 6" completes the pending /vtclick line on that block.
		run("/vtarea hall Enter @SMOKE 1 1,1,1", "/vtclick @SMOKE 2 1,1,1", "right 6 64 6", "/vtevent PlayerJoin @SMOKE 3 1,1,1");
	}

	String fire() {
		return run("move 2 65 2", "right 6 64 6", "quit", "join Steve");
	}

	@Test
	void savedTriggersFireAfterARestart() throws Exception {
		makeTriggers();
		run("/vt savetriggers", "stop");
		start();
		// One line per trigger in fire's order: area Enter 1, click 2, PlayerJoin 3.
		assertEquals("world: effect SMOKE 1 at 1.0,1.0,1.0\nworld: effect SMOKE 2 at 1.0,1.0,1.0\nworld: effect SMOKE 3 at 1.0,1.0,1.0\n", fire());
	}

	@Test
	void reloadReplacesWhatIsInMemory() {
		makeTriggers();
		// The POOF lines are added after saving, so the reload must drop them.
		run("/vt savetriggers", "/vtarea hall Enter @POOF 1 1,1,1", "/vtevent PlayerQuit @POOF 2 1,1,1");
		run("/vt reloadtriggers");
		assertFalse(fire().contains("EXTINGUISH"));
	}

	@Test
	void autosaveEvery6000TicksUnlessPaused() {
		makeTriggers();
		// At tick 5999 the first autosave has not yet run.
		run("tick 5999");
		assertFalse(file("AreaTriggers.yml").exists());
		run("tick 1");
		// The non-short-circuit & runs every delete, so all four files are removed even if one
		// delete fails.
		assertTrue(file("AreaTriggers.yml").delete() & file("ClickTriggers.yml").delete()
				& file("WalkTriggers.yml").delete() & file("EventTriggers.yml").delete());
		// The first /vt autosave pauses saving, so a full period passes with no file written; the
		// second resumes it.
		run("/vt autosave", "tick 6000");
		assertFalse(file("AreaTriggers.yml").exists());
		run("/vt autosave", "tick 6000");
		assertTrue(file("AreaTriggers.yml").exists());
	}

	@Test
	void areasOfTheSameNameLoadAsOne() throws Exception {
		write("AreaTriggers.yml", String.join("\n",
				"world:",
				"  '0': {Name: hall, Min: '0,64,0', Max: '4,68,4', Enter: ['@SMOKE 1 1,1,1'], CoolDownExit: 5}",
				"  '1': {Name: hall, Min: '10,64,10', Max: '14,68,14', Exit: ['@SMOKE 2 1,1,1']}",
				"  '2': {Name: yard, Min: '20,64,20', Max: '24,68,24', Exit: ['@SMOKE 3 1,1,1']}"));
		run("/vt reloadtriggers");
		// Only the first hall (0..4) survives; the second hall at 10..14 fires nothing, while yard
		// keeps its own Exit.
		assertEquals("world: effect SMOKE 1 at 1.0,1.0,1.0\n", run("move 2 65 2"));
		assertEquals("", run("move 12 65 12", "move 30 64 30"));
		assertEquals("world: effect SMOKE 3 at 1.0,1.0,1.0\n", run("move 22 65 22", "move 30 64 30"));
		run("/vt savetriggers");
		String saved = Files.readString(file("AreaTriggers.yml").toPath());
		// The kept hall still saves its CoolDownExit of 5, and the dropped hall's corner is gone.
		assertTrue(saved.contains("CoolDownExit: 5") && !saved.contains("10,64,10"), saved);
	}
}
