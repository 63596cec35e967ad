// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    void setDisplayName(String name);

    void setLore(List<String> lore);
}
