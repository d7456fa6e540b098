// Stand-in for the Bukkit server, not the real one: its console, with the plug-in jar named by the
// first argument (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

public final class ServerConsole {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		URL jar = new File(args[0]).toURI().toURL();
		server.load(new URLClassLoader(new URL[] { jar }, ServerConsole.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// 20 ticks a second; the lines typed since the last tick run first.
		while (!server.isStopped()) {
			Thread.sleep(50);
			while (in.ready() && !server.isStopped()) {
				run(server, in.readLine());
			}
			if (!server.isStopped()) {
				server.getScheduler().tick();
			}
		}
	}

	private static void run(Server server, String line) {
		System.out.println("> " + line);
		String[] words = line.split(" ", 3);
		switch (words[0]) {
		case "join" -> server.join(words[1]);
		case "op" -> server.getPlayer(words[1]).setOp(true);
		case "as" -> server.dispatch(server.getPlayer(words[1]), words[2]);
		case "stop" -> server.shutdown();
		default -> server.dispatch(server.getConsoleSender(), line);
		}
	}
}
