// Stand-in for the Bukkit server API, not the real one: an item, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private ItemMeta meta;

	/** The written book is the only material of this stand-in, so its meta is a BookMeta. */
	public ItemStack(Material type) {
		meta = new BookMeta();
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
}
