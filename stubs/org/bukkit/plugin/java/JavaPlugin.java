// Stand-in for the Bukkit API's JavaPlugin; main stands in for the server.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    public File configFile;
    private final Map<String, Command> commands = new HashMap<>();
    private Object values;

    public abstract void onEnable();

    /**
     * Any name yields a Command, created on first use; Bukkit returns null for commands not
     * declared in plugin.yml.
     */
    public Command getCommand(String name) {
        return commands.computeIfAbsent(name, n -> new Command());
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Config getConfig() {
        if (values == null) {
            reloadConfig();
        }
        return new Config();
    }

    /**
     * Reads only the file; unlike Bukkit, the bundled config.yml is not set as defaults, so
     * missing keys give null.
     */
    public void reloadConfig() {
        try (InputStream in = new FileInputStream(configFile)) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Config {

        private Object get(String path) {
            Object value = values;
            for (String key : path.split("\\.")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            return value;
        }

        public String getString(String path) {
            return Objects.toString(get(path), null);
        }

        @SuppressWarnings("unchecked")
        public List<String> getStringList(String path) {
            Object value = get(path);
            return value instanceof List ? (List<String>) value : new ArrayList<>();
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
        plugin.onEnable();
        Command command = plugin.getCommand(args[0]);
        if (command.executor == null) {
            System.out.println("Unknown command.");
        } else {
            command.executor.onCommand(new CommandSender() {}, command, args[0], Arrays.copyOfRange(args, 1, args.length));
        }
    }
}
