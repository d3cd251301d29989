/*
 * Static helpers for two jobs. asSingle turns a Play Services Task into an RxJava Single by
 * attaching success and failure listeners that feed a SingleEmitter. toPageResult and
 * toBisPageResult map GraphQL page-info fragments into a CursorPaginatedResponse, treating a null
 * fragment as a page with no neighbours, and toBisPageResultDefault fills in the total count.
 */
package net.pelvevik.androidcolocator.auth;

import com.google.android.gms.tasks.Task;
import com.dravono.apps.android.coreapi.fragment.PageInfo;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class TaskExtensionsKt {
    public static final <TResult> Single<TResult> asSingle(final Task<TResult> $this$asSingle) {
        Intrinsics.checkNotNullParameter($this$asSingle, "<this>");
        // The listeners are attached again on every subscription to the returned Single.
        Single<TResult> single = Single.create(emitter -> subscribeToTask($this$asSingle, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "asSingle");
        return single;
    }

    private static final void subscribeToTask(Task $this_asSingle, final SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter($this_asSingle, "$this_asSingle");
        // Only success and failure listeners are added, so the Single signals on those two
        // outcomes only.
        $this_asSingle.addOnSuccessListener(result -> emitSuccess(emitter, result));
        $this_asSingle.addOnFailureListener(exception -> emitError(emitter, exception));
    }

    private static final void emitSuccess(SingleEmitter $emitter, Object result) {
        $emitter.onSuccess(result);
    }

    private static final void emitError(SingleEmitter $emitter, Exception exception) {
        $emitter.onError(exception);
    }

    public static final <T> CursorPaginatedResponse<T> toPageResult(PageInfo $this$toPageResult, List<? extends T> data) {
        boolean hasNextPage;
        boolean hasPreviousPage;
        Intrinsics.checkNotNullParameter(data, "data");
        // Null page info, or a null flag, yields false. A missing PageInfo therefore reads as a
        // single page.
        Boolean hasNext = ($this$toPageResult == null) ? null : $this$toPageResult.getHasNextPage();
        if (hasNext == null) {
            hasNextPage = false;
        } else {
            hasNextPage = hasNext;
        }
        Boolean hasPrevious = ($this$toPageResult == null) ? null : $this$toPageResult.getHasPreviousPage();
        if (hasPrevious == null) {
            hasPreviousPage = false;
        } else {
            hasPreviousPage = hasPrevious;
        }
        String nextCursor = ($this$toPageResult == null) ? null : $this$toPageResult.getNextCursor();
        // The start cursor and the sixth field are always null here. The total is 0 when the page
        // info is null, otherwise getTotalEdges().
        return new CursorPaginatedResponse<>(hasNextPage, hasPreviousPage, null, nextCursor, ($this$toPageResult == null) ? 0 : $this$toPageResult.getTotalEdges(), null, data);
    }

    public static final <T> CursorPaginatedResponse<T> toBisPageResult(PageInfoBis $this$toBisPageResult, List<? extends T> data, int totalPageCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A negative totalPageCount falls back to the list size: -1 with five items gives 5. With
        // null page info, both flags are false and both cursors null.
        return new CursorPaginatedResponse<>(($this$toBisPageResult == null) ? false : $this$toBisPageResult.getHasNextPage(), ($this$toBisPageResult == null) ? false : $this$toBisPageResult.getHasPreviousPage(), ($this$toBisPageResult == null) ? null : $this$toBisPageResult.getStartCursor(), ($this$toBisPageResult == null) ? null : $this$toBisPageResult.getEndCursor(), (totalPageCount < 0) ? data.size() : totalPageCount, null, data);
    }

    // Default-argument bridge: bit 2 of the mask means the total falls back to the data size
    public static CursorPaginatedResponse toBisPageResultDefault(PageInfoBis $this$toBisPageResult, List data, int totalPageCount, int mask, Object marker) {
        // For example, mask 2 sends -1, so the total becomes data.size(); mask 0 keeps the given
        // totalPageCount.
        return toBisPageResult($this$toBisPageResult, data, (mask & 2) != 0 ? -1 : totalPageCount);
    }
}
