package net.pelvevik.androidcolocator.di;

import android.content.Context;

/**
 * Holds no state. Every call asks WorkManager.getInstance again with the context it is given.
 */
public final class WorkManagerModule {

    /**
     * Returns the instance obtained for the given context.
     *
     * @param context a context
     * @return the instance for the context
     */
    public final androidx.work.WorkManager provideWorkManager(Context context) {
        // The context passes through Intrinsics.checkNotNullParameter before WorkManager.getInstance ever sees it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        return workManager;
    }
}
