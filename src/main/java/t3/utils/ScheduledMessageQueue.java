/*
 * Holds messages until their due time and hands them out one at a time. put files a message under
 * a due instant, and poll waits up to a timeout for the earliest message that is due. One lock
 * guards all state. Each put signals a condition, so a waiting poll re-checks the head, which may
 * now be an earlier message.
 */
package t3.utils;

import java.time.Instant;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.tuple.Triple;

public final class ScheduledMessageQueue {

    /**
     * Serves as a tie-breaker, so messages due in the same millisecond leave in insertion order;
     * it is only changed under the lock.
     */
    private long sequence = 0;
    // Ordered by due time, then by insertion sequence
    private final PriorityQueue<Triple<Long, Long, Object>> queue =
            new PriorityQueue<>(Comparator.<Triple<Long, Long, Object>, Long>comparing(Triple::getMiddle).
                    thenComparing(Triple::getLeft));

    private final Lock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();

    public void put(Instant time, Object o) {
        lock.lock();
        try {
            // Stored as (sequence, due epoch millis, message).
            queue.add(Triple.of(sequence++, time.toEpochMilli(), o));
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    public void putAfterDelay(long delay, Object o) {
        put(Instant.now().plusMillis(delay), o);
    }

    /**
     * Returns null on timeout, on interrupt, or at once for a negative timeout. For example, with
     * 500 ms and a message due in 200 ms, the wait lasts about 200 ms and the message is returned;
     * if it is due in 800 ms, the wait is capped at 500 ms and null comes back.
     */
    public Object poll(long timeoutMillis) {
        long startTime = Instant.now().toEpochMilli();
        long timeout = startTime + timeoutMillis;

        long now = startTime;

        while (now <= timeout) {
            lock.lock();
            try {
                Triple<Long, Long, Object> top = queue.peek();
                if (top == null) { // Queue is empty
                    try {
                        awaitMillis(timeout - now);
                    } catch (InterruptedException e) {
                        // Just return null, no need to rethrow as we're not declaring any exceptions
                        return null;
                    }
                } else { // Check top of queue
                    Long topTime = top.getMiddle();
                    if (topTime <= now) {
                        if (top != queue.poll())
                            throw new IllegalStateException();
                        return top.getRight();
                    } else {
                        try {
                            awaitMillis(Math.min(topTime, timeout) - now);
                        } catch (InterruptedException e) {
                            // Just return null, no need to rethrow as we're not declaring any exceptions
                            return null;
                        }
                    }
                }
            } finally {
                lock.unlock();
                // The clock is re-read after each pass, once the lock is released, so the loop
                // test and due check use the time after waiting.
                now = Instant.now().toEpochMilli();
            }
        }

        return null;
    }

    private void awaitMillis(long millis) throws InterruptedException {
        notEmpty.await(millis, TimeUnit.MILLISECONDS);
    }

    public void clear() {
        lock.lock();
        try {
            this.queue.clear();
        } finally {
            lock.unlock();
        }
    }
}
