/*
 * Builds the plug-in's core in one constructor run and hands out its managers through getters,
 * which other code reaches through TCCPlugin.getTCC(), as Prepare does. The constructor first
 * publishes itself to the plug-in, joins the update command to its executor and registers the
 * hologram listener. It then creates the configuration reader, the version-specific NMS manager
 * and the module manager, detects and loads the modules, and only after that builds the chest,
 * key, player-data, player and block-open managers. The core registers itself as a listener last,
 * and on the plug-in's disable event it shuts the block-open manager down.
 */
package ru.briritia.tcc;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

import ru.briritia.tcc.events.TCCDisableEvent;
import ru.briritia.tcc.hologram.Holograms;
import ru.briritia.tcc.messaging.MessageManager;
import ru.briritia.tcc.module.ModuleManager;
import ru.briritia.tcc.nms.NMSManager;
import ru.briritia.tcc.nms.NMS_1_10;
import ru.briritia.tcc.nms.NMS_1_11;
import ru.briritia.tcc.nms.NMS_1_8;
import ru.briritia.tcc.nms.NMS_1_9;
import ru.briritia.tcc.tutils.manager.IPlayerDataManager;
import ru.briritia.tcc.tutils.manager.TBlockOpenManager;
import ru.briritia.tcc.tutils.manager.TChestManager;
import ru.briritia.tcc.tutils.manager.TKeyManager;
import ru.briritia.tcc.tutils.manager.TPlayerManager;
import ru.briritia.tcc.tutils.manager.YAMLPlayerData;
import ru.briritia.tcc.utils.ReflectionHelper;

/**
 * The plug-in's core, started once the licence check has passed: holds the managers, and joins the
 * commands and listeners to the server.
 */
public class TCC implements Listener {

    /** The command of plugin.yml that runs {@link TreasureCoCaseUpdateCommand}. */
    public static final String UPDATE_COMMAND = "tccupdate";

    private final TCCPlugin plugin;
    private final YAMLConfiguration yamlConfiguration;
    private final NMSManager nmsManager;
    private final ModuleManager moduleManager;
    private final MessageManager messageManager;
    /**
     * Each manager is final and set exactly once in the constructor, so a getter returns null for
     * none of them once construction has finished.
     */
    private final TChestManager chestManager;
    private final TKeyManager keyManager;
    private final IPlayerDataManager playerDataManager;
    private final TPlayerManager playerManager;
    private final TBlockOpenManager blockOpenManager;

    public TCC(long startTime, TCCPlugin plugin) {
        this.plugin = plugin;
        // This runs before any manager is built, so TCCPlugin.getTCC() returns this core even when
        // a later step of the constructor throws; the tests rely on that.
        plugin.setTCC(this);

        // The executor gets whatever extra data the licence validator holds for this plug-in's
        // name; a validator without its server returns null here, as BCValidatorTest shows.
        plugin.getCommand(UPDATE_COMMAND).setExecutor(new TreasureCoCaseUpdateCommand(
                TCCPlugin.getBCValidator().getAdditionalResourceData(plugin.getName())));
        registerListener(Holograms.getListener());

        this.yamlConfiguration = new YAMLConfiguration(plugin);
        this.nmsManager = createNMSManager();
        this.moduleManager = new ModuleManager(plugin);
        this.messageManager = new MessageManager();
        // chests name their module, keys name their chests
        moduleManager.detectModules();
        moduleManager.loadModules();
        this.chestManager = new TChestManager();
        this.keyManager = new TKeyManager();
        this.playerDataManager = new YAMLPlayerData();
        this.playerManager = new TPlayerManager();
        this.blockOpenManager = new TBlockOpenManager();
        // Registered last, so onDisable can only be called once blockOpenManager has been
        // assigned.
        registerListener(this);

        // The time is measured from the caller's startTime, so it also covers whatever ran before
        // this constructor.
        log("Started in " + (System.currentTimeMillis() - startTime) + " ms");
    }

    /**
     * The versions are tried in order and the first match wins. An unknown version throws, which
     * aborts the constructor after the update command and hologram listener are joined but before
     * any module is loaded.
     */
    private static NMSManager createNMSManager() {
        if (ReflectionHelper.is18R3()) {
            return new NMS_1_8();
        }
        if (ReflectionHelper.is19()) {
            return new NMS_1_9();
        }
        if (ReflectionHelper.is110()) {
            return new NMS_1_10();
        }
        if (ReflectionHelper.is111()) {
            return new NMS_1_11();
        }
        throw new UnsupportedOperationException("Unsupported server version " + ReflectionHelper.getVersion());
    }

    @EventHandler
    public void onDisable(TCCDisableEvent event) {
        blockOpenManager.shutdown();
    }

    /**
     * Disables the plug-in, as after a module's jar has been replaced.
     */
    public void shutdown() {
        // Disabling the plug-in fires one TCCDisableEvent, as TCCTest shows, and that event
        // reaches onDisable above.
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    public void registerListener(Listener listener) {
        Bukkit.getPluginManager().registerEvents(listener, plugin);
    }

    public void unregisterListener(Listener listener) {
        // This removes the listener from every handler list, not only from this plug-in's events.
        HandlerList.unregisterAll(listener);
    }

    public void log(String message) {
        plugin.getLogger().info(message);
    }

    public void log(String message, Level level) {
        plugin.getLogger().log(level, message);
    }

    /**
     * The prefix is joined to the message with no separator, so the caller supplies any space.
     */
    public void log(String prefix, String message) {
        plugin.getLogger().info(prefix + message);
    }

    public TCCPlugin getPlugin() {
        return plugin;
    }

    public YAMLConfiguration getYAMLConfiguration() {
        return yamlConfiguration;
    }

    public NMSManager getNMSManager() {
        return nmsManager;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }

    public TChestManager getChestManager() {
        return chestManager;
    }

    public TKeyManager getKeyManager() {
        return keyManager;
    }

    public IPlayerDataManager getPlayerDataManager() {
        return playerDataManager;
    }

    public TPlayerManager getTPlayerManager() {
        return playerManager;
    }

    public TBlockOpenManager getBlockOpenManager() {
        return blockOpenManager;
    }
}
