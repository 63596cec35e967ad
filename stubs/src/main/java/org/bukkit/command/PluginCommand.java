// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Bukkit throws a CommandException here and then tests permission; this stub returns false
        // and never tests it.
        if (!owningPlugin.isEnabled()) {
            return false;
        }
        if (executor == null || !executor.onCommand(sender, this, commandLabel, args)) {
            sender.sendMessage(usageMessage);
        }
        return true;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public Plugin getPlugin() {
        return owningPlugin;
    }
}
