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
 * Turns two actions into panning. Hitting water-covered sand, dirt, clay or gravel with a bowl
 * removes the block and may drop nuggets or a diamond. Breaking a cauldron set on one of those
 * near water hands the cauldron back with nuggets, a diamond or cobblestone. It also greets
 * players allowed to pan.
 */
public class PluginListener implements Listener {

	public GPpanning plugin;
	public int bgsrc;
	public int bgsrs;
	public int bgsrd;
	public int bgsrg;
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
	public boolean Toggle;
	
	public PluginListener(GPpanning plugin) {
		// Rates are read once, when the listener is built, so editing the config later does not
		// reach this instance. A rate r is compared as r * 100 against a roll of 3 to 13372, so
		// values from 1 to 133 change the odds. A rate that reads as 0 never pays. Above 21474836,
		// r * 100 overflows to a negative cut that never pays.
		bgsrc = plugin.getConfig().getInt("goldspawnrateclay");
		bgsrs = plugin.getConfig().getInt("goldspawnratesand");
		bgsrd = plugin.getConfig().getInt("goldspawnratedirt");
		bgsrg = plugin.getConfig().getInt("goldspawnrategravel");
		// The cgsr rates play the same role for breaking a cauldron over clay, sand, gravel or
		// dirt, against the same 3 to 13372 roll.
		cgsrc = plugin.getConfig().getInt("cauldrongoldspawnrateclay");
		cgsrs = plugin.getConfig().getInt("cauldrongoldspawnratesand");
		cgsrg = plugin.getConfig().getInt("cauldrongoldspawnrategravel");
		cgsrd = plugin.getConfig().getInt("cauldrongoldspawnratedirt");
		River = plugin.getConfig().getInt("River");
		FRiver = plugin.getConfig().getInt("FRiver");
        Desert = plugin.getConfig().getInt("Desert");
        Ocean = plugin.getConfig().getInt("Ocean");
        FOcean = plugin.getConfig().getInt("FOcean");
        Swamp = plugin.getConfig().getInt("Swamp");
        Jungle = plugin.getConfig().getInt("Jungle");
        Taiga = plugin.getConfig().getInt("Taiga");
		// SelectBiomeToggle true limits both handlers to the six biomes they list. False lets them
		// run in any biome.
		Toggle = plugin.getConfig().getBoolean("SelectBiomeToggle");

	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)//tells players who may pan that the plugin is enabled
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();

        // Ops pass without holding the node. The same either-or test guards both handlers below.
        if (p.hasPermission("goldpanning.pan") || p.isOp()) { 
        	p.sendMessage(ChatColor.RED + "Gold Panning has been enabled!"); 
        }
	}

