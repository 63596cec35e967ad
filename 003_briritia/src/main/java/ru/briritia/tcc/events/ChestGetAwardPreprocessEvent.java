package ru.briritia.tcc.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import ru.briritia.tcc.tutils.TAward;
import ru.briritia.tcc.tutils.TChest;

/**
 * Called before an award of a chest is drawn; a listener that sets an award gives it instead of the draw.
 */
public class ChestGetAwardPreprocessEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final TChest chest;
    private TAward award;

    public ChestGetAwardPreprocessEvent(TChest chest) {
        this.chest = chest;
    }

    public TChest getChest() {
        return chest;
    }

    public TAward getAward() {
        return award;
    }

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
