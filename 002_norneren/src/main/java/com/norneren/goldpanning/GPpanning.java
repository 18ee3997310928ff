/*
 * Bukkit plugin entry point: on enable it builds and loads a FileManager, registers default gold
 * spawn rates per material for cauldron and regular panning plus a biome toggle, writes missing
 * defaults to the config file, registers a PluginListener, and logs the plugin name and version.
 * It also answers the GoldRush command with a fixed message.
 */
package com.norneren.goldpanning;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class GPpanning extends JavaPlugin
{
	public final Logger log = Logger.getLogger("Minecraft");
	
	public static GPpanning plugin;
	public File configFile;
	
	
	private FileManager fm;
	
	public String value;
	

	public void onEnable() 
	{
		fm = new FileManager(this);
		fm.load();

		// Load configuration.
		loadConfiguration();
		// copyDefaults(true) makes the defaults added in loadConfiguration count as config values,
		// so saveConfig writes any missing keys to the file while keeping values already set
		// there.
		getConfig().options().copyDefaults(true);
		saveConfig();

		// Register Listener for events.
		getServer().getPluginManager().registerEvents(new PluginListener(this), this);

		PluginDescriptionFile pdfFile = this.getDescription();
		this.log.info(pdfFile.getName() + " "+ " v" +pdfFile.getVersion() + " : Has been enabled");
	}


	@EventHandler(priority = EventPriority.HIGHEST)
	private void loadConfiguration() // Load default Config settings.
	{
		final int CauldronSand = 19; 
		final int CauldronClay = 38;
		final int CauldronDirt = 22;
		final int CauldronGravel = 28;
		final int RegularSand = 9;
		final int RegularClay = 19;
		final int RegularGravel = 10;
		final int RegularDirt = 11;
		// addDefault only registers fallbacks; a value already present in the config file
		// overrides these.
		getConfig().addDefault("cauldrongoldspawnratesand", CauldronSand);
		getConfig().addDefault("cauldrongoldspawnrateclay", CauldronClay);
		getConfig().addDefault("cauldrongoldspawnratedirt", CauldronDirt);
		getConfig().addDefault("cauldrongoldspawnrategravel", CauldronGravel);
		getConfig().addDefault("goldspawnratesand", RegularSand);
		getConfig().addDefault("goldspawnrateclay", RegularClay);
		getConfig().addDefault("goldspawnrategravel", RegularGravel);
		getConfig().addDefault("goldspawnratedirt", RegularDirt);
		getConfig().addDefault("SelectBiomeToggle", true);
		
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("GoldRush")) {
			sender.sendMessage(ChatColor.GOLD + "GoldRush v1.33 is enabled");
			return true; }

		// Returning false for any other command makes Bukkit show that command's usage message.
		return false;
	}	
}
