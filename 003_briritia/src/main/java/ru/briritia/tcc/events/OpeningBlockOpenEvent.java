/*
 * An event that carries the block-open and the clicking player before the chest menu opens;
 * whoever fires it can read isCancelled afterwards to decide whether to open the menu.
 */
package ru.briritia.tcc.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.briritia.tcc.tutils.TBlockOpen;
import ru.briritia.tcc.tutils.TPlayer;

/**
 * Called when a player clicks a block-open, before its chest menu opens.
 */
public class OpeningBlockOpenEvent extends Event implements Cancellable {

    private static final HandlerList handlers = new HandlerList();
    private final TBlockOpen blockOpen;
    private final TPlayer player;
    /**
     * This starts false, so the menu opens unless a listener cancels it.
     */
    private boolean cancelled;

    public OpeningBlockOpenEvent(TBlockOpen blockOpen, TPlayer player) {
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
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        // A later listener can undo an earlier cancellation, because only the last value set is
        // kept.
        this.cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
