/*
 * Declares a Bukkit listener with no handlers, built through its byte constructor.
 */
package ru.briritia.tcc.hologram;

import org.bukkit.event.Listener;

final class HologramListener implements Listener
{
    private HologramListener()
    {

    }

    HologramListener(byte marker)
    {
        this();
    }
}
