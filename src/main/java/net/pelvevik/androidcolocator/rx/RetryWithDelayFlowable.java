/*
 * Handler for Flowable.retryWhen. Each error from the source is logged with a fixed message and
 * turned into a timer; when the timer fires after delayMillis, retryWhen resubscribes to the
 * source. Every error maps to a new timer, so the retries stop only when the downstream cancels.
 */
package net.pelvevik.androidcolocator.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;

public final class RetryWithDelayFlowable implements Function<Flowable<? extends Throwable>, Flowable<?>> {
    private final long delayMillis;
    private final String errorLogMessage;

    // Bit 2 of the mask selects the default log message.
    public /* synthetic */ RetryWithDelayFlowable(long delayMillis, String errorLogMessage, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read. Example: delayMillis 500 with mask 2 gives the message "Error
        // occured in the flowable. Retrying in 500 millis".
        this(delayMillis, (mask & 2) != 0 ? "Error occured in the flowable. Retrying in " + delayMillis + " millis" : errorLogMessage);
    }

    public RetryWithDelayFlowable(long delayMillis, String errorLogMessage) {
        Intrinsics.checkNotNullParameter(errorLogMessage, "errorLogMessage");
        this.delayMillis = delayMillis;
        this.errorLogMessage = errorLogMessage;
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> attempts) {
        Intrinsics.checkNotNullParameter(attempts, "attempts");
        // The single value each timer emits is what signals retryWhen to resubscribe; the value
        // itself does not matter.
        Flowable<?> flatMap = attempts.flatMap(throwable -> logAndDelay(this, throwable));
        Intrinsics.checkNotNullExpressionValue(flatMap, "attempts\n                .flatMap { throwable ->\n                    Timber.e(throwable, errorLogMessage)\n                    Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS)\n                }");
        return flatMap;
    }

    private static final Publisher logAndDelay(RetryWithDelayFlowable retryWithDelayFlowable, Throwable throwable) {
        Intrinsics.checkNotNullParameter(retryWithDelayFlowable, "this$0");
        // The error is logged before the wait starts, so each failed attempt is recorded even if
        // the subscription is cancelled during the delay.
        Logger.error(throwable, retryWithDelayFlowable.errorLogMessage);
        return Flowable.timer(retryWithDelayFlowable.delayMillis, TimeUnit.MILLISECONDS);
    }
}
