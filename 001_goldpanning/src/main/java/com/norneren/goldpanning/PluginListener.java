/*
 * Lets players pan for loot. When a permitted survival player holding a bowl interacts with sand,
 * dirt, clay or gravel that has water directly above and a qualifying neighbour beside the block
 * under it, onPlayerUse deletes the clicked block and may drop gold nuggets, a diamond or a dragon
 * egg. When such a player breaks a cauldron standing on one of those materials with water next to
 * it, onBlockBreak deletes the cauldron, drops one reward or a cobblestone, and drops the cauldron
 * back as an item. Each handler rolls fresh random numbers per event, keeps no state between
 * calls, and cancels the event whenever it has changed the world.
 */
package com.norneren.goldpanning;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Registered as a single instance by the plugin's onEnable; both handlers take everything from the
 * event and local variables, so the instance carries no fields.
 */
public class PluginListener implements Listener
{
	/**
	 * HIGHEST runs this after lower-priority listeners, and ignoreCancelled skips it entirely once
	 * any of them has cancelled the interaction.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerUse(PlayerInteractEvent event)
	{
		Player p = event.getPlayer();
		if (p.getItemInHand().getType() == Material.BOWL)
		{

			GameMode gamemode;
			Player player = event.getPlayer();
			// Gold stack size: Math.random() is in [0,1), so the product truncates to 0..4 and the
			// count ranges from 3 to 7, each equally likely.
			int randomNum = 3 + (int) (Math.random() * 5d);
			// Loot roll, uniform over 3..13372 (13370 values); each branch below compares it to a
			// range or single values, so a range of n values has odds n/13370.
			int randomNum2 = 3 + (int) (Math.random() * 13370d);
			// The non-short-circuit | evaluates both sides; operators or holders of
			// goldpanning.pan pass.
			if (p.hasPermission("goldpanning.pan") | p.isOp())
			{
				// Clicking air gives no block
				if (event.getClickedBlock() == null)
				{
					return;
				}
				// block1 is the block under the clicked one; the adjacency tests below look at its
				// four sides, not at the clicked block's sides.
				Block block1 = event.getClickedBlock().getRelative(BlockFace.DOWN);
				// Flowing or still water must sit directly on top of the clicked block; otherwise
				// none of the material branches run and the event is left alone.
				if (event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.WATER
						|| event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER)
				{
					// Sand, dirt, clay and gravel each get a branch of the same shape: adjacency
					// test, survival check, removal, then a roll against a material-specific gold
					// limit.
					if (event.getClickedBlock().getType().equals(Material.SAND))
					{
						// Passes when any side of block1 is still water, when its east, west or
						// north side is flowing water, or when its south side is dirt, clay, sand
						// or gravel; | looks up every neighbour even after one matches.
						if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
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
						{
							gamemode = player.getGameMode();
							// Only survival mode pans; in any other game mode nothing is removed,
							// dropped or cancelled, so the interaction goes on normally.
							if (gamemode == GameMode.SURVIVAL)
							{
								Block block = event.getClickedBlock();
								// The block is deleted before the roll, so it is consumed even
								// when no branch drops anything, which for sand is any roll from
								// 901 to 13349 other than 1000, 1337 and 9999.
								block.setType(Material.AIR);

								// Sand gold limit: 3..900, 898 of 13370 values, about 6.7%, for 3
								// to 7 nuggets.
								if (randomNum2 <= 900)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								}

								else if (randomNum2 == 9999 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
										| randomNum2 >= 13350)
								{
									// For sand this branch is reached by 1000, 9999 and 13350 to
									// 13372, 25 values, about 0.19%; the smaller listed values
									// already fall in the gold range.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								}

								else if (randomNum2 == 1337)
								{
									// Only the roll 1337 lands here, 1 in 13370.
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								// Cancelled on every survival path, including rolls that drop
								// nothing, so the server does not go on with its own handling of
								// the click after the block is removed.
								event.setCancelled(true);
							}
						}

					}

					else if (event.getClickedBlock().getType().equals(Material.DIRT))
					{
						if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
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
						{
							gamemode = player.getGameMode();
							if (gamemode == GameMode.SURVIVAL)
							{
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);

								// Dirt gold limit 3..1000, 998 values, about 7.5%; since 1000
								// falls here, dirt's diamond branch is left with 9999 and 13350 to
								// 13372, 24 values.
								if (randomNum2 <= 1000)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								}

								else if (randomNum2 == 9999 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
										| randomNum2 >= 13350)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								}

								else if (randomNum2 == 1337)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								event.setCancelled(true);
							}
						}
					}

					else if (event.getClickedBlock().getType().equals(Material.CLAY))
					{
						if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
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
						{
							gamemode = player.getGameMode();
							if (gamemode == GameMode.SURVIVAL)
							{
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);

								// Clay gold limit 3..1900, 1898 values, about 14.2%.
								if (randomNum2 <= 1900)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								}

								else if (randomNum2 == 9999 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
										| randomNum2 >= 13350)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								}

								else if (randomNum2 == 1337)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								event.setCancelled(true);
							}
						}
					}

					else if (event.getClickedBlock().getType().equals(Material.GRAVEL))
					{
						if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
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
						{
							gamemode = player.getGameMode();
							if (gamemode == GameMode.SURVIVAL)
							{
								Block block = event.getClickedBlock();
								block.setType(Material.AIR);

								// Gravel gold limit 3..1050, 1048 values, about 7.8%.
								if (randomNum2 <= 1050)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.GOLD_NUGGET, randomNum));
									event.setCancelled(true);
								}

								else if (randomNum2 == 9999 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
										| randomNum2 >= 13350)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DIAMOND, 1));
									event.setCancelled(true);
								}

								else if (randomNum2 == 1337)
								{
									block.getWorld().dropItemNaturally(block.getLocation(),
											new ItemStack(Material.DRAGON_EGG, 1));
									event.setCancelled(true);
								}
								event.setCancelled(true);
							}
						}
					}
				}
			}

			else
			{
				// Sent on any bowl interaction by a player who lacks goldpanning.pan and is not
				// op, whatever block was clicked and even when none was, since the permission test
				// runs before the null check.
				p.sendMessage("You don't have permission to use this!");
			}
		}
	}
	
	/**
	 * Cauldron panning: breaking a cauldron needs no held item, and the same priority and
	 * ignoreCancelled rules as onPlayerUse apply.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event)
	{
		GameMode gamemode;
		Player p = event.getPlayer();
		Player player = event.getPlayer();
		// Same ranges as in onPlayerUse: nugget count 3..7, loot roll 3..13372; both are drawn for
		// every break, including breaks that end up ignored.
		int randomNum = 3 + (int) (Math.random() * 5d);
		int randomNum2 = 3 + (int) (Math.random() * 13370d);
		// There is no else here: unlike bowl use, a break by a player without permission gets no
		// message and proceeds normally.
		if (p.hasPermission("goldpanning.pan") | p.isOp())
		{
			// block1 is the block the broken block stands on; its type picks the material branch
			// and its sides are checked for water.
			Block block1 = event.getBlock().getRelative(BlockFace.DOWN);
			// The four material tests are separate ifs rather than else-ifs, but block1 has one
			// type, so at most one runs; setType inside a branch changes only the broken block,
			// never block1.
			if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.SAND)
			{
				// Passes when any side of block1 holds still water or its east, west or north side
				// holds flowing water; this test has no south flowing-water or south
				// solid-material terms.
				if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
				{
					gamemode = player.getGameMode();
					if (gamemode == GameMode.SURVIVAL)
					{
						// Only a cauldron triggers the roll; any other block broken over wet
						// ground breaks as usual with no extra drops.
						if (event.getBlock().getType() == Material.CAULDRON)
						{
							Block block = event.getBlock();
							// The cauldron is removed directly instead of letting the break
							// complete; each outcome below drops one CAULDRON_ITEM to give it
							// back.
							block.setType(Material.AIR);

							// Sand gold limit 3..1900, 1898 values, about 14.2%; dropItem spawns
							// the stack at the block location without the random offset of
							// dropItemNaturally.
							if (randomNum2 <= 1900)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 9999 | randomNum2 == 1337 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
									| (randomNum2 >= 13300 & randomNum2 != 13370))
							{
								// Reached by the listed values above 1900 or by 13300 to 13372 but
								// 13370, 72 values, about 0.5%.
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 13370)
							{
								// The roll 13370 alone gives the dragon egg, 1 in 13370; excluding
								// it from the diamond range above is what lets this branch be
								// reached.
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							
							else
							{
								// Every roll not caught above ends here, so a cauldron break
								// always yields something: for sand that is 1901 to 13299 except
								// 9999, 11398 values, about 85%.
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							// Cancelling the break on every outcome stops the server's own break
							// processing, so the only cauldron item is the one dropped above.
							event.setCancelled(true);
						}
					}
				}

			}

			if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.GRAVEL)
			{
				if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
				{
					gamemode = player.getGameMode();
					if (gamemode == GameMode.SURVIVAL)
					{
						if (event.getBlock().getType() == Material.CAULDRON)
						{
							Block block = event.getBlock();
							block.setType(Material.AIR);
							// Gravel gold limit 3..2800, 2798 values, about 20.9%; diamond takes
							// 9999 and 13300 to 13372 except 13370, 73 values, about 0.55%, and
							// cobblestone gets 2801 to 13299 except 9999, about 78.5%.
							if (randomNum2 <= 2800)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 9999 | randomNum2 == 1337 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
									| (randomNum2 >= 13300 & randomNum2 != 13370))
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 13370)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							
							
							else
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							event.setCancelled(true);

						}
					}
				}

			}

			if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.CLAY)
			{
				if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
				{
					gamemode = player.getGameMode();
					if (gamemode == GameMode.SURVIVAL)
					{
						if (event.getBlock().getType() == Material.CAULDRON)
						{
							Block block = event.getBlock();
							block.setType(Material.AIR);
							// Clay gold limit 3..3750, 3748 values, about 28%, the highest of the
							// four; cobblestone shrinks to 3751 to 13299 except 9999, about 71.4%.
							if (randomNum2 <= 3750)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 9999 | randomNum2 == 1337 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
									| (randomNum2 >= 13300 & randomNum2 != 13370))
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 13370)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							
							
							else
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							event.setCancelled(true);
						}
					}
				}

			}

			if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIRT)
			{
				if (block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)
						| block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)
						| block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))
				{
					gamemode = player.getGameMode();
					if (gamemode == GameMode.SURVIVAL)
					{
						if (event.getBlock().getType() == Material.CAULDRON)
						{
							Block block = event.getBlock();
							block.setType(Material.AIR);
							// Dirt gold limit 3..2200, 2198 values, about 16.4%; the diamond and
							// dragon egg ranges are the same as in the other cauldron branches.
							if (randomNum2 <= 2200)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.GOLD_NUGGET, randomNum));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 9999 | randomNum2 == 1337 | randomNum2 == 133700 | randomNum2 == 100 | randomNum2 == 999 | randomNum2 == 1000
									| (randomNum2 >= 13300 & randomNum2 != 13370))
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DIAMOND, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}

							else if (randomNum2 == 13370)
							{
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.DRAGON_EGG, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							
							else
							{
								// Dirt cobblestone range: 2201 to 13299 except 9999, 11098 values,
								// about 83%.
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.COBBLESTONE, 1));
								block.getWorld().dropItem(block.getLocation(),
										new ItemStack(Material.CAULDRON_ITEM, 1));
								event.setCancelled(true);
							}
							event.setCancelled(true);
						}
					}
				}
			}
		}
	}
}
