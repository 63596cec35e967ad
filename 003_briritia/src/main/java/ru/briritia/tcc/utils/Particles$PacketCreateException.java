/*
 * Unchecked exception wrapping a failure to build a particle packet.
 */
package ru.briritia.tcc.utils;

public final class Particles$PacketCreateException extends RuntimeException {

    public Particles$PacketCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
