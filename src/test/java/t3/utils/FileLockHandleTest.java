/*
 * Checks that FileLockHandle.acquire locks a directory through a .lock file in it. It waits up to
 * the timeout in milliseconds while another handle holds the lock, and returns null if the lock
 * stays taken.
 */
package t3.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileLockHandleTest {

    @TempDir
    Path dir;

    @Test
    void acquireTimeoutReleaseAndDelete() throws Exception {
        File lockFile = dir.resolve(".lock").toFile();
        // A timeout of 0 still tries once.
        FileLockHandle first = FileLockHandle.acquire(dir.toFile(), 0);
        assertNotNull(first);
        assertTrue(lockFile.exists());

        long start = System.currentTimeMillis();
        // While first holds the lock, a 200 ms timeout has to wait at least that long before
        // returning null.
        assertNull(FileLockHandle.acquire(dir.toFile(), 200));
        assertTrue(System.currentTimeMillis() - start >= 200);
        assertNull(FileLockHandle.acquire(dir.toFile(), 0));

        // releaseLock frees the lock but leaves the file in place; releaseAndDelete also removes
        // the file.
        first.releaseLock();
        FileLockHandle second = FileLockHandle.acquire(dir.toFile(), 0);
        assertNotNull(second);
        second.releaseAndDelete();
        assertFalse(lockFile.exists());
    }
}
