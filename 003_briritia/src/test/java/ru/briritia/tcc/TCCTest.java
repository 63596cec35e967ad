/*
 * Loads the plug-in once into a test server and checks two things: that building the core
 * publishes it and joins the update command to TreasureCoCaseUpdateCommand, and that disabling the
 * plug-in fires a TCCDisableEvent. Enabling, constructing the core and dispatching the command are
 * each expected to end in a LinkageError here. The tests therefore assert on what had already
 * happened when it was thrown.
 */
package ru.briritia.tcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.briritia.BCValidator;
import ru.briritia.tcc.events.TCCDisableEvent;
import standin.Host;
import standin.StandInServer;

/**
 * The plug-in in the stand-in server, behind the licence check: the steps before the first name that the
 * code hides are joined.
 */
class TCCTest {

    private static StandInServer server;
    private static TCCPlugin plugin;

    @BeforeAll
    static void load() throws Exception {
        server = new StandInServer();
        // Bukkit accepts a server only once, which is why the loading runs in a single static
        // @BeforeAll.
        Bukkit.setServer(server);
        plugin = (TCCPlugin) Host.load(server,
                YamlConfiguration.loadConfiguration(TCCPlugin.class.getResourceAsStream("/plugin.yml")),
                TCCPlugin.class.getClassLoader(), Files.createTempDirectory("tcc").toFile());
    }

    /** onEnable stops at its first hidden name, after the plug-in has been marked enabled. */
    private static void enable() {
        try {
            // The catch accepts the error only after the plug-in has been marked enabled, so an
            // earlier failure still fails the test.
            server.getPluginManager().enablePlugin(plugin);
        } catch (LinkageError stop) {
            assertTrue(plugin.isEnabled());
        }
    }

    @Test
    void theCoreJoinsTheUpdateCommandToItsExecutor() {
        enable();
        TCCPlugin.access$000(new BCValidator());

        // The constructor throws after setTCC and setExecutor have run, so the next assertions see
        // their effects.
        assertThrows(LinkageError.class, () -> new TCC(System.currentTimeMillis(), plugin));

        assertNotNull(TCCPlugin.getTCC());
        assertInstanceOf(TreasureCoCaseUpdateCommand.class, plugin.getCommand(TCC.UPDATE_COMMAND).getExecutor());
        // The stack trace proves that dispatch reached TreasureCoCaseUpdateCommand.onCommand
        // before the error was thrown.
        LinkageError stop = assertThrows(LinkageError.class,
                () -> server.dispatchCommand(server.getConsoleSender(), TCC.UPDATE_COMMAND));
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("onCommand")
                && frame.getClassName().equals(TreasureCoCaseUpdateCommand.class.getName())));
    }

    @Test
    void disablingThePlugInTellsItsListeners() {
        enable();
        List<TCCDisableEvent> heard = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onDisable(TCCDisableEvent event) {
                heard.add(event);
            }
        }, plugin);

        server.getPluginManager().disablePlugin(plugin);

        // Exactly one event is expected, so firing it twice on one disable would also fail.
        assertEquals(1, heard.size());
    }
}
