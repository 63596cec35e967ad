// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * The listeners of one event type. In this stand-in every event type shares one list of all
 * registered listeners; each listener's method is only called for the events that it takes.
 */
public class HandlerList {
    private static final List<RegisteredListener> ALL = new CopyOnWriteArrayList<>();

    public static RegisteredListener[] getRegisteredListeners() {
        return ALL.toArray(new RegisteredListener[0]);
    }

    public static void register(RegisteredListener listener) {
        ALL.add(listener);
    }

    public static void unregisterAll(Listener listener) {
        ALL.removeIf(registered -> registered.getListener() == listener);
    }

    public static void unregisterAll(Plugin plugin) {
        ALL.removeIf(registered -> registered.getPlugin() == plugin);
    }
}
