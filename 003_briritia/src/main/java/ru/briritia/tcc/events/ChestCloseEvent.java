/*
 * An event that carries only the player whose chest opening has ended.
 */
package ru.briritia.tcc.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.briritia.tcc.tutils.TPlayer;

/**
 * Called by a module when a player's chest opening has ended.
 */
public class ChestCloseEvent extends Event {

    /**
     * One list is shared by all instances, because Bukkit looks the handlers up through the static
     * getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();
    private final TPlayer player;

    public ChestCloseEvent(TPlayer player) {
        this.player = player;
    }

    public TPlayer getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
