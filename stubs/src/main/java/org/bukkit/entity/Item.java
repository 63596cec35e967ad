// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    void setItemStack(ItemStack stack);
}
