// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit;

public class Note {
    private final byte note;

    public Note(int note) {
        if (note < 0 || note > 24) {
            throw new IllegalArgumentException("The note value has to be between 0 and 24.");
        }
        this.note = (byte) note;
    }
}
