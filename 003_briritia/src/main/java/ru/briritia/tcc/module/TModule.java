/*
 * Base type for a module: it holds a logger, a description and options, and offers empty hooks for
 * checking, enabling, and chest and effect events that a subclass may override. init supplies the
 * description and logger, and getLogger and getDescription return null before it runs.
 */
package ru.briritia.tcc.module;

import java.util.logging.Logger;

import org.bukkit.Location;

import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TPlayer;

public class TModule {

    private Logger logger;
    private ModuleDescription description;
    private TModuleOptions options;

    public void setModuleOptions(TModuleOptions moduleOptions) {
        // Options can be set only once; later calls leave the first value in place.
        if (options != null) {
            return;
        }
        options = moduleOptions;
    }

    public TModuleOptions getModuleOptions() {
        return options;
    }

    public ModuleDescription getDescription() {
        return description;
    }

    public void init(ModuleDescription description, ModuleLogger logger) {
        this.description = description;
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    public void moduleChecker() {

    }

    public void onEnable() {

    }

    public void beginChest(TChest chest, TPlayer player) {

    }

    public void beginEffect(TChest chest, Location location) {

    }

}
