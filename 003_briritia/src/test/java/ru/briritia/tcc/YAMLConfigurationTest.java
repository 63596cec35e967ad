/*
 * Checks YAMLConfiguration against a temporary data folder: a file missing from the folder is
 * copied from the jar, and a saved value is read back.
 */
package ru.briritia.tcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class YAMLConfigurationTest {

    @Test
    void aMissingFileIsCopiedFromTheJarAndASavedOneReadBack() throws Exception {
        TCCPlugin plugin = new TCCPlugin();
        File folder = Files.createTempDirectory("tcc").toFile();
        // The data folder starts empty, so every file read below must come from the jar or from a
        // save.
        plugin.init("TreasureCoCase", folder);
        YAMLConfiguration yaml = new YAMLConfiguration(plugin);

        assertEquals(TCCPlugin.class.getName(), yaml.getString("plugin.yml", "main"));
        // getString did more than read: it left a copy of plugin.yml in the folder.
        assertTrue(new File(folder, "plugin.yml").isFile());

        FileConfiguration data = yaml.getConfig("players.yml");
        data.set("Steve.chests.gold", 3);
        yaml.saveConfig(data, "players.yml");
        // A fresh getConfig loads from disk, so this checks the value that saveConfig wrote and
        // not the earlier object in memory.
        assertEquals(3, yaml.getConfig("players.yml").getInt("Steve.chests.gold"));
    }
}
