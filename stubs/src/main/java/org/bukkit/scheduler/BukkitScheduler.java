// Stand-in for the Bukkit server API, not the real one: counts ticks and runs delayed tasks on them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(long tick, Runnable runnable) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	/** Runs the task once, delay ticks from now; a delay of 0 or less means the next tick. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(currentTick + Math.max(delay, 1), task));
		return ++lastId;
	}

	/** Moves on one tick and runs the tasks due on it, in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (Task task : List.copyOf(tasks)) {
			if (task.tick() == currentTick) {
				tasks.remove(task);
				task.runnable().run();
			}
		}
	}
}
