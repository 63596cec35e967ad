/*
 * The module branches the plug-in knows, currently a single one.
 */
package ru.briritia.tcc.module;

public enum ModuleBranch {
    T_CHESTMODE
}
