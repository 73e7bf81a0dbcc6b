/*
 * Plug-in entry point: onEnable stores the instance that getInstance returns, copies the default
 * config.yml if it is absent, loads data.yml and then constructs MainNoVault.
 */
package com.teldetra.minkizz;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

// config.yml names the translation server; data.yml maps player UUIDs to languages.
public class Main extends JavaPlugin {

    public static boolean vaultEnabled;
    private static Main instance;
    private YamlConfiguration dataConfig;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        reloadDataConfig();
        new MainNoVault();
    }

    /**
     * This replaces the in-memory data, so any set calls not yet saved are lost.
     */
    public void reloadDataConfig() {
        dataConfig = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "data.yml"));
    }

    public YamlConfiguration getDataConfig() {
        return dataConfig;
    }

    /**
     * A failed save is only printed, which leaves the file behind the in-memory data.
     */
    public void saveDataConfig() {
        try {
            dataConfig.save(new File(getDataFolder(), "data.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
