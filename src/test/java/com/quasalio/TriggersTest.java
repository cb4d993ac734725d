/*
 * Drives the plugin's wand selection and its area, click, event and walk triggers with console
 * lines, and compares the printed messages and world actions. Steve holds the STICK wand from the
 * superclass setup. left and right lines are clicks on block coordinates, and move lines fire move
 * events. A trigger line with a value but no coordinates waits for a right click to supply the
 * location. @SETBLOCK and @TOGGLEBLOCK given without a material wait for a click on a block, which
 * supplies both material and location.
 */
package com.quasalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TriggersTest extends PluginTest {
	@Test
	void theWandSelectsAnArea() {
		assertTrue(run("/vt definearea hall").contains("Use /vt setarea to set positions 1 and 2"));
		run("/vt setarea");
		// Without any clicks after setarea, position 2 is the one reported.
		assertTrue(run("/vt definearea hall").contains("Positions 2 not set."));
		assertEquals("[Steve] Pos 2 set to 4,68,4\n", run("right 4 68 4"));
		assertTrue(run("/vt definearea hall").contains("Positions 1 not set."));
		// A click while holding AIR is not a wand click, so position 1 stays unset.
		run("hold AIR", "left 0 64 0", "hold STICK");
		assertTrue(run("/vt definearea hall").contains("Positions 1 not set."));
		run("left 0 64 0");
		assertTrue(run("/vt definearea hall").contains("Area defined. Name set to: hall"));
		// Steve is still at the join spot 0.5,64,-7.5, outside the box from 0,64,0 to 4,68,4.
		assertEquals("[Steve] Area Name: null\n", run("/vt getarea"));
		run("move 2 65 2");
		assertEquals("[Steve] Area Name: hall\n", run("/vt getarea"));
		run("/vt setarea", "left 1 1 1", "right 2 2 2");
		// HALL clashes with hall, so area names are compared ignoring case.
		assertTrue(run("/vt definearea HALL").contains("Area already exists with this name."));
	}

	@Test
	void areaScriptsRunOnEnterAndExit() {
		defineHall();
		// Trigger names ignore case (Enter here, exit next). A line with coordinates is added at
		// once.
		assertTrue(run("/vtarea hall Enter @SETBLOCK STONE 9,64,9").contains("Enter Trigger Added Script line."));
		assertTrue(run("/vtarea hall exit @SMOKE 4").contains("Now right click with the wand on the block you want to Set Location."));
		// The pending exit line takes 9,64,9 from this right click.
		assertTrue(run("right 9 64 9").contains("Exit Trigger Added Script line."));
		assertTrue(run("/vtarea hall Enter @TOGGLEBLOCK").contains("block you want to Toggle or Set."));
		// The DIRT block is both the material and the place for the pending toggle, which turns it
		// to AIR on enter.
		run("setblock 7 64 7 DIRT", "right 7 64 7");
		// Entering runs both Enter lines in the order they were added.
		assertEquals("world: block 9,64,9 set to STONE\nworld: block 7,64,7 set to AIR\n", run("move 2 65 2"));
		// Moving inside the area runs nothing; Enter fires only when crossing in.
		assertEquals("", run("move 3 65 3"));
		assertEquals("world: effect SMOKE 4 at 9.0,64.0,9.0\n", run("move 20 64 20"));
		assertTrue(run("/vtarea hall Middle @SMOKE 4").contains("Invalid Area Trigger:Middle Should be Enter | Exit"));
		assertTrue(run("/vtarea nope Enter @SMOKE 4").contains("Invalid Area:nope"));
	}

	@Test
	void areaLinesAskForALocationOnlyWithTheirValue() {
		defineHall();
		assertTrue(run("/vtarea hall Enter @SETBLOCK GOLD_BLOCK").contains("block you want to Set Location."));
		run("right 9 64 9");
		assertTrue(run("/vtarea hall Enter @SMOKE").contains("Enter Trigger Added Script line."));
		// replaceFirst drops the header line. SETBLOCK got the clicked coordinates appended; the
		// bare @SMOKE stays as written.
		assertEquals("[Steve] @SETBLOCK GOLD_BLOCK 9,64,9\n[Steve] @SMOKE\n", run("/vtareaview hall Enter").replaceFirst(".*\n", ""));
	}

	@Test
	void areaViewPagesAndRemove() {
		defineHall();
		// Nine lines fill two pages, with the ninth alone at the end of page 2.
		for (int t = 1; t <= 9; t++) run("/vtarea hall Enter @SMOKE " + t + " 1,1,1");
		String page2 = run("/vtareaview hall Enter 2");
		assertTrue(page2.startsWith("[Steve] VTScript: page 2 of 2") && page2.endsWith("[Steve] @SMOKE 9 1,1,1\n"), page2);
		assertTrue(run("/vtareaview hall Enter 3").contains("Page out of range."));
		assertTrue(run("/vtareaview hall Exit").contains("No Script found on Exit event for this area."));
		assertTrue(run("/vtareaview hall Side").contains("Trigger type must be Enter | Exit."));
		assertTrue(run("/vtareaview nope Enter").contains("No Area found with that name."));
		run("/vtarea hall Exit @POOF 1 1,1,1");
		assertTrue(run("/vtarearemove hall Exit").contains("Removed Exit Trigger from Area: hall"));
		assertTrue(run("/vtarearemove hall Both").contains("Invalid Trigger:Both"));
		// With Exit already removed, removing Enter reports the whole area removed, and the next
		// remove finds no area.
		assertTrue(run("/vtarearemove hall Enter").contains("Removed Area: hall"));
		assertTrue(run("/vtarearemove hall Enter").contains("Invalid Area:hall"));
	}

	@Test
	void overlappingAreasAndMovingFromOneIntoAnother() {
		defineHall();
		// yard spans 2..8 on x and z, so it overlaps hall on 2..4.
		run("/vt setarea", "left 2 64 2", "right 8 68 8", "/vt definearea yard");
		run("/vtarea hall Enter @SMOKE 1 1,1,1", "/vtarea hall Exit @SMOKE 2 1,1,1");
		run("/vtarea yard Enter @SMOKE 3 1,1,1", "/vtarea yard Exit @SMOKE 4 1,1,1");
		// 3,65,3 lies in both boxes, yet only hall's Enter runs. yard's Enter runs at 6,65,6,
		// which is inside yard only.
		assertEquals("world: effect SMOKE 1 at 1.0,1.0,1.0\n", run("move 3 65 3"));
		assertEquals("world: effect SMOKE 2 at 1.0,1.0,1.0\nworld: effect SMOKE 3 at 1.0,1.0,1.0\n", run("move 6 65 6"));
		assertEquals("world: effect SMOKE 4 at 1.0,1.0,1.0\n", run("move 6 65 20"));
	}

	@Test
	void clickTriggers() {
		assertTrue(run("/vtclick @SETBLOCK").contains("block you want to Toggle or Set."));
		run("setblock 5 64 5 GOLD_BLOCK");
		// The first right click takes GOLD_BLOCK and 5,64,5 for @SETBLOCK; the next picks the
		// trigger block.
		assertTrue(run("right 5 64 5").contains("Now right click a block with the wand to set trigger"));
		assertTrue(run("right 6 64 6").contains("New Trigger Created: 6,64,6"));
		// @POOF 1 has no location, so 8,64,8 supplies it; the following click on 6,64,6 picks the
		// trigger.
		run("/vtclick @POOF 1", "right 8 64 8");
		assertTrue(run("right 6 64 6").contains("6,64,6 Trigger Added Script line."));
		// With coordinates given, only the trigger block is still needed.
		run("/vtclick @SMOKE 7 6,64,6");
		assertTrue(run("right 6 64 6").contains("6,64,6 Trigger Added Script line."));
		// Without the wand, right clicks run triggers instead of configuring them.
		run("hold AIR");
		assertEquals("world: block 5,64,5 set to GOLD_BLOCK\nworld: effect EXTINGUISH 1 at 8.0,64.0,8.0\n"
				+ "world: effect SMOKE 7 at 6.0,64.0,6.0\n", run("right 6 64 6"));
		// Left clicks, and blocks without a trigger, run nothing.
		assertEquals("", run("left 6 64 6", "right 6 65 6"));
		// The executor refuses an empty script, so the usage text from plugin.yml is shown.
		assertTrue(run("/vtclick").contains("/vtclick SCRIPT..."));
	}

	@Test
	void eventTriggers() {
		assertTrue(run("/vtevent PlayerJoin @SMOKE 4 1,64,1").contains("New Trigger Created: PlayerJoin"));
		assertTrue(run("/vtevent playerquit @TP").contains("block you want to Set Location."));
		// The event name was given as playerquit, yet it is created as PlayerQuit.
		assertTrue(run("right 1 70 1").contains("New Trigger Created: PlayerQuit"));
		assertTrue(run("/vtevent PlayerJoin @SETBLOCK").contains("block you want to Toggle or Set."));
		assertTrue(run("right 2 64 2").contains("PlayerJoin Trigger Added Script line."));
		// quit runs PlayerQuit's @TP to the clicked 1,70,1.
		assertEquals("Steve teleported to 1.0,70.0,1.0\n", run("quit"));
		// The block 2,64,2 was never set, so it reads as AIR, and that is the material @SETBLOCK
		// took.
		assertEquals("world: effect SMOKE 4 at 1.0,64.0,1.0\nworld: block 2,64,2 set to AIR\n", run("join Steve"));
		assertEquals("[Steve] Invalid Event. Possible values: PlayerJoin, PlayerQuit\n", run("/vtevent Nope x"));
	}

	@Test
	void walkTriggersRunWhenSteppedOn() throws Exception {
		// Walk triggers are keyed by world, then by the block that is stepped on.
		write("WalkTriggers.yml", "world:\n  3,63,3:\n    - '@SMOKE 7'\n    - '@GETBLOCK under'\n");
		run("setblock 3 63 3 STONE", "/vt reloadtriggers");
		// A player at 3.5,64,3.5 stands on block 3,63,3.
		assertEquals("world: effect SMOKE 7 at 3.0,63.0,3.0\n", run("move 3.5 64 3.5"));
		// The block under 3.7,64,3.2 is still 3,63,3, so the trigger does not fire again; 3,65,3
		// stands above 3,64,3, which has no trigger.
		assertEquals("", run("move 3.7 64 3.2", "move 3 65 3"));
		// @GETBLOCK without a location read the trigger block 3,63,3.
		assertEquals("[Steve] STONE\n", run("/vt getstr Steve under"));
	}
}
