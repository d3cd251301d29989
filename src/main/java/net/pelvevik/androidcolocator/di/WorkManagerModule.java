package net.pelvevik.androidcolocator.di;

import android.content.Context;

/**
 * Holds no state. Every call asks y2.o.c again with the context it is given.
 */
public final class WorkManagerModule {

    /**
     * Returns the instance obtained for the given context.
     *
     * @param context a context
     * @return the instance for the context
     */
    public final net.pelvevik.androidcolocator.y2.o provideWorkManager(Context context) {
        // The context passes through ok.j.h before y2.o.c ever sees it.
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        net.pelvevik.androidcolocator.y2.o workManager = net.pelvevik.androidcolocator.y2.o.c(context);
        net.pelvevik.androidcolocator.ok.j.g(workManager, "getInstance(context)");
        return workManager;
    }
}
