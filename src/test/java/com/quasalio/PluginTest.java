package com.quasalio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Starts the stand-in server with the plugin, as the op player Steve holding the wand. */
abstract class PluginTest {
	@TempDir
	Path folder;
	final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush sends each println into bytes at once, which waitFor reads while a script
		// prints from its own thread.
		server = new StandInServer(folder.toFile(), new PrintStream(bytes, true));
		run("join Steve", "op Steve", "hold STICK");
	}

	/** Carries out console lines and gives what they printed. */
	String run(String... lines) {
		bytes.reset();
		for (String line : lines) server.line(line);
		String out = bytes.toString();
		// The server prints "Error: " for any exception a line throws, so that fails the test.
		assertFalse(out.contains("Error: "), out);
		return out;
	}

	/** Waits for a script on its own thread to print text, and gives all printed so far. */
	String waitFor(String text) throws InterruptedException {
		// 100 checks 50 ms apart give about five seconds before failing.
		for (int t = 0; t < 100; t++) {
			if (bytes.toString().contains(text)) return bytes.toString();
			Thread.sleep(50);
		}
		return fail("not printed: " + text + "\n" + bytes);
	}

	File file(String name) {
		return new File(folder.toFile(), "plugins/VariableTriggers/" + name);
	}

	void write(String name, String text) throws IOException {
		file(name).getParentFile().mkdirs();
		Files.writeString(file(name).toPath(), text);
	}

	void defineHall() {
		// hall spans blocks 0 to 4 in x and z, 64 to 68 in y.
		run("/vt setarea", "left 0 64 0", "right 4 68 4", "/vt definearea hall");
	}
}
