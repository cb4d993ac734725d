package com.quasalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScriptTest extends PluginTest {
	@BeforeEach
	void scripts() throws Exception {
		// all runs each command once; the two TOGGLEBLOCK lines flip 1,64,1 twice. bad holds five
		// failing lines before a good @SMOKE 2. loop and inner call each other.
		write("scripts/demo.yml", String.join("\n",
				"all:",
				"  - '@TP 3,70,3'",
				"  - '@DROPITEM DIAMOND 3 0 1,64,1'",
				"  - '@ENTITY PIG 2 1,64,1'",
				"  - '@GETLIGHT light 1,64,1'",
				"  - '@SETBLOCK STONE 1,64,1'",
				"  - '@GETBLOCK blk 1,64,1'",
				"  - '@SMOKE 4'",
				"  - '@POOF 1 2,64,2'",
				"  - '@FLAMES 0 2,64,2'",
				"  - '@SOUND ENTITY_PLAYER_LEVELUP 2,64,2'",
				"  - '@LIGHTNING true 5,64,5'",
				"  - '@LIGHTNING false 6,64,6'",
				"  - '@TOGGLEBLOCK GOLD_BLOCK 1,64,1'",
				"  - '@TOGGLEBLOCK GOLD_BLOCK 1,64,1'",
				"  - '@CALL other:end'",
				"bad:",
				"  - '@SMOKE x'",
				"  - '@NOPE 1'",
				"  - '@DROPITEM DIAMOND'",
				"  - '@SOUND NO_SUCH_SOUND'",
				"  - '@CALL demo:nope'",
				"  - '@SMOKE 2'",
				"loop:",
				"  - '@CALL demo:inner'",
				"inner:",
				"  - '@CALL demo:loop'",
				"  - '@POOF 3'"));
		// A second file, so that @CALL other:end crosses files; its explosion is the last action
		// of demo:all.
		write("scripts/other.yml", "end:\n  - '@EXPLOSION 2.5 7,64,7'\n");
		// Needed because the superclass's @BeforeEach started the server before these files
		// existed.
		run("/vt reloadscripts");
	}

	@Test
	void runRunsEveryScriptCommand() throws Exception {
		run("/vt run demo:all");
		// The explosion comes last, so once it is printed every earlier line of all has run.
		String out = waitFor("world: explosion of power 2.5 at 7.0,64.0,7.0");
		assertTrue(out.contains("Steve teleported to 3.0,70.0,3.0"), out);
		assertTrue(out.contains("world: dropped 3 DIAMOND:0 at 1.0,64.0,1.0"), out);
		// Splitting with limit -1 keeps trailing pieces, so the number of pieces minus one counts
		// the matches: two pigs for the count 2.
		assertEquals(2, out.split("world: spawned PIG at 1.0,64.0,1.0", -1).length - 1, out);
		// @SMOKE without a location is asserted at 0.5,64,-7.5, where join places Steve, not at
		// the 3,70,3 that @TP moved him to.
		assertTrue(out.contains("world: effect SMOKE 4 at 0.5,64.0,-7.5"), out);
		assertTrue(out.contains("world: effect EXTINGUISH 1 at 2.0,64.0,2.0"), out);
		assertTrue(out.contains("world: effect MOBSPAWNER_FLAMES 0 at 2.0,64.0,2.0"), out);
		assertTrue(out.contains("world: sound ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0 at 2.0,64.0,2.0"), out);
		assertTrue(out.contains("world: lightning strikes at 5.0,64.0,5.0"), out);
		assertTrue(out.contains("world: lightning effect at 6.0,64.0,6.0"), out);
		// The block holds STONE from @SETBLOCK; the first toggle makes it AIR and the second makes
		// it GOLD_BLOCK.
		assertTrue(out.contains("world: block 1,64,1 set to AIR\nworld: block 1,64,1 set to GOLD_BLOCK"), out);
		// The light was read while 1,64,1 was still AIR, so it is 15. The block now gives light 0
		// as GOLD_BLOCK.
		assertEquals("[Steve] 15\n[Steve] STONE\nGOLD_BLOCK light 0\n", run("/vt getint Steve light", "/vt getstr Steve blk", "block 1 64 1"));
	}

	@Test
	void runForAnotherPlayerOrFromTheConsole() throws Exception {
		run("join Alex", "/vt run demo:all Alex");
		waitFor("Alex teleported to 3.0,70.0,3.0");
		assertTrue(run("/vt run demo:all Bob").contains("vtrigger run canceled. Unable to find Bob"));
		// console strips its own 8 characters and sends the rest as the CONSOLE sender, which has
		// no position.
		assertTrue(run("console vt run demo:all").contains("can only be used in-game unless you specify a <playername>"));
		assertTrue(run("/vt run").contains("Usage: vtrigger run [FILE:SCRIPT] <playername>"));
	}

	@Test
	void aFailingLineTellsThePlayerAndTheScriptGoesOn() throws Exception {
		run("/vt run demo:bad");
		String out = waitFor("world: effect SMOKE 2");
		// Line numbers count from 1 within the section.
		assertTrue(out.contains("[Steve] Script error on line 1: @SMOKE x"), out);
		assertTrue(out.contains("[Steve] Script error on line 2: @NOPE 1 (unknown command @NOPE)"), out);
		assertTrue(out.contains("[Steve] Script error on line 3: @DROPITEM DIAMOND"), out);
		assertTrue(out.contains("[Steve] Script error on line 4: @SOUND NO_SUCH_SOUND"), out);
		assertTrue(out.contains("[Steve] Script error on line 5: @CALL demo:nope (no script demo:nope loaded)"), out);
	}

	@Test
	void aRecursiveCallIsStopped() throws Exception {
		run("/vt run demo:loop");
		// loop calls inner; inner's call back to loop is refused, and then inner's @POOF 3 still
		// runs.
		String out = waitFor("world: effect EXTINGUISH 3");
		assertTrue(out.contains("[Steve] Script error on line 1: @CALL demo:loop (recursive call of demo:loop)"), out);
		// EXTINGUISH 3 appears once, so loop was not entered a second time.
		assertFalse(out.replaceFirst("EXTINGUISH 3", "").contains("EXTINGUISH 3"), out);
	}

	@Test
	void reloadScriptsReplacesTheLoadedScripts() throws Exception {
		write("scripts/demo.yml", "fresh:\n  - '@SMOKE 9'\n");
		run("/vt reloadscripts", "/vt run demo:all");
		// Only fresh is left in demo.yml, so all is gone after the reload.
		waitFor("no script demo:all loaded");
		run("/vt run demo:fresh");
		waitFor("world: effect SMOKE 9");
	}
}
