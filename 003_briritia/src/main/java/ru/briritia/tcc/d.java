package ru.briritia.tcc;

import ru.briritia.FileDownloader;

/**
 * The update of the plug-in, run beside the server: downloads the update named in the licence
 * server's data over the plug-in's jar, then unloads the plug-in.
 */
final class d extends Thread {

    private final TreasureCoCaseUpdateCommand command;

    d(TreasureCoCaseUpdateCommand command) {
        this.command = command;
    }

    @Override
    public final void run() {
        String jar = TCCPlugin.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        new FileDownloader(command.ARD.getOption("download"), jar);
        TreasureCoCaseUpdateCommand.unload(TCCPlugin.getInstance());
    }
}
