// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Settings read from and written as YAML, through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Map<String, Object> values = toMap();
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        Object root = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        if (root instanceof Map) {
            ((Map<?, ?>) root).forEach((key, value) -> config.set(String.valueOf(key), value));
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new YamlConfiguration();
        }
        try (InputStream stream = new FileInputStream(file)) {
            return loadConfiguration(stream);
        } catch (IOException e) {
            // Bukkit logs read and YAML errors and returns the empty configuration; this stub
            // throws here and lets parse errors from the stream through.
            throw new IllegalArgumentException("Cannot load " + file, e);
        }
    }
}
