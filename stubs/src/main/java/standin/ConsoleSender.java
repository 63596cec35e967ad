// Stand-in host (not a real Minecraft server): just enough server to load and run the plug-in.
package standin;

import org.bukkit.command.ConsoleCommandSender;

/** The server console: prints what it is sent and holds every permission. */
public class ConsoleSender implements ConsoleCommandSender {
    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[console] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
