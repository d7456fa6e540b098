/*
 * Handles the cslist command by listing every color name that /cstop accepts, each name written in
 * its own color. A player with the customshutdown.cslist permission receives a written book
 * holding that list on one page. A player without that permission gets nothing back. Any other
 * sender, such as the console, gets the same list as one chat message with no permission check.
 */
package me.dorlania.customshutdown;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookExecutor implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the cslist label is handled; any other label falls through and still returns true,
		// so the server never prints usage text for this executor.
		if (label.equalsIgnoreCase("cslist")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
			
				if (p.hasPermission("customshutdown.cslist")) {
					ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
					BookMeta bmeta = (BookMeta) book.getItemMeta();
					bmeta.setAuthor("DevAuthor");
					bmeta.setTitle("CustomShutdown Colors");
					// These sixteen names are spelled exactly as ShutdownColorExecutor compares
					// them, so the book also serves as the list of valid first arguments for
					// /cstop.
					bmeta.addPage(ChatColor.AQUA + "aqua " +
					ChatColor.BLACK + "black " +
					ChatColor.BLUE + "blue " +
					ChatColor.DARK_AQUA + "darkaqua " +
					ChatColor.DARK_BLUE + "darkblue " +
					ChatColor.DARK_GRAY + "darkgray " +
					ChatColor.DARK_GREEN + "darkgreen " +
					ChatColor.DARK_PURPLE + "darkpurple " +
					ChatColor.DARK_RED + "darkred " +
					ChatColor.GOLD + "gold " +
					ChatColor.GRAY + "gray " +
					ChatColor.GREEN + "green " +
					ChatColor.LIGHT_PURPLE + "lightpurple " +
					ChatColor.RED + "red " +
					ChatColor.WHITE + "white " +
					ChatColor.YELLOW + "yellow");
					book.setItemMeta(bmeta);
					p.getInventory().addItem(book);
				}
			}
			else {
				sender.sendMessage(ChatColor.AQUA + "aqua " +
					ChatColor.BLACK + "black " +
					ChatColor.BLUE + "blue " +
					ChatColor.DARK_AQUA + "darkaqua " +
					ChatColor.DARK_BLUE + "darkblue " +
					ChatColor.DARK_GRAY + "darkgray " +
					ChatColor.DARK_GREEN + "darkgreen " +
					ChatColor.DARK_PURPLE + "darkpurple " +
					ChatColor.DARK_RED + "darkred " +
					ChatColor.GOLD + "gold " +
					ChatColor.GRAY + "gray " +
					ChatColor.GREEN + "green " +
					ChatColor.LIGHT_PURPLE + "lightpurple " +
					ChatColor.RED + "red " +
					ChatColor.WHITE + "white " +
					ChatColor.YELLOW + "yellow");
			}
		}
		return true;
	}

}
