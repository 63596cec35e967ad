// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The event path here differs from Bukkit's in three places: which handler methods are found, the
 * order they are called in, and what disabling a plugin cleans up.
 */
public class SimplePluginManager implements PluginManager {
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, Plugin> lookupNames = new HashMap<>();

    public void addPlugin(Plugin plugin) {
        plugins.add(plugin);
        lookupNames.put(plugin.getName().toLowerCase(), plugin);
    }

    @Override
    public Plugin getPlugin(String name) {
        return lookupNames.get(name.toLowerCase());
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        // Only public methods are scanned, while Bukkit also takes the class's own non-public
        // handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                HandlerList.register(new RegisteredListener(listener, method, plugin));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Each registration in one shared list is tried in the order it was added, not by priority
        // as in Bukkit.
        for (RegisteredListener registration : HandlerList.getRegisteredListeners()) {
            try {
                registration.callEvent(event);
            } catch (InvocationTargetException e) {
                registration.getPlugin().getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName()
                        + " to " + registration.getPlugin().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        // Scheduled tasks are not cancelled here, as Bukkit does.
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            callEvent(new PluginDisableEvent(plugin));
            HandlerList.unregisterAll(plugin);
        }
    }
}
