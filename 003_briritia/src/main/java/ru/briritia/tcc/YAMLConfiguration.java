package ru.briritia.tcc;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads and writes the plug-in's YAML files in its data folder.
 */
public class YAMLConfiguration {

    private final TCCPlugin plugin;

    public YAMLConfiguration(TCCPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Loads a file of the data folder; a file missing there is first copied from the plug-in's jar when it holds one.
     */
    public FileConfiguration getConfig(String name) {
        File file = new File(plugin.getDataFolder(), name);
        if (!file.exists() && plugin.getResource(name) != null) {
            plugin.saveResource(name, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public void saveConfig(FileConfiguration config, String name) {
        try {
            config.save(new File(plugin.getDataFolder(), name));
        } catch (IOException e) {
            plugin.getLogger().log(Level.SEVERE, "Could not save " + name, e);
        }
    }

    public String getString(String name, String path) {
        return getConfig(name).getString(path);
    }

    public List<String> getStringList(String name, String path) {
        return getConfig(name).getStringList(path);
    }
}
