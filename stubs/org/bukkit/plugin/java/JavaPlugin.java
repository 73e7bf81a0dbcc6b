// Stand-in: Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import standin.Server;

public class JavaPlugin {
    public Server server;
    public File dataFolder;
    private YamlConfiguration config;

    public void onEnable() { }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public Command getCommand(String name) { return server.commands.get(name); }
    /**
     * No defaults from the jar's config.yml are applied here, unlike Bukkit's reloadConfig.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

    public YamlConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
