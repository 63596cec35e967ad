/*
 * Checked exception holding only a message, raised by ModuleDescription.
 */
package ru.briritia.tcc.module;

public class ModuleException extends Exception {

    public ModuleException(String message) {
        super(message);
    }
}
