/*
 * An event that carries the player and the chosen chest before an opening starts. Prepare reads
 * isCancelled after firing it and skips openChest when a listener cancelled it.
 */
package ru.briritia.tcc.events;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TPlayer;

/**
 * Called when a player has picked a chest to open, before the opening starts.
 */
public class ChestOpenEvent extends Event implements Cancellable {

    private static final HandlerList handlers = new HandlerList();
    private final TPlayer player;
    private final TChest chest;
    /**
     * This is false until a listener sets it, so by default an opening proceeds.
     */
    private boolean cancelled;
    /**
     * This defaults to false, so the clear-ground check runs unless a listener asks to skip it;
     * this event only stores the flag for whoever acts on it.
     */
    private boolean skipClearGroundCheck;

    public ChestOpenEvent(TPlayer player, TChest chest) {
        this.player = player;
        this.chest = chest;
    }

    public TPlayer getPlayer() {
        return player;
    }

    public TChest getChest() {
        return chest;
    }

    /**
     * A later listener can set this back to false, because the last call wins.
     */
    public void skipClearGroundCheck(boolean skip) {
        this.skipClearGroundCheck = skip;
    }

    public boolean isClearGroundCheckSkipped() {
        return skipClearGroundCheck;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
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
