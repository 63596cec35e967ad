// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;

public interface ConfigurationSection {
    Map<String, Object> getValues(boolean deep);

    Object get(String path);

    void set(String path, Object value);

    String getString(String path);

    int getInt(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);
}
