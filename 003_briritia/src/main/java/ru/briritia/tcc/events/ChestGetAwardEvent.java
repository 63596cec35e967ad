/*
 * An event that carries the chest and its drawn award; the award field is mutable, so whoever
 * fires the event should read getAward() afterwards.
 */
package ru.briritia.tcc.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.briritia.tcc.tutils.TAward;
import ru.briritia.tcc.tutils.TChest;

/**
 * Called when an award of a chest has been drawn; a listener may change it.
 */
public class ChestGetAwardEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final TChest chest;
    /**
     * This field is not final, so a listener's setAward replaces the award the event was created
     * with.
     */
    private TAward award;

    public ChestGetAwardEvent(TChest chest, TAward award) {
        this.chest = chest;
        this.award = award;
    }

    public TChest getChest() {
        return chest;
    }

    public TAward getAward() {
        return award;
    }

    /**
     * Null is accepted here without a check.
     */
    public void setAward(TAward award) {
        this.award = award;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
