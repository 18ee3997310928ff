// Stand-in for the Bukkit API: a player's inventory as a list of stacks. A stack without meta joins
// one of its material; there is no stack size limit.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack same = null;
			for (ItemStack held : contents) {
				if (held.getType() == item.getType() && !held.hasItemMeta() && !item.hasItemMeta()) {
					same = held;
				}
			}
			if (same == null) {
				contents.add(item.clone());
			} else {
				same.setAmount(same.getAmount() + item.getAmount());
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}
}
