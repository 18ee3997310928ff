// Stand-in for the Bukkit API's server: one world in memory, the plug-in manager and the recipes.
// What happens in it is printed as a line on the console.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager(this);
	private final World world = new World(this);
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	public World getWorld() {
		return world;
	}

	/** Prints one line of what happened on the console, colour codes removed. */
	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}
}
