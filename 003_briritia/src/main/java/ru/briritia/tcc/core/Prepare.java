package ru.briritia.tcc.core;

import org.bukkit.Bukkit;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.events.ChestOpenEvent;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;

/**
 * Prepares the opening of a chest that a player picked in the chest menu: takes a key of the player
 * that opens it, lets the listeners of {@link ChestOpenEvent} cancel the opening, and starts it.
 */
public class Prepare {

    public Prepare(TPlayer player, TChest chest) {
        TKey key = null;
        for (TKey each : TCCPlugin.getTCC().getKeyManager().KEYS) {
            if (each.canOpen(chest) && player.getKeyBalance(each) > 0) {
                key = each;
                break;
            }
        }
        ChestOpenEvent event = new ChestOpenEvent(player, chest);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            player.openChest(chest, key);
        }
    }
}
