/*
 * Turns clicks and block breaks into random loot rolls on a Bukkit server. The constructor copies
 * eight integer rates and a biome toggle from the plugin config into fields, and these are the
 * only state the handlers read. A permitted survival player holding a bowl who clicks sand, dirt,
 * clay or gravel with water above it deletes that block and may get nuggets, a diamond or a dragon
 * egg, using the first four rates. Breaking a cauldron that stands on such a block, with water
 * beside that block, uses the other four rates and drops a cauldron item plus loot. With the
 * toggle on, both handlers act only in six listed biomes, and every event draws fresh random
 * numbers.
 */
package com.norneren.goldpanning;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The handlers keep no state between events beyond what the constructor loads, so each click or
 * break is rolled on its own and the handlers can run in any order.
 */
public class PluginListener implements Listener {
	public GPpanning plugin;

	/**
	 * Rates for the interact handler, one for each of clay, sand, dirt and gravel. Each is
	 * multiplied by 100 and compared with a roll of 3 to 13372, so 1 means roughly 98 winning
	 * rolls out of 13370.
	 */
	public int bgsrc;
	public int bgsrs;
	public int bgsrd;
	public int bgsrg;
	/**
	 * Rates for the cauldron break handler, one per ground material, used in the same way: a roll
	 * at or below rate times 100 gives nuggets.
	 */
	public int cgsrc;
	public int cgsrs;
	public int cgsrg;
	public int cgsrd;
	public int River;
	public int FRiver;
	public int Desert;
	public int Ocean;
	public int FOcean;
	public int Swamp;
	public int Jungle;
	public int Taiga;
	/**
	 * When true, both handlers act only when the block's column lies in one of the six biomes they
	 * test; when false, the biome is not checked.
	 */
	public boolean Toggle; // select biome to be able to pan

	public int i = 0;

	/**
	 * Reads the config once at construction, so changes to these keys take effect only when a new
	 * listener is built. Bukkit's getInt gives 0 for a missing key, and a rate of 0 makes the
	 * threshold 0, below the smallest roll of 3, so that material never yields nuggets; a missing
	 * toggle reads as false.
	 */
	public PluginListener(GPpanning plugin) {
		this.bgsrc = plugin.getConfig().getInt("goldspawnrateclay");
		this.bgsrs = plugin.getConfig().getInt("goldspawnratesand");
		this.bgsrd = plugin.getConfig().getInt("goldspawnratedirt");
		this.bgsrg = plugin.getConfig().getInt("goldspawnrategravel");
		this.cgsrc = plugin.getConfig().getInt("cauldrongoldspawnrateclay");
		this.cgsrs = plugin.getConfig().getInt("cauldrongoldspawnratesand");
		this.cgsrg = plugin.getConfig().getInt("cauldrongoldspawnrategravel");
		this.cgsrd = plugin.getConfig().getInt("cauldrongoldspawnratedirt");
		this.Toggle = plugin.getConfig().getBoolean("SelectBiomeToggle");
	}

	// onPlayerJoin message
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerJoin(PlayerJoinEvent event) {
		// The greeting is sent only to players who hold the pan permission or are operators;
		// everyone else joins silently.
		Player p = event.getPlayer();
		if (p.hasPermission("goldrush.pan") || p.isOp()) {
			p.sendMessage(ChatColor.RED + "GoldRush has been enabled!");
		}
	}

