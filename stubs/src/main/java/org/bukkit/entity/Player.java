// Stand-in for the Bukkit server API, not the real one: a player on the server.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final Server server;
	private final PlayerInventory inventory;
	private boolean op;
	private String kickReason;

	public Player(String name, Server server) {
		super(name);
		this.server = server;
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

	/** The player leaves the server, with the reason. */
	public void kickPlayer(String reason) {
		kickReason = reason;
		server.quit(this);
		System.out.println(getName() + " was kicked: " + reason);
	}

	public String getKickReason() {
		return kickReason;
	}
}
