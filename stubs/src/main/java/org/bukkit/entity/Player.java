// Stand-in for the Bukkit server API, not the real one: a player on the server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory;
	private boolean op;
	private String kickReason;

	public Player(String name) {
		super(name);
		inventory = new PlayerInventory(name);
	}

	/** A permission that no plugin.yml declares is an operator's alone. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void kickPlayer(String reason) {
		kickReason = reason;
		Bukkit.getServer().quit(this);
		System.out.println(getName() + " was kicked: " + reason);
	}

	public String getKickReason() {
		return kickReason;
	}
}