	/**
	 * Runs at HIGHEST priority, after handlers at lower priorities, and is skipped for events
	 * already cancelled. The clicked block's type, the block above it and the block below it
	 * together decide whether a pan happens; any failed check returns without changing the world.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerUse(PlayerInteractEvent event) {
		// p and player below are the same object from the event; both names are used by the checks
		// that follow.
		Player p = event.getPlayer();
		// Clicking air gives no block
		if (event.getClickedBlock() == null) {
			return;
		}
		// Biome is looked up by the clicked block's x and z only, so the height of the click does
		// not matter.
		Biome bi = event.getPlayer().getWorld().getBiome(event.getClickedBlock().getLocation().getBlockX(),
				event.getClickedBlock().getLocation().getBlockZ());
		// Selected biomes only, when the biome toggle is on
		if ((bi == Biome.RIVER || bi == Biome.FROZEN_RIVER || bi == Biome.SWAMPLAND || bi == Biome.OCEAN
				|| bi == Biome.FROZEN_OCEAN || bi == Biome.TAIGA) && Toggle) {
			// Nothing happens unless the item in hand is a bowl; the permission check comes after
			// this, so players without a bowl never see the permission message.
			if (p.getItemInHand().getType() == Material.BOWL) {
				Player player = event.getPlayer();
				// Random Number Generator for Gold Block Loot Table
				int randomNum = 3 + (int) (Math.random() * 5);
				// Math.random is in [0,1), so randomNum above ranges 3 to 7 nuggets and this roll
				// ranges 3 to 13372 inclusive, 13370 outcomes. Both are drawn before the
				// permission check and are simply dropped if it fails.
				int randomNum2 = 3 + (int) (Math.random() * 13370);
				// Operators pass even without the permission node; a failing player falls through
				// to the message in the else branch below.
				if ((p.hasPermission("goldrush.pan") || p.isOp())) {
					// block1 is the block under the clicked one; the side tests below are made
					// around block1, not around the clicked block.
					Block block1 = event.getClickedBlock().getRelative(BlockFace.DOWN);
					// The clicked block must have flowing or still water directly above it, which
					// limits panning to submerged blocks.
					if (event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.WATER
							|| event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER) {
						// The material chain is if / else-if, so a clicked block matches at most
						// one branch; each branch differs only in which rate it reads.
						if (event.getClickedBlock().getType().equals(Material.SAND)) {
							// The side tests are joined with the non-short-circuit |, so every
							// getType call runs; the survival game mode check is applied to the
							// whole group afterwards, so creative and adventure players never pan.
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								// The block is set to air before the roll, so it is used up even
								// when the roll gives nothing.
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);
								// Example: bgsrs = 5 gives a threshold of 500, so rolls 3 to 500
								// win, 498 of 13370 outcomes or about 3.7%, each dropping 3 to 7
								// nuggets. A rate of 134 or more puts the threshold above 13372
								// and every roll wins.
								if (randomNum2 <= this.bgsrs * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									// Reached only when the gold test failed. With a threshold of
									// 500, the rolls that land here are 999, 1000, 9999 and 13350
									// to 13372, 26 outcomes in all, while 100 is already taken by
									// the gold test.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									// The dragon egg needs a roll of exactly 1337 that the gold
									// test did not claim, so it can drop only while the rate times
									// 100 is below 1337, that is a rate of 13 or less.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// Cancelling here covers the case where no branch above dropped
								// anything, so every qualifying click, win or lose, stops the
								// server's own handling of the interaction.
								event.setCancelled(true);
							}
							// Panning Dirt
						} else if (event.getClickedBlock().getType().equals(Material.DIRT)) {
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								// Removing the dirt block first means a failed roll still costs
								// the player the block.
								block.setType(Material.AIR);
								// With bgsrd = 2, the threshold is 200 and rolls 3 to 200 give
								// nuggets, 198 outcomes or about 1.5%.
								if (randomNum2 <= this.bgsrd * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									// Diamonds here follow the same roll values as the sand
									// branch; only values above the dirt threshold can reach this
									// test.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// The event is cancelled whatever the roll gave, as in the sand
								// branch.
								event.setCancelled(true);
							}
						}
						// Panning CLAY
						else if (event.getClickedBlock().getType().equals(Material.CLAY)) {
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);
								// With bgsrc = 10, the threshold is 1000, which also covers 100,
								// 999, 1000 and 1337, so those rolls give nuggets instead of the
								// rarer drops further down.
								if (randomNum2 <= this.bgsrc * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									// With a threshold of 1000 only 9999 and 13350 to 13372 can
									// still reach this drop, 24 outcomes.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// Always cancelled once the clay block has been removed, so its
								// result matches the other branches.
								event.setCancelled(true);
							}
							// Panning GRAVEL
						} else if (event.getClickedBlock().getType().equals(Material.GRAVEL)) {
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);
								// bgsrg sets the gravel threshold; for example 1 gives 100, so
								// rolls 3 to 100 win, 98 outcomes.
								if (randomNum2 <= this.bgsrg * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									// A diamond drop here still leaves the gravel block removed.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									// With bgsrg = 1 the egg is still reachable, since 1337 is
									// above the threshold of 100.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// Cancelled after every qualifying gravel pan, whatever the roll
								// gave.
								event.setCancelled(true);
							}
						}
					}
				} else {
					// Sent only in this biome-restricted branch, and only when the player was
					// holding a bowl.
					p.sendMessage("You don't have permission to use this!");
				}
			}
		}
		// Any biome, when the biome toggle is off
		else if (!this.Toggle) {
			// The bowl is required here too; other items leave the event to the server.
			if (p.getItemInHand().getType() == Material.BOWL) {
				Player player = event.getPlayer();
				// Random Number Generator for Gold Block Loot Table
				int randomNum = 3 + (int) (Math.random() * 5);
				// Same ranges as in the branch above: nuggets 3 to 7, roll 3 to 13372.
				int randomNum2 = 3 + (int) (Math.random() * 13370);
				// This branch has no else, so a player without permission gets no message when the
				// toggle is off.
				if ((p.hasPermission("goldrush.pan") || p.isOp())) {
					// block1 = the block beneath the clicked block
					Block block1 = event.getClickedBlock().getRelative(BlockFace.DOWN);
					// Water must sit directly above the clicked block, as in the biome-restricted
					// branch.
					if (event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.WATER
							|| event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER) {
						// Panning SAND
						if (event.getClickedBlock().getType().equals(Material.SAND)) {
							// Same side tests around the block below as in the biome-restricted
							// branch, evaluated in full because of |.
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								// The sand block is deleted before the roll, so it is lost even if
								// nothing drops.
								block.setType(Material.AIR);
								// bgsrs is the same rate used in the biome-restricted branch, so
								// turning the toggle off widens where panning works without
								// changing the odds.
								if (randomNum2 <= this.bgsrs * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									// Gold is tested first, so a roll can only give a diamond if
									// it is above the sand threshold.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// Cancelled in every outcome once the sand block has been removed.
								event.setCancelled(true);
							}
							// Panning Dirt
						} else if (event.getClickedBlock().getType().equals(Material.DIRT)) {
							// Dirt in any biome; same water and game mode rules as the sand
							// branch.
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);
								// With bgsrd = 0, the threshold is 0 and no roll can give nuggets,
								// since the smallest roll is 3.
								if (randomNum2 <= this.bgsrd * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									// Diamond outcomes follow the same fixed values and the 13350
									// and up band.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// The event is cancelled after the dirt block is removed, whatever
								// the roll gave.
								event.setCancelled(true);
							}
						}
						// Panning CLAY
						else if (event.getClickedBlock().getType().equals(Material.CLAY)) {
							// Clay in any biome, rolled against bgsrc.
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);
								// The threshold is bgsrc times 100, compared with the same 3 to
								// 13372 roll as every other branch.
								if (randomNum2 <= this.bgsrc * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									// Only a roll of exactly 1337 that is above the clay threshold
									// gives the egg.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// Cancelled once the clay block has been removed, matching the
								// other branches.
								event.setCancelled(true);
							}
							// Panning GRAVEL
						} else if (event.getClickedBlock().getType().equals(Material.GRAVEL)) {
							// Gravel in any biome; this is the last material tested, so any other
							// block type is left alone.
							if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
									| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)
									| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))
									&& player.getGameMode() == GameMode.SURVIVAL) {
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);
								// bgsrg times 100 is the winning cutoff; rolls above it go on to
								// the diamond and egg tests and otherwise give nothing.
								if (randomNum2 <= this.bgsrg * 100) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								} else if (randomNum2 == 9999 || randomNum2 == 133700
										|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
										|| randomNum2 >= 13350) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								} else if (randomNum2 == 1337) {
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// The event is cancelled whether or not anything dropped.
								event.setCancelled(true);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Cauldron sifting. A permitted survival player breaks a cauldron that stands on sand, gravel,
	 * clay or dirt, where that block has water beside it. The cgsr* rate for the block
	 * below is rolled. The player always gets the cauldron item back, plus nuggets, a diamond or
	 * one cobblestone.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		// p and player are the same player, taken from the break event.
		Player p = event.getPlayer();
		Player player = event.getPlayer();
		// Both rolls are drawn on every block break, even one that turns out not to be a cauldron:
		// nuggets 3 to 7, roll 3 to 13372.
		final int randomNum = 3 + (int) (Math.random() * 5);
		final int randomNum2 = 3 + (int) (Math.random() * 13370);
		// Biome where the player is digging
		Biome bi = event.getPlayer().getWorld().getBiome(event.getBlock().getLocation().getBlockX(),
				event.getBlock().getLocation().getBlockZ());
		// Selected biomes only, when the biome toggle is on
		if ((bi == Biome.RIVER || bi == Biome.FROZEN_RIVER || bi == Biome.SWAMPLAND || bi == Biome.OCEAN
				|| bi == Biome.FROZEN_OCEAN || bi == Biome.TAIGA) && Toggle) {
			// Inside the listed biomes, this check runs on every block break, not only on
			// cauldrons. Without the permission, only a cauldron break gets the message.
			if ((p.hasPermission("goldrush.pan") || p.isOp())) {
				// block1 is the block the cauldron stands on; its type picks the rate and its
				// sides are checked for water.
				Block block1 = event.getBlock().getRelative(BlockFace.DOWN);
				// Sand and gravel use separate if statements rather than else-if, but the block
				// below has one type, so at most one material branch runs per break.
				if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.SAND) {
					// East, west and north accept still or flowing water; the south test accepts
					// still water only. The survival check is applied after this whole group.
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						// The cauldron test comes last, so the ground and water tests run for
						// every block broken in a qualifying spot, but only cauldrons are
						// affected.
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							// The cauldron is set to air by hand and the event is cancelled below,
							// so the server does not run its own break, and the cauldron item is
							// given back explicitly in every outcome.
							block.setType(Material.AIR);
							// Example: cgsrs = 5 gives a threshold of 500, so 498 of 13370 rolls
							// give nuggets together with the cauldron item.
							if (randomNum2 <= this.cgsrs * 100) {
								// dropItem places items at the block's corner location without the
								// random offset of dropItemNaturally, which the click handler
								// uses.
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								// A wider band than the click handler: 13300 to 13372 except
								// 13370, 72 values, plus 100, 999, 1000, 1337 and 9999 when above
								// the threshold. With a threshold of 500 that is 76 outcomes.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								// 13370 is carved out of the diamond band above so that exactly
								// one roll gives the egg, as long as the threshold is below 13370.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								// Every other roll gives one cobblestone. With a threshold of 500,
								// that is 13370 minus 498 gold, 76 diamond and 1 egg, so 12795
								// outcomes.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							// Cancelled in all four outcomes, so the server never breaks or drops
							// the cauldron itself.
							event.setCancelled(true);
						}
					}
				}
				// Gravel rolls against cgsrg; the water and survival tests and the drops match the
				// sand branch.
				if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.GRAVEL) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							block.setType(Material.AIR);
							// With cgsrg = 20 the threshold is 2000, which also takes 100, 999,
							// 1000 and 1337, so those rolls give nuggets rather than a diamond.
							if (randomNum2 <= this.cgsrg * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								// The cauldron item always drops alongside the diamond, so the
								// player keeps the cauldron.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								// The cobblestone branch is the usual result when the gravel
								// threshold is low.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							event.setCancelled(true);
						}
					}
				}
				// Clay starts an if / else-if pair with dirt, separate from the sand and gravel
				// ifs above.
				if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.CLAY) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							block.setType(Material.AIR);
							// cgsrc sets the clay threshold; the other outcomes match the sand
							// branch.
							if (randomNum2 <= this.cgsrc * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								// The egg needs a roll of exactly 13370, so a cgsrc of 134 or
								// more, which sets the threshold at or above 13370, turns it into
								// nuggets.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							// Cancelled after every clay outcome once the cauldron has been
							// removed.
							event.setCancelled(true);
						}
					}
				} else if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIRT) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							block.setType(Material.AIR);
							// With cgsrd = 0 no roll gives nuggets, and cobblestone becomes the
							// most common drop.
							if (randomNum2 <= this.cgsrd * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								// Cobblestone plus the cauldron item is the fallback for every
								// roll not matched above.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							// The event is cancelled in every outcome once the cauldron has been
							// removed.
							event.setCancelled(true);
						}
					}
				}
			} else if (event.getBlock().getType() == Material.CAULDRON) {
				p.sendMessage("You don't have permission to use this!");
			}
		}
		// Any biome, when the biome toggle is off
		else if (!this.Toggle) {
			// Permission is checked before any ground or water test, as in the biome-restricted
			// branch.
			if ((p.hasPermission("goldrush.pan") || p.isOp())) {
				Block block1 = event.getBlock().getRelative(BlockFace.DOWN);
				// Sand under the cauldron, with the same side tests and survival rule as above.
				if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.SAND) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							// The cauldron is replaced with air before any drop, and the
							// cancellation below stops the server from breaking it again.
							block.setType(Material.AIR);
							// The same cgsrs threshold as the biome-restricted branch, so the
							// toggle changes only where sifting works, not its odds.
							if (randomNum2 <= this.cgsrs * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								// The diamond roll set matches the biome-restricted branch,
								// including the 13300 and up band that excludes 13370.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							// Cancelled for every sand outcome.
							event.setCancelled(true);
						}
					}
				}
				// Gravel in any biome, rolled against cgsrg.
				if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.GRAVEL) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							block.setType(Material.AIR);
							// Rolls at or below cgsrg times 100 give 3 to 7 nuggets plus the
							// cauldron item.
							if (randomNum2 <= this.cgsrg * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								// One cobblestone and the cauldron item for every roll not matched
								// above.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							event.setCancelled(true);
						}
					}
				}
				// Clay in any biome; dirt is the else-if of this test.
				if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.CLAY) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							block.setType(Material.AIR);
							// cgsrc times 100 is the cutoff for nuggets.
							if (randomNum2 <= this.cgsrc * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								// The egg roll is exactly 13370, the one value the diamond band
								// leaves out.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							event.setCancelled(true);
						}
					}
				} else if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIRT) {
					if ((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
							| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
							| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
							&& player.getGameMode() == GameMode.SURVIVAL) {
						if (event.getBlock().getType() == Material.CAULDRON) {
							final Block block = event.getBlock();
							block.setType(Material.AIR);
							// cgsrd times 100 is the cutoff; for example 3 gives 300, so rolls 3
							// to 300 win, 298 outcomes.
							if (randomNum2 <= this.cgsrd * 100) {
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700
									|| randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000
									|| (randomNum2 >= 13300 && randomNum2 != 13370)) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else if (randomNum2 == 13370) {
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							} else {
								// The cobblestone fallback keeps every roll producing some drop
								// besides the cauldron item.
								block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							// Always cancelled once the cauldron has been removed.
							event.setCancelled(true);
						}
					}
				}
			} else if (event.getBlock().getType() == Material.CAULDRON) {
				p.sendMessage("You don't have permission to use this!");
			}
		}
	}
}
