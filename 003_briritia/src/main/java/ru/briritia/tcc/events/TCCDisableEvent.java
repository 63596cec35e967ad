/*
 * An event with no data, fired when the plug-in is disabled; TCC listens for it to shut down the
 * block-open manager.
 */
package ru.briritia.tcc.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when the plug-in is disabled.
 */
public class TCCDisableEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
