/*
 * An event that carries the block-open and the player who closed its chest menu; it offers no way
 * to cancel.
 */
package ru.briritia.tcc.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.briritia.tcc.tutils.TBlockOpen;
import ru.briritia.tcc.tutils.TPlayer;

/**
 * Called when a player closes the chest menu of a block-open.
 */
public class ClosingBlockOpenEvent extends Event {

    /**
     * One list is shared by all instances, because Bukkit looks the handlers up through the static
     * getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();
    private final TBlockOpen blockOpen;
    private final TPlayer player;

    public ClosingBlockOpenEvent(TBlockOpen blockOpen, TPlayer player) {
        this.blockOpen = blockOpen;
        this.player = player;
    }

    public TBlockOpen getBlockOpen() {
        return blockOpen;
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
