/*
 * Maps each error to a Flowable timer, so whatever subscribes to the result waits before going on.
 * Kind 0 waits 3 seconds and kind 1 waits 10. The error is only null-checked, a null error throws
 * through throwJavaNpe, and other kinds throw NullPointerException.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RetryDelayMapper<T, R> implements Function {
    public final int kind;
    /**
     * Shared 3-second instance; longDelay is the 10-second one.
     */
    public static final RetryDelayMapper shortDelay = new RetryDelayMapper(0);
    public static final RetryDelayMapper longDelay = new RetryDelayMapper(1);

    public RetryDelayMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object error) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                if (error != null) {
                    // Flowable.timer emits a single 0L after the delay on RxJava's computation
                    // scheduler and then completes.
                    return Flowable.timer(10L, TimeUnit.SECONDS);
                }
                Intrinsics.throwJavaNpe("it");
                throw null;
            }
            throw null;
        }
        if (error != null) {
            return Flowable.timer(3L, TimeUnit.SECONDS);
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
