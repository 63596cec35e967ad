package ru.briritia.tcc;

/**
 * The update of the plug-in, run beside the server: unloads the plug-in so that its jar can be replaced.
 */
final class d extends Thread {

    private final TreasureCoCaseUpdateCommand command;

    d(TreasureCoCaseUpdateCommand command) {
        this.command = command;
    }

    @Override
    public final void run() {
        TreasureCoCaseUpdateCommand.unload(TCCPlugin.getInstance());
    }
}
