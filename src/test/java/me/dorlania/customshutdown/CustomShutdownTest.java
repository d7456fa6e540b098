/*
 * Tests the CustomShutdown plug-in end to end: each test starts it on a fresh Server rooted in a
 * temporary folder, dispatches command lines, advances time with scheduler ticks, and checks
 * messages, kick reasons, inventories, config.yml and the static Main.prefix. Restarting within a
 * test reuses the folder, so a config.yml written between starts is what the next enable reads.
 */
package me.dorlania.customshutdown;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class CustomShutdownTest {
	private static final String PREFIX = "§b[CustomShutdown]";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private CommandSender console;

	// The stand-in server loads the plug-in from its plugin.yml, as the start does.
	private void start() throws Exception {
		// Constructing a Server also makes it the one Bukkit.getServer returns, so the plug-in's
		// broadcasts and shutdown reach this instance.
		server = new Server(folder.getRoot());
		server.load(getClass().getClassLoader());
		console = server.getConsoleSender();
	}

	/**
	 * This is the config.yml that enable creates and csreload reads, in the plug-in's data folder
	 * under the temporary root.
	 */
	private File config() {
		return new File(folder.getRoot(), "CustomShutdown/config.yml");
	}

	private String read() throws Exception {
		return Files.readString(config().toPath());
	}

	private void write(String text) throws Exception {
		Files.writeString(config().toPath(), text);
	}

	private Object prefixInFile() throws Exception {
		return new Yaml().<Map<String, Object>>load(read()).get("Prefix");
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.getScheduler().tick();
		}
	}

	private static String last(CommandSender sender) {
		return sender.getMessages().get(sender.getMessages().size() - 1);
	}

	@Test
	public void enableCreatesTheConfigOrResolvesItsPrefix() throws Exception {
		start();
		assertTrue(read().startsWith("# Chat colors available by using the §\u00a0symbol."));
		assertEquals(PREFIX, prefixInFile());
		// config.yml, then the prefix resolved and the one in the file after the start
		String[][] cases = { { "Prefix: '&6[Shop]'", "&6[Shop]", "&6[Shop]" }, { "Prefix: ''", PREFIX, "" },
				{ "Other: 1", PREFIX, PREFIX } };
		// Each row rewrites the file and restarts: a set prefix is kept untranslated, an empty one
		// falls back to PREFIX in memory only, and a missing one is written in.
		for (String[] c : cases) {
			write(c[0]);
			start();
			assertEquals(c[1], Main.prefix);
			assertEquals(c[2], prefixInFile());
		}
	}

	@Test
	public void cstopWarnsThenKicksEveryoneAndShutsDown() throws Exception {
		start();
		Player alex = server.join("Alex");
		Player bob = server.join("Bob");
		server.dispatch(console, "cstop red 2 Back soon");
		assertEquals(List.of(PREFIX + " §cServer shutting down in 2 seconds!"), alex.getMessages());
		assertEquals(alex.getMessages(), bob.getMessages());
		// Two seconds is 40 ticks: the kick is due on the 40th, so after 39 nobody has been
		// kicked.
		ticks(39);
		assertNull(alex.getKickReason());
		ticks(1);
		assertEquals("§cBack soon ", alex.getKickReason());
		assertEquals("§cBack soon ", bob.getKickReason());
		assertTrue(server.isStopped());
		// Shutdown disables the plug-in, which leaves Main.prefix null.
		assertNull(Main.prefix);
	}

	@Test
	public void cstopWithoutDelayKicksOnTheNextTickWithoutWarning() throws Exception {
		start();
		Player alex = server.join("Alex");
		// Zero seconds still waits one tick; no warning is sent, and without message words the
		// reason is Server Closed in gold.
		server.dispatch(console, "cstop gold 0");
		ticks(1);
		assertEquals(List.of(), alex.getMessages());
		assertEquals("§6Server Closed", alex.getKickReason());
	}

	@Test
	public void cstopReportsErrorsAndSchedulesNothing() throws Exception {
		start();
		Player op = server.join("Op");
		Player guest = server.join("Guest");
		op.setOp(true);
		String[][] cases = { { "cstop purple x", "purple is not a recognized color type!" },
				{ "cstop red x", "x is not a recognized number!" },
				{ "cstop red", "Usage: /cstop <color> <seconds> [message]" } };
		// The console gets each error plain, an operator gets it in red.
		for (String[] c : cases) {
			server.dispatch(console, c[0]);
			assertEquals(c[1], last(console));
			server.dispatch(op, c[0]);
			assertEquals("§c" + c[1], last(op));
		}
		server.dispatch(guest, "cstop red 1");
		assertEquals("§cYou don't have access to this command!", last(guest));
		// 21 ticks outlast the 20 a one-second delay would need, so nothing was scheduled.
		ticks(21);
		assertFalse(server.isStopped());
	}

	@Test
	public void cslistGivesOperatorsABookAndTheConsoleALine() throws Exception {
		start();
		Player op = server.join("Op");
		Player guest = server.join("Guest");
		op.setOp(true);
		for (CommandSender sender : List.of(op, guest, console)) {
			server.dispatch(sender, "cslist");
		}
		// Colors are listed by name without underscores, in alphabetical order, each written in
		// its own color.
		String names = "§baqua §0black §9blue §3darkaqua §1darkblue §8darkgray §2darkgreen §5darkpurple §4darkred "
				+ "§6gold §7gray §agreen §dlightpurple §cred §fwhite §eyellow";
		BookMeta book = (BookMeta) op.getInventory().getItems().get(0).getItemMeta();
		assertEquals("CustomShutdown Colors", book.getTitle());
		assertEquals("DevAuthor", book.getAuthor());
		assertEquals(List.of(names), book.getPages());
		assertEquals(List.of(), guest.getInventory().getItems());
		assertEquals(List.of(), guest.getMessages());
		assertEquals(List.of(names), console.getMessages());
	}

	@Test
	public void csreloadReadsTheConfigAndItsPrefixOrCreatesIt() throws Exception {
		start();
		write("Prefix: '&6[Shop]'");
		server.dispatch(console, "csreload");
		assertEquals("§cCustomShutdown configuration file reloaded sucessfully!", last(console));
		assertEquals("&6[Shop]", prefixInFile());
		assertEquals("&6[Shop]", Main.prefix);
		config().delete();
		server.dispatch(console, "csreload");
		assertEquals("§cCustomShutdown did not find a configuration file to reload, creating one.", last(console));
		// A reload without a file writes an empty config.yml rather than the commented default
		// from enable.
		assertEquals("", read());
		// That empty file has no Prefix, so the reload falls back to PREFIX.
		server.dispatch(console, "csreload");
		assertEquals(PREFIX, Main.prefix);
	}
}
