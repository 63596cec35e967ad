package ru.briritia.tcc.utils;

public final class Particles$NoteColor
        extends Particles$ParticleColor {
    private final int note;

    public Particles$NoteColor(int note) {
        if (note < 0) {
            throw new IllegalArgumentException(d$Particles$ItemData.垱(""));
        }
        if (note > 24) {
            throw new IllegalArgumentException(d$Particles$ItemData.垱(""));
        }
        this.note = note;
    }

    @Override
    public final float getValueX() {
        return (float) this.note / 24.0f;
    }

    @Override
    public final float getValueY() {
        return 0.0f;
    }

    @Override
    public final float getValueZ() {
        return 0.0f;
    }
}
