// Stand-in for the Bukkit server API, not the real one: the item types that the plug-in uses.
package org.bukkit;

public enum Material {
	WRITTEN_BOOK
}
