package com.quasalio.CustomConfigs;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads and writes the plugin's YAML files.
 */
class YamlFile {
	// The file's top map; a missing or empty file gives an empty map.
	static Map<?, ?> load(File file) {
		if (!file.exists()) return Map.of();
		try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
			// A top level that is not a map fails the cast with ClassCastException.
			Map<?, ?> map = new Yaml().load(in);
			return map == null ? Map.of() : map;
		} catch (IOException e) {
			// IO failures become unchecked, so they surface in onEnable, onDisable or the autosave
			// task.
			throw new UncheckedIOException(e);
		}
	}

	static void save(File file, Object data) {
		// Creates the data folder on the first save. A folder that cannot be made shows up as the
		// FileWriter's IOException.
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		// Block style writes one entry per line instead of inline {...} and [...].
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(data, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// A YAML list of lines as a script; no list gives the empty script.
	static String[] lines(Object list) {
		// Each element goes through String.valueOf, so numbers and booleans become text. A value
		// that is not a list throws ClassCastException.
		return list == null ? new String[0] : ((List<?>) list).stream().map(String::valueOf).toArray(String[]::new);
	}
}
