/*
 * Holds four RxJava schedulers handed in at construction and hands them out to code that
 * subscribes to or observes streams; the single scheduler is stored but has no getter here.
 */
package net.pelvevik.androidcolocator.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The schedulers the app runs its streams on, built once by RxSchedulers in the order io,
 * mainThread, single, computation.
 */
public final class SchedulerProvider {
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    private final Scheduler singleScheduler;
    private final Scheduler computationScheduler;

    /**
     * The arguments come in the order io, main, single, computation; swapping two would run work
     * on the wrong threads without any error.
     */
    public SchedulerProvider(Scheduler ioScheduler, Scheduler mainScheduler, Scheduler singleScheduler, Scheduler computationScheduler) {
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.singleScheduler = singleScheduler;
        this.computationScheduler = computationScheduler;
    }

    public final Scheduler getIoScheduler() {
        return this.ioScheduler;
    }

    public final Scheduler getMainScheduler() {
        return this.mainScheduler;
    }

    public final Scheduler getComputationScheduler() {
        return this.computationScheduler;
    }
}
