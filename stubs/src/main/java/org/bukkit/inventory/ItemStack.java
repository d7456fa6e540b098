// Stand-in for the Bukkit server API, not the real one: an item, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private ItemMeta meta;

	/** The written book is the only material of this stand-in. */
	public ItemStack(Material type) {
	}

	/** A blank BookMeta until one is set: a change counts once given to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? new BookMeta() : meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
}
