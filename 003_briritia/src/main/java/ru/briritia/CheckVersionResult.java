/*
 * Outcomes of checking a resource's version with the licence validator.
 */
package ru.briritia;

public enum CheckVersionResult {
    ERROR_NOT_FOUND, VERSION_BLOCKED, LATEST, OLD, ERROR_NEWEST, UNEXPECTED
}
