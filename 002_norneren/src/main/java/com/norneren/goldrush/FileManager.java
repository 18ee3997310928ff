package com.norneren.goldrush;

import java.io.File;

/**
 * Finds the plug-in's config.yml in its data folder.
 */
public class FileManager {

    private final GoldRush plugin;

    public FileManager(GoldRush plugin) {
        this.plugin = plugin;
    }

    /**
     * Points the plug-in's configFile at config.yml and makes the data folder when it is missing.
     */
    public void load() {
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdirs();
        }
        plugin.configFile = new File(plugin.getDataFolder(), "config.yml");
    }
}
