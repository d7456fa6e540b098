// Stand-in for the Bukkit server API, not the real one: who types a command; as it is, the console,
// which has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Kept, and printed for a person to follow. */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
