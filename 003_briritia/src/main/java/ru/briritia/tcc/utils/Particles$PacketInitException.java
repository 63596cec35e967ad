/*
 * Unchecked exception wrapping a failure to prepare particle packets.
 */
package ru.briritia.tcc.utils;

public final class Particles$PacketInitException extends RuntimeException {

    public Particles$PacketInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
