/*
 * Turns a right-click on a block with a bowl named "Goldpan" into a panning attempt. The attempt
 * needs the goldrush.pan permission, water directly above the clicked block, and a per-player
 * cooldown that has passed. It then lowers the durability held in the item's display name,
 * removing the pan once that reaches zero. If the block is sand, dirt, gravel or clay, the player
 * gets a random nugget count capped by that material's configured frequency.
 */
package com.norneren.goldrush;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class PluginListener implements Listener {

    /**
     * Maps a player name to the time in milliseconds of that player's last panning attempt.
     */
    public Map<String, Long> cooldown = new HashMap<String, Long>();
    /**
     * Cooldown length in whole seconds.
     */
    public int COOLDOWN_TIME = 2;
    private GoldRush plugin;
    private int gravel;
    private int sand;
    private int dirt;
    private int clay;

    public PluginListener(GoldRush plugin) {
        this.plugin = plugin;
        // Frequencies are read once here, so later config edits have no effect on this listener.
        // Each must be positive because it becomes a bound for Random.nextInt.
        this.gravel = plugin.getConfig().getInt("Gravel Frequency");
        this.sand = plugin.getConfig().getInt("Sand Frequency");
        this.dirt = plugin.getConfig().getInt("Dirt Frequency");
        this.clay = plugin.getConfig().getInt("Clay Frequency");
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        ItemStack is = p.getItemInHand();
        Material hand = is.getType();
        Block clicked = event.getClickedBlock();
        // The clicked block is only used after this check confirms a block was right-clicked.
        if (hand == Material.BOWL && is.hasItemMeta() && event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            PlayerInventory tempInv = p.getInventory();

            if (is.getItemMeta().hasDisplayName() && is.getItemMeta().getDisplayName().contains("Goldpan")) {
                if (p.hasPermission("goldrush.pan")) {
                    // Both flowing and still water count, but only in the block directly above the
                    // clicked one.
                    if (event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.WATER || event.getClickedBlock().getRelative(BlockFace.UP).getType() == Material.STATIONARY_WATER) {

                        if (cooldown.containsKey(p.getName())) {
                            // Integer division truncates: 1999 ms after the last attempt gives 1,
                            // which is below 2, so the click is ignored. At 2000 ms it gives 2 and
                            // panning proceeds.
                            long diff = ((System.currentTimeMillis() - this.cooldown.get(p.getName())) / 1000);
                            if (diff < COOLDOWN_TIME) {
                                return;
                            }
                        }

                        // For "Goldpan 7 /10" this parses 7. The leading colour code stays
                        // attached to "Goldpan" at index 0.
                        int dura = Integer.parseInt(p.getItemInHand().getItemMeta().getDisplayName().split(" ")[1]);

                        String maxDurability = p.getItemInHand().getItemMeta().getDisplayName().split(" ")[2];

                        ItemStack pan = p.getItemInHand();

                        ItemMeta meta = pan.getItemMeta();
                        dura = dura - 1;
                        // maxDurability already starts with "/", so one space rebuilds the
                        // original layout, for example "Goldpan 6 /10".
                        meta.setDisplayName(ChatColor.AQUA + "Goldpan" + " " + dura + " " + maxDurability);
                        pan.setItemMeta(meta);
                        // Durability is spent before the block type is checked, so panning an
                        // unsupported block still wears the pan down.
                        if (dura <= 0) {
                            p.setItemInHand(null);
                            p.playSound(p.getLocation(), Sound.ITEM_BREAK, 1, 0);
                            p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, 5);
                        } else {
                            p.setItemInHand(pan);
                        }

                        if (clicked.getType().equals(Material.SAND) || clicked.getType().equals(Material.DIRT) || clicked.getType().equals(Material.GRAVEL) || clicked.getType().equals(Material.CLAY)) {
                            if (clicked.getType().equals(Material.SAND)) {

                                Random randomGenerator = new Random();
                                // nextInt(sand) yields 0 to sand-1, and adding 1 shifts this to 1
                                // to sand. The default of 3 gives 1 to 3 nuggets.
                                int randomInt = randomGenerator.nextInt(sand) + 1;
                                ItemStack gold = new ItemStack(Material.GOLD_NUGGET, randomInt);
                                p.sendMessage(ChatColor.GOLD + "You panned up " + ChatColor.AQUA + randomInt + " golden nuggets");
                                tempInv.addItem(gold);
                                p.updateInventory();
                            } else if (clicked.getType().equals(Material.DIRT)) {

                                Random randomGenerator = new Random();
                                int randomInt = randomGenerator.nextInt(dirt) + 1;
                                ItemStack gold = new ItemStack(Material.GOLD_NUGGET, randomInt);
                                p.sendMessage(ChatColor.GOLD + "You panned up " + ChatColor.AQUA + randomInt + " golden nuggets");
                                tempInv.addItem(gold);
                                p.updateInventory();
                            } else if (clicked.getType().equals(Material.GRAVEL)) {

                                Random randomGenerator = new Random();
                                int randomInt = randomGenerator.nextInt(gravel) + 1;
                                ItemStack gold = new ItemStack(Material.GOLD_NUGGET, randomInt);
                                p.sendMessage(ChatColor.GOLD + "You panned up " + ChatColor.AQUA + randomInt + " golden nuggets");
                                tempInv.addItem(gold);
                                p.updateInventory();
                            } else if (clicked.getType().equals(Material.CLAY)) {

                                Random randomGenerator = new Random();
                                // With the default clay frequency of 9, this gives 1 to 9 nuggets,
                                // the widest default range.
                                int randomInt = randomGenerator.nextInt(clay) + 1;
                                ItemStack gold = new ItemStack(Material.GOLD_NUGGET, randomInt);
                                p.sendMessage(ChatColor.GOLD + "You panned up " + ChatColor.AQUA + randomInt + " golden nuggets");
                                tempInv.addItem(gold);
                                p.updateInventory();
                            }
                        } else {
                            // Unsupported blocks only produce this message, but they still start
                            // the cooldown below.
                            p.sendMessage(ChatColor.AQUA + clicked.getType().toString() + ChatColor.GRAY + " is not available for panning");
                        }
                        // Stamped after every attempt that passed the water and cooldown checks,
                        // whether or not it yielded gold.
                        cooldown.put(p.getName(), System.currentTimeMillis());
                    }
                }
            }
        }
    }
}
