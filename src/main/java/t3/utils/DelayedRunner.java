package t3.utils;

import java.util.Timer;

/**
 * Simple utility for delayed task execution. Reset the timer with {@link #schedule()}.
 */
public class DelayedRunner {

    final Runnable task;
    private final long delayMillis;
    private final String timerName;
    private Timer timer;
    final Object timerLock = new Object();

    public DelayedRunner(Runnable task, long delayMillis, String timerName) {
        this.task = task;
        this.delayMillis = delayMillis;
        this.timerName = timerName;
    }

    /**
     * Each call cancels any pending timer and starts a new one, so only the latest call's timer
     * stays live. Calls are serialized, so two threads never replace the same timer.
     */
    public synchronized void schedule() {

        if (timer != null) {
            timer.cancel();
        }

        DelayedTask delayedRunTask = new DelayedTask(this);

        // A daemon timer, so a pending run does not keep the JVM alive.
        timer = new Timer(this.timerName, true);
        timer.schedule(delayedRunTask, delayMillis);

    }

}
