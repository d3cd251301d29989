/*
 * Static helpers that turn values, Play Core Tasks, relays and disposables into RxJava 3 types or
 * answers. They also add operators: emit an item before an error, flatMap only on a condition, map
 * while dropping nulls, retry after a delay, and turn a Maybe into an Optional Single. Each public
 * method stands alone, and the private helpers hold the lambda bodies. The $default variants fill
 * in omitted trailing arguments from a bit mask, then delegate.
 */
package net.pelvevik.androidcolocator.rx;

import com.google.android.play.core.tasks.Task;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import com.apollographql.apollo.api.internal.Optional;
import com.jakewharton.rxrelay3.Relay;
import io.reactivex.rxjava3.disposables.Disposable;

public final class RxExtensionsKt {

    /**
     * Picks the value if it is non-null, else the default if that is non-null, else a Single that
     * fails with NoSuchElementException. Example: (3, 5) emits 3, (null, 5) emits 5, and (null,
     * null) errors.
     */
    public static final <T> Single<T> asSingleOrDefault(T value, T defaultValue) {
        if (value == null) {
            if (defaultValue != null) {
                Single<T> just = Single.just(defaultValue);
                Intrinsics.checkNotNullExpressionValue(just, "{\n            Single.just(defaultValue)\n        }");
                return just;
            }
            Single<T> error = Single.error(new NoSuchElementException("Null value passed to asSingle(..)"));
            Intrinsics.checkNotNullExpressionValue(error, "{\n            Single.error(NoSuchElementException(\"Null value passed to asSingle(..)\"))\n        }");
            return error;
        }
        Single<T> just2 = Single.just(value);
        Intrinsics.checkNotNullExpressionValue(just2, "just(this)");
        return just2;
    }

