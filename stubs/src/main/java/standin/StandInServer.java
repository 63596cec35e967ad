// Stand-in host (not a real Minecraft server): just enough server to load and run the plug-in.
package standin;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.SimplePluginManager;

/** A server with one world, a console and no players. */
public class StandInServer implements Server {
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final ConsoleCommandSender console = new ConsoleSender();
    private final Map<String, World> worlds = new HashMap<>();

    public StandInServer() {
        worlds.put("world", new StandInWorld("world"));
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.emptyList();
    }

    @Override
    public Player getPlayer(String name) {
        return null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public boolean isOnline() {
                return false;
            }

            @Override
            public Player getPlayer() {
                return null;
            }
        };
    }

    @Override
    public World getWorld(String name) {
        // Names match exactly here, while Bukkit looks worlds up without regard to case.
        return worlds.get(name);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Owner, title and size go unchecked, while Bukkit requires a chest size that is a
        // multiple of 9.
        return new StandInInventory(size);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        return commandMap.dispatch(sender, commandLine);
    }

    @Override
    public int broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
        // Always 0, where Bukkit returns how many recipients got the message.
        return 0;
    }
}