//Handles when the player clicks on a block
 @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
 public void onPlayerUse(PlayerInteractEvent event) {
     // Holding a bowl on any interaction pans, left or right click alike, because the action type
     // is not checked. The handler runs at HIGHEST with ignoreCancelled, so it never runs once a
     // lower-priority listener has cancelled the event. A protection listener can therefore stop
     // panning.
     Player p = event.getPlayer();
     // Clicking air gives no block
     if (event.getClickedBlock() == null) { return; }
        
     // getBiome takes only x and z, so the biome is read for the whole column, whatever the height
     // of the click.
     Biome bi = event.getPlayer().getWorld().getBiome(event.getClickedBlock().getLocation().getBlockX(), event.getClickedBlock().getLocation().getBlockZ());
     // With Toggle on, panning works only in these six biomes, taken at the clicked block's
     // column. In any other biome nothing happens at all, not even the permission message. With
     // Toggle off, the else branch below pans in any biome.
     if(((bi == Biome.RIVER  ||bi == Biome.FROZEN_RIVER ||bi == Biome.SWAMPLAND||bi == Biome.OCEAN||bi == Biome.FROZEN_OCEAN||bi == Biome.TAIGA)) && Toggle){
         // In the biome path the bowl is checked before permission, so a player without the node
         // hears about it only when holding a bowl.
         if (p.getItemInHand().getType() == Material.BOWL) {
        	 Player player = event.getPlayer(); 
        	 // randomNum is the nugget stack size, 3 to 7: Math.random() * 5 truncates to 0..4,
        	 // then 3 is added.
        	 int randomNum = 3 + (int)(Math.random() * 5);//Nugget randomizer
        	 // randomNum2 runs from 3 to 13372, one of 13370 equally likely values. A spawn rate r
        	 // pays gold when randomNum2 <= r * 100. With r = 20 the cut is 2000, so 1998 of 13370
        	 // rolls pay, about 15%. An r of 0 or below never pays, since the lowest roll is 3. An
        	 // r of 134 or more always pays, since 13400 is above the highest roll.
        	 int randomNum2 = 3 + (int)(Math.random() * 13370);//Item randomizer

             //permission node check
             if (!p.hasPermission("goldpanning.pan") && !p.isOp()) {p.sendMessage("You don't have permission to use this!"); } 
             else {
                 // block1 is the block under the clicked one, and the side test looks around it,
                 // not around the clicked block. Still water on any of the four sides passes.
                 // Flowing water passes only east, west or north. Dirt, clay, sand or gravel
                 // passes only to the south. The single | reads every neighbour even after one
                 // matches. Only survival players pass, so creative, adventure and spectator
                 // clicks do nothing.
                 Block block1 = event.getClickedBlock().getRelative(BlockFace.DOWN);//Get the block below the one the player clicked

                 //check to make sure that the spot the player clicked is under water
                 if ((event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.WATER) || (event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER)) {
                 
                     //When the player clicks a sand block
                     if (event.getClickedBlock().getType().equals(Material.SAND)) {
                     
                         //checks whether the block below the sand has water beside it or an approved block to its south
                         if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
                            
                             //get the information about the block thats being mined
                             Block block = event.getClickedBlock();
                             
                             //destroy the sand block
                             block.setType(Material.AIR);
                                
                             //Check to see if it spawns gold nuggets
                             if (randomNum2 <= (bgsrs * 100)) {
                        	 // dropItemNaturally adds a small random spread around the block's
                        	 // corner location, so the nuggets do not land exactly on one point.
                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                                 event.setCancelled(true);
                             }

                             //Rare item drops
                             else if (randomNum2 == 9999 || randomNum2 == 133700 || randomNum2 == 100 || randomNum2 == 999  || randomNum2 == 1000 || (randomNum2 >= 13350)) {
                        	 // Only rolls above the gold cut get here, so listed values under the
                        	 // cut have already paid gold. With bgsrs = 20 (cut 2000), only 9999
                        	 // and 13350 to 13372 are left. The open range alone is 23 of 13370
                        	 // rolls.
                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                                 event.setCancelled(true);
                             }
                             else if (randomNum2 == 1337) {
                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                        	 event.setCancelled(true);
                                 }
	                        	
                             // The event is cancelled on every pan that passed the tests,
                             // including a roll that dropped nothing. The block stays removed and
                             // the click gets no other use.
                             event.setCancelled(true);
                         }
                     }
                    //When the player clicks a dirt block
	                else if (event.getClickedBlock().getType().equals(Material.DIRT)) {
                     
	                     //checks whether the block below the dirt has water beside it or an approved block to its south
	                     if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
                         
	                         //get the information about the block thats being mined
	                         Block block = event.getClickedBlock();
                         
	                         //destroy the dirt block
	                         block.setType(Material.AIR);
                            
	                         //Check to see if it spawns gold nuggets
	                         if (randomNum2 <= (bgsrd * 100)) {
	                        	 // Same gold cut as sand, scaled by bgsrd instead: with bgsrd = 10
	                        	 // the cut is 1000, and rolls of 3 to 1000 pay 3 to 7 nuggets.
	                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
	                             event.setCancelled(true);
	                         }

	                         //Rare item drops
	                         else if (randomNum2 == 9999 || randomNum2 == 133700 || randomNum2 == 100 || randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
	                        	 // As with sand, listed values at or under bgsrd * 100 have
	                        	 // already paid gold, so only the ones above the cut still give a
	                        	 // diamond.
	                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                                 event.setCancelled(true);
                             }
                             else if (randomNum2 == 1337) {
                            	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            	 event.setCancelled(true);
                                 }
	                        	
	                         // Cancelled even when the roll paid nothing. The dirt block is gone
	                         // either way.
	                         event.setCancelled(true);
	                     }
	                 }
	                //When the player clicks a clay block
	                else if (event.getClickedBlock().getType().equals(Material.CLAY)) {
                     
	                     //checks whether the block below the clay has water beside it or an approved block to its south
	                     if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
	                         
	                         //get the information about the block thats being mined
	                         Block block = event.getClickedBlock();
	                         
	                         //destroy the clay block
	                         block.setType(Material.AIR);
                                
	                         //Check to see if it spawns gold nuggets
	                         if (randomNum2 <= (bgsrc * 100)) {
	                        	 // Gold cut for clay is bgsrc * 100. A clay rate of 0 means clay
	                        	 // never pays gold, though the block is still removed.
	                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
	                             event.setCancelled(true);
	                         }

	                         //Rare item drops
	                         else if (randomNum2 == 9999 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
	                        	 // Diamond rolls here are the listed values above the clay cut,
	                        	 // plus 13350 to 13372.
	                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
	                             event.setCancelled(true);
	                         }
	                         else if (randomNum2 == 1337) {
                            	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            	 event.setCancelled(true);
                                 }
	                         // Cancelled on every clay pan that passed the tests, whatever the
	                         // roll gave.
	                         event.setCancelled(true);
	                     }
	                 }
	                //When the player clicks a gravel block
	                else if (event.getClickedBlock().getType().equals(Material.GRAVEL)) {
                     
	                     //checks whether the block below the gravel has water beside it or an approved block to its south
	                     if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
	                         
	                         //get the information about the block thats being mined
	                         Block block = event.getClickedBlock();
	                         
	                         //destroy the gravel block
	                         block.setType(Material.AIR);
                                
	                         //Check to see if it spawns gold nuggets
	                         if (randomNum2 <= (bgsrg * 100)) {
	                        	 // Gold cut for gravel is bgsrg * 100, against the same roll as
	                        	 // the other blocks.
	                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
	                             event.setCancelled(true);
	                         }

	                         //Rare item drops
	                         else if (randomNum2 == 9999 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
	                        	 // Diamond rolls here are the listed values above the gravel cut,
	                        	 // plus 13350 to 13372.
	                        	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
	                             event.setCancelled(true);
	                         }
	                         else if (randomNum2 == 1337) {
                            	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            	 event.setCancelled(true);
                                 }

	                         // Cancelled on every gravel pan that passed the tests, whatever the
	                         // roll gave.
	                         event.setCancelled(true);
	                     }
	                 }
	             }
	         }
	     }
     }
        else if (!Toggle){
        	// Toggle off: same rules as the biome path without the biome test. Permission is
        	// checked after the bowl, and a player without the node gets no message here; the
        	// click passes through untouched.
        	if (p.getItemInHand().getType() == Material.BOWL) {
                Player player = event.getPlayer(); 
               	 // Same ranges as the biome path: 3 to 7 nuggets.
               	 int randomNum = 3 + (int)(Math.random() * 5);//Nugget randomizer
               	 // Same roll of 3 to 13372, compared against the same rate cuts.
               	 int randomNum2 = 3 + (int)(Math.random() * 13370);//Item randomizer

                    //permission node check
                    if (p.hasPermission("goldpanning.pan") || p.isOp()) {
                        // block1 is the block under the clicked one. Water must sit directly above
                        // the clicked block, and the side test is made around block1, as in the
                        // biome path.
                        Block block1 = event.getClickedBlock().getRelative(BlockFace.DOWN);//Get the block below the one the player clicked

                        //check to make sure that the spot the player clicked is under water
                        if ((event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.WATER) || (event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER)) {
                        
                            //When the player clicks a sand block
                            if (event.getClickedBlock().getType().equals(Material.SAND)) {
                            
                                //checks whether the block below the sand has water beside it or an approved block to its south
                                if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
                                   
                                    //get the information about the block thats being mined
                                    Block block = event.getClickedBlock();
                                    
                                    //destroy the sand block
                                    block.setType(Material.AIR);
                                    
                               	 //Check to see if it spawns gold nuggets
                                if (randomNum2 <= (bgsrs * 100)) {
                               	 // Sand pays gold when the roll is at or under bgsrs * 100.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                                    event.setCancelled(true);
                                }
                                else if (randomNum2 == 9999 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
                               	 // Only rolls above the sand cut reach the diamond test. With
                               	 // bgsrs = 20 that leaves 9999 and 13350 to 13372.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                                    event.setCancelled(true);
                                }
                                else if (randomNum2 == 1337) {
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                               	 event.setCancelled(true);
                                }

                                    // Cancelled on every sand pan that passed the tests, so the
                                    // block stays removed even when nothing dropped.
                                    event.setCancelled(true);
                            }
                        }
                       //When the player clicks a dirt block
                        else if (event.getClickedBlock().getType().equals(Material.DIRT)) {
                        
                            //checks whether the block below the dirt has water beside it or an approved block to its south
                            if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
                                
                                //get the information about the block thats being mined
                                Block block = event.getClickedBlock();
                                
                                //destroy the dirt block
                                block.setType(Material.AIR);
                                   
                                //Check to see if it spawns gold nuggets
                                if (randomNum2 <= (bgsrd * 100)) {
                               	 // Dirt pays gold when the roll is at or under bgsrd * 100.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                                    event.setCancelled(true);
                                }
                                 else if (randomNum2 == 9999 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
                               	 // Diamond rolls are the listed values above the dirt cut, plus
                               	 // 13350 to 13372.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                                    event.setCancelled(true);
                                }
                                else if (randomNum2 == 1337) {
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                               	 event.setCancelled(true);
                                }
                                    // Cancelled on every dirt pan that passed the tests.
                                    event.setCancelled(true);
                            }
                        }
                       //When the player clicks a clay block
                        else if (event.getClickedBlock().getType().equals(Material.CLAY)) {
                        
                            //checks whether the block below the clay has water beside it or an approved block to its south
                            if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
                                
                                //get the information about the block thats being mined
                                Block block = event.getClickedBlock();
                                
                                //destroy the clay block
                                block.setType(Material.AIR);
                                   
                                //Check to see if it spawns gold nuggets
                                if (randomNum2 <= (bgsrc * 100)) {
                               	 // Clay pays gold when the roll is at or under bgsrc * 100.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                                    event.setCancelled(true);
                                }
                                 else if (randomNum2 == 9999 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
                               	 // Diamond rolls are the listed values above the clay cut, plus
                               	 // 13350 to 13372.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                                    event.setCancelled(true);
                                }
                                else if (randomNum2 == 1337) {
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                               	 event.setCancelled(true);
                                }
                                    // Cancelled on every clay pan that passed the tests.
                                    event.setCancelled(true);
                            }
                        }
                       //When the player clicks a gravel block
                        else if (event.getClickedBlock().getType().equals(Material.GRAVEL)) {
                        
                            //checks whether the block below the gravel has water beside it or an approved block to its south
                            if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.DIRT)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.CLAY)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.SAND)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.GRAVEL))) && (player.getGameMode() == GameMode.SURVIVAL)) {
                                
                                //get the information about the block thats being mined
                                Block block = event.getClickedBlock();
                                
                                //destroy the gravel block
                                block.setType(Material.AIR);
                                   
                                //Check to see if it spawns gold nuggets
                                if (randomNum2 <= (bgsrg * 100)) {
                               	 // Gravel pays gold when the roll is at or under bgsrg * 100.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                                    event.setCancelled(true);
                                }
                                 else if (randomNum2 == 9999 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13350)) {
                               	 // Diamond rolls are the listed values above the gravel cut, plus
                               	 // 13350 to 13372.
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                                    event.setCancelled(true);
                                }
                                else if (randomNum2 == 1337) {
                               	 block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                               	 event.setCancelled(true);
                               	 }
                                    // Cancelled on every gravel pan that passed the tests.
                                    event.setCancelled(true);
                            	}
                            }
                        }
                    }
                }
        }
 }

 //Handels when the player breaks a cauldron
     @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
     public void onBlockBreak(BlockBreakEvent event) {
         // This fires for every block broken, not only cauldrons. The permission message goes to
         // a player without the node who breaks a cauldron in a listed biome, or anywhere when
         // Toggle is off.
         Player p = event.getPlayer();
    	 Player player = event.getPlayer();
    	
    	 // Rolled for every break, before any test: 3 to 7 nuggets, and the same 3 to 13372 roll
    	 // as panning.
    	 int randomNum = 3 + (int)(Math.random() * 5);//Nugget randomizer
    	 // For cauldrons, the open diamond range starts at 13300 instead of 13350, so it covers 72
    	 // of 13370 rolls, all but 13370, instead of 23.
    	 int randomNum2 = 3 + (int)(Math.random() * 13370);//Item randomizer

         // The biome is read for the broken block's column, x and z only.
         Biome bi = event.getPlayer().getWorld().getBiome(event.getBlock().getLocation().getBlockX(), event.getBlock().getLocation().getBlockZ());
         // With Toggle on, cauldron breaks count only in the same six biomes as panning. Elsewhere
         // the break goes ahead as normal.
         if(((bi == Biome.RIVER  ||bi == Biome.FROZEN_RIVER ||bi == Biome.SWAMPLAND||bi == Biome.OCEAN||bi == Biome.FROZEN_OCEAN||bi == Biome.TAIGA)) && Toggle){
      	//permission node check
             if (!p.hasPermission("goldpanning.pan") && !p.isOp()) {if (event.getBlock().getType() == Material.CAULDRON) {p.sendMessage("You don't have permission to use this!"); }} 
             else {
                     // The four ground checks below are separate ifs, but at most one of them
                     // pays. The ground has only one type, and a paid cauldron is already air, so
                     // it fails the CAULDRON test in the others.
                     Block block1 = event.getBlock().getRelative(BlockFace.DOWN);//Get the block below the one the player broke

                     //When the player breaks a cauldron and its standing on a sand block
                     if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.SAND) {
                     //checks whether the sand block has water beside it
                        if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                        //get the information about the block thats being mined
                        Block block = event.getBlock();
                    
                        //destroy the cauldron
                        block.setType(Material.AIR);

                        //Check to see if the rand value is less then the gold nugget spawn rate
                        if (randomNum2 <= (cgsrs * 100)) {
                            //drop the nuggets and give the cauldron back
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                            // The cauldron comes back on every outcome, so it is never used up.
                            // dropItem places both stacks at the block's corner without the random
                            // spread of dropItemNaturally.
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            // Cancelling a break stops the server's own break handling, so no
                            // extra vanilla cauldron drop joins the one above. The block stays air
                            // because it was cleared first.
                            event.setCancelled(true);
                        }

                        //Rare item drops
                        else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                       	 // Only rolls above cgsrs * 100 reach here. With cgsrs = 20 that leaves
                       	 // 9999 and 13300 to 13372 but 13370.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                        else if (randomNum2 == 13370) {
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                       	 event.setCancelled(true);
                            }
                        else {
                       	 // A roll that pays nothing still gives one cobblestone along with the
                       	 // cauldron.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                       // Cancel the event after everything has been done
                        event.setCancelled(true);
        }
     }
     			//When the player breaks a cauldron and its standing on a gravel block
                     if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.GRAVEL) {
                     //checks whether the gravel block has water beside it
                        if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                        //get the information about the block thats being mined
                        Block block = event.getBlock();
                    
                        //destroy the cauldron
                        block.setType(Material.AIR);

                        //Check to see if the rand value is less then the gold nugget spawn rate
                        if (randomNum2 <= (cgsrg * 100)) {
                            //drop the nuggets and give the cauldron back
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                            // Gravel under the cauldron uses cgsrg * 100 as its gold cut. The
                            // cauldron is returned with the nuggets.
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }

                        //Rare item drops
                        else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                       	 // Diamond rolls are the listed values above the gravel cut, plus 13300 to
                       	 // 13372 but 13370.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                        else if (randomNum2 == 13370) {
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                       	 event.setCancelled(true);
                            }
                        else {
                       	 // A miss over gravel still gives cobblestone and the cauldron.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                       // Cancel the event after everything has been done
                        event.setCancelled(true);
        }
     }
     			//When the player breaks a cauldron and its standing on a clay block
                     if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.CLAY) {
                     //checks whether the clay block has water beside it
                        if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                        //get the information about the block thats being mined
                        Block block = event.getBlock();
                    
                        //destroy the cauldron
                        block.setType(Material.AIR);

                        //Check to see if the rand value is less then the gold nugget spawn rate
                        if (randomNum2 <= (cgsrc * 100)) {
                            //drop the nuggets and give the cauldron back
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                            // Clay under the cauldron uses cgsrc * 100 as its gold cut.
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }

                        //Rare item drops
                        else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                       	 // Diamond rolls are the listed values above the clay cut, plus 13300 to
                       	 // 13372 but 13370.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                        else if (randomNum2 == 13370) {
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                       	 event.setCancelled(true);
                            }
                        else {
                       	 // A miss over clay still gives cobblestone and the cauldron.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                       // Cancel the event after everything has been done
                        event.setCancelled(true);
        }
     }
     			//When the player breaks a cauldron and its standing on a dirt block
                     if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIRT) {
                     //checks whether the dirt block has water beside it
                        if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                        //get the information about the block thats being mined
                        Block block = event.getBlock();
                    
                        //destroy the cauldron
                        block.setType(Material.AIR);

                        //Check to see if the rand value is less then the gold nugget spawn rate
                        if (randomNum2 <= (cgsrd * 100)) {
                            //drop the nuggets and give the cauldron back
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                            // Dirt under the cauldron uses cgsrd * 100 as its gold cut.
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }

                        //Rare item drops
                        else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                       	 // Diamond rolls are the listed values above the dirt cut, plus 13300 to
                       	 // 13372 but 13370.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                        else if (randomNum2 == 13370) {
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                       	 event.setCancelled(true);
                            }
                        else {
                       	 // A miss over dirt still gives cobblestone and the cauldron.
                       	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                            block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                            event.setCancelled(true);
                        }
                       // Cancel the event after everything has been done
                        event.setCancelled(true);
        }
     }
 }
         }
         else if (!Toggle){
        	 	//permission node check
                if (!p.hasPermission("goldpanning.pan") && !p.isOp()) {if (event.getBlock().getType() == Material.CAULDRON) {p.sendMessage("You don't have permission to use this!"); }} 
                else {
                    // Toggle off: same cauldron rules with no biome test. A player without the
                    // node gets the message on breaking a cauldron.
                    Block block1 = event.getBlock().getRelative(BlockFace.DOWN);//Get the block below the one the player broke

                    //When the player breaks a cauldron and its standing on a sand block
                    if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.SAND) {
                    //checks whether the sand block has water beside it
                       if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                       //get the information about the block thats being mined
                       Block block = event.getBlock();
                       
                       //destroy the cauldron
                       block.setType(Material.AIR);

                       //Check to see if the rand value is less then the gold nugget spawn rate
                       if (randomNum2 <= (cgsrs * 100)) {
                           //drop the nuggets and give the cauldron back
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                           // The cauldron comes back with the nuggets, and the event is cancelled
                           // so the server adds no drop of its own.
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }

                       //Rare item drops
                       else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                      	 // Only rolls above cgsrs * 100 reach here, plus the open range 13300 to
                      	 // 13372 but 13370.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                       else if (randomNum2 == 13370) {
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                      	 event.setCancelled(true);
                           }
                       else {
                      	 // Every break that passed the tests gives something: a miss means one
                      	 // cobblestone and the cauldron.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                      // Cancel the event after everything has been done
                       event.setCancelled(true);
       }
    }
                    //When the player breaks a cauldron and its standing on a gravel block
                    if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.GRAVEL) {
                    //checks whether the gravel block has water beside it
                       if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                       //get the information about the block thats being mined
                       Block block = event.getBlock();
                       
                       //destroy the cauldron
                       block.setType(Material.AIR);

                       //Check to see if the rand value is less then the gold nugget spawn rate
                       if (randomNum2 <= (cgsrg * 100)) {
                           //drop the nuggets and give the cauldron back
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                           // Gravel gold cut is cgsrg * 100, and the cauldron is returned
                           // alongside.
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }

                       //Rare item drops
                       else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                      	 // Diamond rolls are the listed values above the gravel cut, plus 13300 to
                      	 // 13372 but 13370.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                       else if (randomNum2 == 13370) {
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                      	 event.setCancelled(true);
                           }
                       else {
                      	 // A miss over gravel still gives cobblestone and the cauldron.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                      // Cancel the event after everything has been done
                       event.setCancelled(true);
       }
    }
                    //When the player breaks a cauldron and its standing on a clay block
                    if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.CLAY) {
                    //checks whether the clay block has water beside it
                       if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                       //get the information about the block thats being mined
                       Block block = event.getBlock();
                       
                       //destroy the cauldron
                       block.setType(Material.AIR);

                       //Check to see if the rand value is less then the gold nugget spawn rate
                       if (randomNum2 <= (cgsrc * 100)) {
                           //drop the nuggets and give the cauldron back
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                           // Clay gold cut is cgsrc * 100, and the cauldron is returned alongside.
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }

                       //Rare item drops
                       else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                      	 // Diamond rolls are the listed values above the clay cut, plus 13300 to
                      	 // 13372 but 13370.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                       else if (randomNum2 == 13370) {
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                      	 event.setCancelled(true);
                           }
                       else {
                      	 // A miss over clay still gives cobblestone and the cauldron.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                      // Cancel the event after everything has been done
                       event.setCancelled(true);
       }
    }
                    //When the player breaks a cauldron and its standing on a dirt block
                    if (event.getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIRT) {
                    //checks whether the dirt block has water beside it
                       if (((block1.getRelative(BlockFace.EAST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.SOUTH).getType().equals(Material.STATIONARY_WATER)) | (block1.getRelative(BlockFace.EAST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.WEST).getType().equals(Material.WATER)) | (block1.getRelative(BlockFace.NORTH).getType().equals(Material.WATER))) && (player.getGameMode() == GameMode.SURVIVAL) && (event.getBlock().getType() == Material.CAULDRON)) {
                       //get the information about the block thats being mined
                       Block block = event.getBlock();
                       
                       //destroy the cauldron
                       block.setType(Material.AIR);

                       //Check to see if the rand value is less then the gold nugget spawn rate
                       if (randomNum2 <= (cgsrd * 100)) {
                           //drop the nuggets and give the cauldron back
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.GOLD_NUGGET, (randomNum)));
                           // Dirt gold cut is cgsrd * 100, and the cauldron is returned alongside.
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }

                       //Rare item drops
                       else if (randomNum2 == 9999 || randomNum2 == 1337 || randomNum2 == 133700|| randomNum2 == 100|| randomNum2 == 999 || randomNum2 == 1000 || (randomNum2 >= 13300 && randomNum2 != 13370)) {
                      	 // Diamond rolls are the listed values above the dirt cut, plus 13300 to
                      	 // 13372 but 13370.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DIAMOND, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                       else if (randomNum2 == 13370) {
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.DRAGON_EGG, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                      	 event.setCancelled(true);
                           }
                       else {
                      	 // A miss over dirt still gives cobblestone and the cauldron.
                      	 block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.COBBLESTONE, 1));
                           block.getWorld().dropItem(block.getLocation(), new ItemStack(Material.CAULDRON_ITEM, 1));
                           event.setCancelled(true);
                       }
                      // Cancel the event after everything has been done
                       event.setCancelled(true);
       }
    }
                }
                
        }
}
}
