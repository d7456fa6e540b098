// Stand-in for the Bukkit server API, not the real one: static access to the running server.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	static void setServer(Server running) {
		server = running;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static void shutdown() {
		server.shutdown();
	}
}
