// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {
    String getName();

    boolean isEnabled();

    File getDataFolder();

    Logger getLogger();
}
