/*
 * Combines JDK futures into one Guava future that completes with null after every input has
 * finished, whatever the outcome, since listeners run on success, failure and cancellation alike.
 */
package t3.utils;

import com.google.common.util.concurrent.JdkFutureAdapters;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class FutureUtils {

    public static ListenableFuture<Void> whenAllDone(Collection<? extends Future<?>> futures) {

        List<ListenableFuture<?>> listenable = futures.stream().<ListenableFuture<?>>map(JdkFutureAdapters::listenInPoolThread).collect(Collectors.toList());

        SettableFuture<Void> resultFuture = SettableFuture.create();
        // Counts down once per finished input; the listener that reaches zero completes the result
        // and shuts down the single-thread executor the listeners ran on.
        AtomicInteger remainingListeners = new AtomicInteger(listenable.size());
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        for (ListenableFuture<?> future : listenable) {
            future.addListener(() -> {
                if (remainingListeners.decrementAndGet() == 0) {
                    resultFuture.set(null);
                    executorService.shutdown();
                }
            }, executorService);
        }

        return resultFuture;
    }

}
