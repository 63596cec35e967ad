/*
 * The particle effects the plug-in shows. Each one keeps the name and numeric id given here, and
 * display builds a Particles$ParticlePacket for the effect and sends it around a centre within a
 * range.
 */
package ru.briritia.tcc.utils;

import org.bukkit.Location;

/**
 * The particle effects that the plug-in shows, with the name and id the client knows them by.
 */
public enum Particles {

    EXPLOSION_LARGE("largeexplode", 2),
    REDSTONE("reddust", 30),
    BARRIER("barrier", 35),
    ITEM_CRACK("iconcrack", 36);

    private final String name;
    private final int id;

    Particles(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        // The boolean passed to the packet is true only when the range exceeds 256, and the last
        // argument is null.
        new Particles$ParticlePacket(this, offsetX, offsetY, offsetZ, speed, amount, range > 256, null).sendTo(center, range);
    }

    public void display(Particles$ParticleColor color, Location center, double range) {
        // This overload takes a colour instead of offsets, speed and amount.
        new Particles$ParticlePacket(this, color, range > 256).sendTo(center, range);
    }
}
