// Stand-in host (not a real Minecraft server): just enough server to load and run the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts a plug-in jar as a server would: reads its plugin.yml, creates its main class, calls onLoad and
 * onEnable with a data folder that holds the module jars, runs the scheduled tasks tick by tick, passes
 * each line read from standard input to the command it names as the console, and calls onDisable at the
 * end of input. A step that fails is printed, and the host goes on.
 *
 * <p>Arguments: the plug-in jar, then the module jars.
 */
public final class Host {
    private static final String END = "";

    private Host() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new ConsoleHandler() {
            {
                setOutputStream(System.out);
            }
        });

        StandInServer server = new StandInServer();
        Bukkit.setServer(server);

        File jar = new File(args[0]);
        YamlConfiguration description;
        try (JarFile jarFile = new JarFile(jar); InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
            description = YamlConfiguration.loadConfiguration(in);
        }
        File dataFolder = new File("target/host/plugins", description.getString("name"));
        File modules = new File(dataFolder, "modules");
        modules.mkdirs();
        for (int i = 1; i < args.length; i++) {
            File module = new File(args[i]);
            Files.copy(module.toPath(), new File(modules, module.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        JavaPlugin plugin = load(server, description, new URLClassLoader(new URL[]{jar.toURI().toURL()}, Host.class.getClassLoader()), dataFolder);
        System.out.println("[host] " + plugin.getName() + " from " + jar + ", data folder " + dataFolder);

        step("onLoad", plugin::onLoad);
        step("onEnable", () -> server.getPluginManager().enablePlugin(plugin));

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (!line.isBlank()) {
                        lines.add(line.trim());
                    }
                }
            } catch (IOException e) {
                System.out.println("[host] standard input: " + e);
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();

        for (String line = lines.poll(50, TimeUnit.MILLISECONDS); !END.equals(line); line = lines.poll(50, TimeUnit.MILLISECONDS)) {
            server.getScheduler().tick();
            if (line != null) {
                String command = line;
                System.out.println("> " + command);
                step(command, () -> {
                    if (!server.dispatchCommand(server.getConsoleSender(), command)) {
                        System.out.println("[host] unknown command: " + command);
                    }
                });
            }
        }
        step("onDisable", () -> server.getPluginManager().disablePlugin(plugin));
    }

    /**
     * Creates the main class that a plugin.yml names, gives it its data folder, and registers it and its commands.
     */
    public static JavaPlugin load(StandInServer server, YamlConfiguration description, ClassLoader loader, File dataFolder)
            throws ReflectiveOperationException {
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.init(name, dataFolder);
        server.getPluginManager().addPlugin(plugin);
        ConfigurationSection commands = description.getConfigurationSection("commands");
        if (commands != null) {
            for (String command : commands.getValues(false).keySet()) {
                server.getCommandMap().register(name, new PluginCommand(command, plugin));
            }
        }
        return plugin;
    }

    private static void step(String name, Runnable step) {
        try {
            step.run();
        } catch (Throwable e) {
            System.out.println("[host] " + name + " stopped: " + e);
            for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                System.out.println("[host]   caused by " + cause);
            }
        }
    }
}
