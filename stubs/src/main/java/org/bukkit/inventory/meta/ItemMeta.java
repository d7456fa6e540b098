// Stand-in for the Bukkit server API, not the real one: what an item carries beside its type.
package org.bukkit.inventory.meta;

public abstract class ItemMeta {
}
