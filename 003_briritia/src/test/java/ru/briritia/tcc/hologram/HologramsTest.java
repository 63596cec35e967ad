/*
 * Checks that Holograms.createHologram returns a new hologram at the given location with no lines,
 * and that a Hologram stacks its lines downward from its anchor, one line distance apart. This
 * holds both for lines it already holds when moved and for a line that setLine adds later.
 */
package ru.briritia.tcc.hologram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.lang.reflect.Proxy;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

class HologramsTest {

    @Test
    void eachHologramStandsAtItsLocationWithoutLines() {
        Location location = new Location(new StandInWorld("world"), 0.5, 65.5, 0.5);

        IHologram hologram = Holograms.createHologram(location);

        assertEquals(location, hologram.getLocation());
        assertEquals(0, hologram.getLines().length);
        assertNotSame(hologram, Holograms.createHologram(location));
    }

    @Test
    void linesStandOneBelowAnotherUnderTheAnchorAndKeepTheirPlaceWhenMoved() {
        Location[] moved = new Location[2];
        ILine[] lines = new ILine[3];
        for (int i = 0; i < 2; i++) {
            int number = i;
            // Any call on these proxies stores its first argument, cast to Location, in moved;
            // index 2 is left null for setLine to fill.
            lines[i] = (ILine) Proxy.newProxyInstance(ILine.class.getClassLoader(), new Class<?>[]{ILine.class},
                    (proxy, method, args) -> moved[number] = (Location) args[0]);
        }
        Hologram hologram = (Hologram) Holograms.createHologram(new Location(new StandInWorld("world"), 0.5, 65.5, 0.5));
        hologram.setLines(lines);

        hologram.setLocation(new Location(new StandInWorld("world"), 10.5, 70.5, 10.5));
        hologram.setLine(2, "third");

        // Index 2 should sit two line distances below the new anchor at 70.5.
        assertEquals(70.5 - 2 * hologram.getLineDistance(), hologram.getLines()[2].getLocation().getY(), 1e-9);
        assertEquals(70.5, moved[0].getY(), 1e-9);
        assertEquals(70.5 - hologram.getLineDistance(), moved[1].getY(), 1e-9);
    }
}
