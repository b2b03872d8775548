package t3.utils;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.StandardOpenOption;
import java.time.Instant;

/**
 * Handle for a file lock. The lock is released when the handle is closed. See class {@link FileLock} for information about the guarantees and
 * platform dependencies for file locking.
 *
 */
public class FileLockHandle implements AutoCloseable {

    final private File lockFile;
    final private FileChannel channel;
    final private FileLock fileLock;

    private FileLockHandle(File lockFile, FileChannel channel, FileLock fileLock) {
        this.lockFile = lockFile;
        this.channel = channel;
        this.fileLock = fileLock;
    }

    public FileChannel getChannel() {
        return this.channel;
    }

    /**
     * Releases the lock and closes the channel.
     */
    public void releaseLock() throws IOException {
        // The channel is closed in finally, even if release throws.
        try {
            fileLock.release();
        } finally {
            channel.close();
        }
    }

    /**
     * {@link AutoCloseable} implementation that simply releases the lock.
     *
     * @see #releaseLock()
     */
    @Override
    public void close() throws Exception {
        releaseLock();
    }

    /**
     * Releases the lock and deletes the lock file.
     */
    public void releaseAndDelete() throws Exception {
        // The lock is released before deleting, so another process can lock the file in between.
        // Files.delete throws if the file is already gone.
        releaseLock();
        Files.delete(lockFile.toPath());
    }

    /**
     * Attempts to acquire a lock on the given file. The method returns after either acquiring the lock or reaching a timeout.
     *
     * @param lockFile      The file used for the lock.
     * @param timeoutMillis Maximum allowed waiting time. Use a negative value to wait indefinitely.
     * @param openOptions   Options to use when opening the file.
     * @return Instance of {@link FileLockHandle} if the lock was successfully acquired, or null if the method has timed out.
     * @see FileLock#isValid()
     */
    @SuppressWarnings("BusyWait")
    public static FileLockHandle acquire(File lockFile, long timeoutMillis, OpenOption... openOptions) throws Exception {
        long startTime = Instant.now().toEpochMilli();
        // -1 means no deadline. With a timeout of 0 the deadline is the start time, so attempts
        // repeat only until the clock passes it.
        long timeout = timeoutMillis >= 0 ? startTime + timeoutMillis : -1L;

        // The channel is opened once and reused for every attempt. tryLock takes an exclusive
        // lock, so the options must allow writing.
        FileChannel channel = FileChannel.open(lockFile.toPath(), openOptions);
        FileLock lock = null;

        while (true) {
            try {
                // A null result means another process holds the lock. OverlappingFileLockException
                // means this JVM already holds an overlapping lock; both lead to a retry.
                lock = channel.tryLock();
            } catch (OverlappingFileLockException ignored) {
                // ignore
            } catch (IOException e) {
                // Closed before rethrowing so the failed attempt leaves no open channel.
                channel.close();
                throw e;
            }
            if (lock != null) { // Lock acquired
                return new FileLockHandle(lockFile, channel, lock);
            } else { // lock is null
                // Lock not acquired, check timeout
                long now = Instant.now().toEpochMilli();
                // Strict comparison: an attempt exactly at the deadline still retries.
                if (timeout >= 0 && now > timeout) { // timeout has been specified, but has now passed. Forget it!
                    channel.close();
                    return null;
                } else { // run another iteration of the acquire loop
                    // Build a dampened sleep time based on the total time waiting so far
                    long runningTime = now - startTime;

                    // Resulting sleep: under 100 ms 10 ms, then 100 ms, from 1 s 250 ms, from 3 s
                    // 1000 ms. Example: waiting 1.5 s gives 250 ms.
                    long sleep = 10L; // Run immediately and for the first 100 ms...
                    if (runningTime >= 100) { // After 100 ms -> 100 ms sleep
                        sleep = 100L;
                    }
                    if (runningTime >= 1000) { // After a full second -> sleep for a (quarter) second
                        sleep = 250L;
                    }
                    if (runningTime >= 3000) { // After 3 seconds -> sleep for a full second
                        sleep = 1000L;
                    }

                    if (timeout >= 0) {
                        // depending on the remaining time, make sure we don't oversleep
                        sleep = Math.min(sleep, timeout - now);
                    }

                    try {
                        // then sleep and try again
                        Thread.sleep(sleep);
                    } catch (InterruptedException e) {
                        // The channel is closed before the interrupt propagates.
                        channel.close();
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Acquire a lock using a .lock file in the specified directory. Convenience method for locking the contents of a directory.
     * <p>
     * This uses {@link StandardOpenOption#CREATE}, so needs write access in the directory.
     *
     * @param directory     The directory to lock (a file called ".lock" in this directory will be created)
     * @param timeoutMillis Maximum time to wait
     * @return null if the method timed out before acquiring the lock, non-null if successful
     * @throws Exception if an error occurs opening the channel, or locking is interrupted
     * @see #acquire(File, long, OpenOption...)
     */
    public static FileLockHandle acquire(File directory, long timeoutMillis) throws Exception {
        // The directory must already exist; only the ".lock" file is created.
        return acquire(new File(directory, ".lock"), timeoutMillis, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.SYNC);
    }
}
