/*
 * Base for particle colors, giving three float components X, Y and Z.
 */
package ru.briritia.tcc.utils;

public abstract class Particles$ParticleColor {
    public abstract float getValueX();

    public abstract float getValueY();

    public abstract float getValueZ();
}
