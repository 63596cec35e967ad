package ru.briritia.tcc;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import ru.briritia.BCValidator;
import standin.Host;
import standin.StandInServer;

/**
 * The start of the plug-in's core, behind the licence check: the steps before the first name that the code
 * hides are joined, and a typed command reaches its executor.
 */
class TCCTest {

    @Test
    void theCoreJoinsTheUpdateCommandToItsExecutor() throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        TCCPlugin plugin = (TCCPlugin) Host.load(server,
                YamlConfiguration.loadConfiguration(TCCPlugin.class.getResourceAsStream("/plugin.yml")),
                TCCPlugin.class.getClassLoader(), Files.createTempDirectory("tcc").toFile());
        // onEnable stops at its first hidden name, after the plug-in has been marked enabled
        assertThrows(LinkageError.class, () -> server.getPluginManager().enablePlugin(plugin));
        TCCPlugin.access$000(new BCValidator());

        assertThrows(LinkageError.class, () -> new TCC(System.currentTimeMillis(), plugin));

        assertNotNull(TCCPlugin.getTCC());
        assertInstanceOf(TreasureCoCaseUpdateCommand.class, plugin.getCommand(TCC.UPDATE_COMMAND).getExecutor());
        LinkageError stop = assertThrows(LinkageError.class,
                () -> server.dispatchCommand(server.getConsoleSender(), TCC.UPDATE_COMMAND));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("onCommand")
                && frame.getClassName().equals(TreasureCoCaseUpdateCommand.class.getName())));
    }
}
