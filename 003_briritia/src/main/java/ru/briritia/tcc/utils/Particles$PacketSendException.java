/*
 * Unchecked exception wrapping a failure to send a particle packet.
 */
package ru.briritia.tcc.utils;

public final class Particles$PacketSendException extends RuntimeException {

    public Particles$PacketSendException(String message, Throwable cause) {
        super(message, cause);
    }
}
