/*
 * The reasons a player's chest action can be refused.
 */
package ru.briritia.tcc.tutils;

public enum TPlayerError {
    NOT_ONLINE, ALREADY_OPENING, NOT_ENOUGH_CHESTS, NOT_ENOUGH_KEYS
}
