// Server API stand-in (see README): timers on one scheduler thread.
package org.bukkit.scheduler;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Server scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    /** Runs run() after delay ticks, then every period ticks (a tick is 50 ms), until cancel(). */
    public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
        scheduler.scheduleAtFixedRate(() -> {
            run();
            if (cancelled) {
                // A periodic task that throws is not run again.
                throw new CancellationException();
            }
        }, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }
}
