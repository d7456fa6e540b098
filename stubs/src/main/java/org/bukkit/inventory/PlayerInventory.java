// Stand-in for the Bukkit server API, not the real one: the items a player holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final String owner;
	private final List<ItemStack> items = new ArrayList<>();

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... added) {
		for (ItemStack item : added) {
			items.add(item);
			System.out.println(owner + " got " + item.getItemMeta());
		}
	}

	public List<ItemStack> getItems() {
		return items;
	}
}
