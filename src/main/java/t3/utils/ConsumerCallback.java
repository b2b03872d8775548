/*
 * Adapts two plain consumers to Guava's FutureCallback, sending a successful result, which may be
 * null, to the first and the failure's Throwable to the second.
 */
package t3.utils;

import com.google.common.util.concurrent.FutureCallback;

import java.util.function.Consumer;

import javax.annotation.Nullable;

class ConsumerCallback implements FutureCallback {

    final Consumer onSuccessConsumer;
    final Consumer onFailureConsumer;

    ConsumerCallback(Consumer onSuccessConsumer, Consumer onFailureConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onFailureConsumer = onFailureConsumer;
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        onSuccessConsumer.accept(result);
    }

    @Override
    public void onFailure(Throwable t) {
        onFailureConsumer.accept(t);
    }
}
