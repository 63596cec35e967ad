// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void setPower(int power);

    void addEffect(FireworkEffect effect);
}
