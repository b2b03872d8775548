package t3.utils;

import java.util.TimerTask;

/**
 * The timer task of a DelayedRunner: runs the runner's task while holding its timerLock.
 */
class DelayedTask extends TimerTask {

    final DelayedRunner runner;

    DelayedTask(DelayedRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        synchronized (runner.timerLock) {
            runner.task.run();
        }
    }
}
