// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        String prefix = fallbackPrefix.toLowerCase(Locale.ENGLISH).trim();
        String name = command.getName().toLowerCase(Locale.ENGLISH).trim();
        knownCommands.put(prefix + ":" + name, command);
        for (String alias : command.getAliases()) {
            knownCommands.putIfAbsent(alias.toLowerCase(Locale.ENGLISH), command);
            knownCommands.put(prefix + ":" + alias.toLowerCase(Locale.ENGLISH), command);
        }
        boolean registered = knownCommands.putIfAbsent(name, command) == null;
        command.register(this);
        return registered;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] args = commandLine.trim().split(" +");
        if (args.length == 0 || args[0].isEmpty()) {
            return false;
        }
        String label = args[0].toLowerCase(Locale.ENGLISH);
        Command target = knownCommands.get(label);
        if (target == null) {
            return false;
        }
        // An exception thrown by execute reaches the caller unchanged here, whereas Bukkit's
        // SimpleCommandMap wraps it in a CommandException.
        target.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ENGLISH));
    }
}
