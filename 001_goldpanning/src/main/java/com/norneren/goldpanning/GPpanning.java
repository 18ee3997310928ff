/*
 * Plugin entry point: when the server enables it, it registers a PluginListener so its bowl and
 * cauldron handlers receive events, then logs the plugin's name and version.
 */
package com.norneren.goldpanning;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class GPpanning extends JavaPlugin
{
	public final Logger log = Logger.getLogger("Minecraft");

	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(new PluginListener(), this);
		PluginDescriptionFile pdfFile = getDescription();
		this.log.info(pdfFile.getName() + "v " + pdfFile.getVersion() + " : Has been enabled!");
		
	}
}
