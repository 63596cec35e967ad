// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Entity spawnEntity(Location location, EntityType type);

    <T extends Entity> T spawn(Location location, Class<T> type);

    Item dropItem(Location location, ItemStack item);

    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location location, Effect effect, int data);

    /**
     * Returns nothing in this stub, unlike Bukkit, where it returns the spawned LightningStrike.
     */
    void strikeLightningEffect(Location location);
}