    // Bit 1 of the mask means no default value was given.
    public static /* synthetic */ Single asSingleOrDefault$default(Object value, Object defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            defaultValue = null;
        }
        return asSingleOrDefault(value, defaultValue);
    }

    public static final <T> Single<T> asSingle(Task<T> task) {
        Intrinsics.checkNotNullParameter(task, "<this>");
        // The listeners are attached inside create, so each subscription adds its own pair to the
        // same Task. The Single ends with whichever outcome the task reports.
        Single<T> create = Single.create(emitter -> bindTaskListeners(task, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    addOnSuccessListener { result -> emitter.onSuccess(result) }\n    addOnFailureListener { e -> emitter.onError(e) }\n}");
        return create;
    }

    private static final void bindTaskListeners(Task task, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(task, "$this_asSingle");
        task.addOnSuccessListener(result -> emitSuccess(emitter, result));
        task.addOnFailureListener(e -> emitError(emitter, e));
    }

    private static final void emitSuccess(SingleEmitter singleEmitter, Object result) {
        // RxJava 3 rejects null, so a null task result reaches the subscriber as an error rather
        // than a success.
        singleEmitter.onSuccess(result);
    }

    private static final void emitError(SingleEmitter singleEmitter, Exception e) {
        singleEmitter.onError(e);
    }

    public static final <T> Observable<T> onErrorEmitItemThenError(Observable<T> source, T item) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // On error, the source is replaced by a new Observable that emits item once and then the
        // original error. Subscribers see one fallback value and still get the failure. Items
        // emitted before the error pass through unchanged.
        Observable<T> onErrorResumeNext = source.onErrorResumeNext(t -> resumeWithItemThenError(item, t));
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "this.onErrorResumeNext { t: Throwable ->\n    return@onErrorResumeNext Observable.create { emitter ->\n        emitter.onNext(item)\n        emitter.onError(t)\n    }\n}");
        return onErrorResumeNext;
    }

    private static final ObservableSource resumeWithItemThenError(Object item, Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return Observable.create(emitter -> emitItemThenError(item, t, emitter));
    }

    private static final void emitItemThenError(Object item, Throwable t, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(t, "$t");
        // onNext comes before onError so that the fallback item arrives ahead of the terminal
        // error.
        emitter.onNext(item);
        emitter.onError(t);
    }

    /**
     * Tests the predicate on each item. Items that fail the predicate pass
     * through unchanged. Items that match are replaced by the Single the mapper returns, which
     * must be of the same type.
     */
    public static final <T> Single<T> flatMapIf(Single<T> single, Function1<? super T, Boolean> predicate, Function1<? super T, ? extends SingleSource<T>> mapper) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Single<T> flatMap = single.flatMap(item -> mapIfMatching(predicate, mapper, item));
        Intrinsics.checkNotNullExpressionValue(flatMap, "this.flatMap { item ->\n        if (!predicate(item)) {\n            Single.just(item)\n        } else {\n            mapper(item)\n        }\n    }");
        return flatMap;
    }

    private static final SingleSource mapIfMatching(Function1 predicate, Function1 mapper, Object item) {
        Intrinsics.checkNotNullParameter(predicate, "$predicate");
        Intrinsics.checkNotNullParameter(mapper, "$mapper");
        // Example: with predicate x > 0, item 3 is replaced by the mapper's Single and item -1 is
        // emitted as it is. The predicate result is unboxed, so it must not be null.
        if (!((Boolean) predicate.invoke(item)).booleanValue()) {
            return Single.just(item);
        }
        return (SingleSource) mapper.invoke(item);
    }

    /**
     * Returns the receiver itself, because the relay is already an Observable.
     */
    public static final <T> Observable<T> getAsObservable(Relay<T> relay) {
        Intrinsics.checkNotNullParameter(relay, "<this>");
        return relay;
    }

    /**
     * A null receiver counts as disposed.
     */
    public static final boolean isNullOrEmpty(Disposable disposable) {
        if (disposable == null) {
            return true;
        }
        return disposable.isDisposed();
    }

    public static final <T, R> Observable<R> mapNotNull(Observable<T> source, Function1<? super T, ? extends R> mapper) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Each item is mapped, and null results are dropped because RxJava forbids null items.
        // just and empty complete at once, so the order is kept. Example: items 1, 2, 3 with a
        // mapper that returns null for 2 give 1 and 3.
        Observable<R> flatMap = source.flatMap(it -> mapToObservable(mapper, it));
        Intrinsics.checkNotNullExpressionValue(flatMap, "this.flatMap {\n        val mapped = mapper(it)\n        return@flatMap if (mapped != null) {\n            Observable.just(mapped)\n        } else {\n            Observable.empty()\n        }\n    }");
        return flatMap;
    }

    private static final ObservableSource mapToObservable(Function1 mapper, Object it) {
        Intrinsics.checkNotNullParameter(mapper, "$mapper");
        Object mapped = mapper.invoke(it);
        return mapped != null ? Observable.just(mapped) : Observable.empty();
    }

    public static final <T> Flowable<T> retryWithDelay(Flowable<T> source, long delayMillis, String errorLogMessage) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // A null message falls back to the default text through mask 2, instead of passing null to
        // the constructor, which rejects it.
        if (errorLogMessage == null) {
            Flowable<T> retryWhen = source.retryWhen(new RetryWithDelayFlowable(delayMillis, null, 2, null));
            Intrinsics.checkNotNullExpressionValue(retryWhen, "this.retryWhen(RetryWithDelayFlowable(delayMillis))");
            return retryWhen;
        }
        Flowable<T> retryWhen2 = source.retryWhen(new RetryWithDelayFlowable(delayMillis, errorLogMessage));
        Intrinsics.checkNotNullExpressionValue(retryWhen2, "this.retryWhen(RetryWithDelayFlowable(delayMillis, errorLogMessage))");
        return retryWhen2;
    }

    // Bit 2 of the mask means no log message was given.
    public static /* synthetic */ Flowable retryWithDelay$default(Flowable flowable, long delayMillis, String errorLogMessage, int mask, Object marker) {
        if ((mask & 2) != 0) {
            errorLogMessage = null;
        }
        return retryWithDelay(flowable, delayMillis, errorLogMessage);
    }

    public static final <T> Single<Optional<T>> toOptionalSingle(Maybe<T> maybe) {
        Intrinsics.checkNotNullParameter(maybe, "<this>");
        // Each success value is wrapped with Optional.of, and an empty Maybe yields
        // Optional.absent(). The Single therefore succeeds unless the Maybe errors, and that error
        // passes through.
        Single defaultIfEmpty = maybe.map(it -> wrapInOptional(it)).defaultIfEmpty(Optional.absent());
        Intrinsics.checkNotNullExpressionValue(defaultIfEmpty, "this.map { Optional.of(it) }\n            .defaultIfEmpty(Optional.absent())");
        return defaultIfEmpty;
    }

    private static final Optional wrapInOptional(Object it) {
        return Optional.of(it);
    }
}
