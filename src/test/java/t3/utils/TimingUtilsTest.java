/*
 * Checks three timing helpers: DelayedRunner's debouncing, ScheduledMessageQueue's ordering and
 * blocking poll, and FutureUtils.whenAllDone. The tests use real sleeps, so their margins decide
 * how slow a machine can be before they fail.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import com.google.common.util.concurrent.ListenableFuture;

class TimingUtilsTest {

    @Test
    void delayedRunnerRunsOnceAfterTheLastSchedule() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // Each schedule call restarts the 300 ms delay. Five calls 20 ms apart stay inside it, so
        // nothing runs until 300 ms after the last call.
        DelayedRunner runner = new DelayedRunner(runs::incrementAndGet, 300, "test-delayed-runner");
        for (int i = 0; i < 5; i++) {
            runner.schedule();
            Thread.sleep(20);
        }
        assertEquals(0, runs.get());
        // The 700 ms wait leaves room past the delay and shows that the task ran just once.
        Thread.sleep(700);
        assertEquals(1, runs.get());
    }

    @Test
    void queueDeliversByDueTimeThenInsertionOrder() {
        ScheduledMessageQueue queue = new ScheduledMessageQueue();
        Instant now = Instant.now();
        // The items are put out of order; poll returns them by due time, and items with the same
        // instant come out in the order they were put.
        queue.put(now.plusMillis(50), "later");
        queue.put(now, "first");
        queue.put(now, "second");
        queue.put(now.minusMillis(10), "earliest");
        assertEquals("earliest", queue.poll(0));
        assertEquals("first", queue.poll(0));
        assertEquals("second", queue.poll(0));
        // Not due yet: a zero timeout gives null, a long enough one waits for it.
        assertNull(queue.poll(0));
        assertEquals("later", queue.poll(1000));
        // The queue is empty by now, so a 20 ms poll times out and returns null.
        assertNull(queue.poll(20));
    }

    @Test
    void queuePollWakesForAnItemPutWhileWaiting() throws Exception {
        ScheduledMessageQueue queue = new ScheduledMessageQueue();
        // This poll starts on another thread before anything is queued, and it has to wake when
        // the item arrives, well inside its 2000 ms timeout.
        CompletableFuture<Object> polled = CompletableFuture.supplyAsync(() -> queue.poll(2000));
        Thread.sleep(50);
        queue.putAfterDelay(0, "msg");
        assertEquals("msg", polled.get(1, TimeUnit.SECONDS));
    }

    @Test
    void whenAllDoneWaitsForEveryFutureWhateverItsOutcome() throws Exception {
        CompletableFuture<String> ok = new CompletableFuture<>();
        CompletableFuture<String> failed = new CompletableFuture<>();
        CompletableFuture<String> cancelled = new CompletableFuture<>();
        // The combined future completes only when all three inputs are done, whether they
        // completed, failed or were cancelled.
        ListenableFuture<Void> all = FutureUtils.whenAllDone(List.of(ok, failed, cancelled));
        ok.complete("x");
        failed.completeExceptionally(new IllegalStateException());
        Thread.sleep(50);
        assertFalse(all.isDone());
        cancelled.cancel(true);
        // The combined future yields null instead of failing, even though one input failed.
        assertNull(all.get(2, TimeUnit.SECONDS));
    }
}
