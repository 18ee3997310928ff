/*
 * Sets up a gold panning feature: on enable it loads through the file manager, registers and saves
 * default config values, registers the interaction listener, and adds a crafting recipe for a
 * named bowl. That bowl's display name holds the pan's current and maximum durability, which the
 * listener later parses and counts down on each use.
 */
package com.norneren.goldrush;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class GoldRush extends JavaPlugin {

    public final Logger log = Logger.getLogger("Minecraft");
    //recipe for pan
    public ShapedRecipe pan;
    public File configFile;
    //Config file
    private FileManager fm;

    public void onEnable() {
        fm = new FileManager(this);
        fm.load();
        //Configuration stuff
        loadConfiguration();
        // Copies the defaults registered just above into the live config and writes it out, so
        // every key shows up in the file for editing.
        getConfig().options().copyDefaults(true);
        saveConfig();
        //Register listeners
        getServer().getPluginManager().registerEvents(new PluginListener(this), this);
        //Get info when enabled
        PluginDescriptionFile pdfFile = this.getDescription();
        this.log.info(pdfFile.getName() + " " + " v" + pdfFile.getVersion() + " : Has been enabled");

        // With the default of 10 the name becomes "Goldpan 10 /10". The listener splits it on
        // spaces, reading index 1 as the current durability and keeping "/10" at index 2 as text.
        int durability = getConfig().getInt("Pan Durability");
        ItemStack is = new ItemStack(Material.BOWL, 1, (short) 15);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.AQUA + "Goldpan" + " " + durability + " /" + durability);

        ArrayList<String> lore = new ArrayList<String>();
        im.setLore(lore);
        is.setItemMeta(im);

        // The recipe result is the fully named stack, so every crafted pan starts at full
        // durability in its name.
        this.pan = new ShapedRecipe(is);
        //Recipe for pan
        this.pan.shape("WWW", "WIW", "WWW").setIngredient('W', Material.WOOD).setIngredient('I', Material.IRON_INGOT);
        Bukkit.getServer().addRecipe(this.pan);
    }

    /**
     * Registers the default config values
     */
    private void loadConfiguration() {
        getConfig().addDefault("Pan Durability", 10);
        getConfig().addDefault("Sand Frequency", 3);
        getConfig().addDefault("Dirt Frequency", 2);
        getConfig().addDefault("Clay Frequency", 9);
        getConfig().addDefault("Gravel Frequency", 4);
    }
}
