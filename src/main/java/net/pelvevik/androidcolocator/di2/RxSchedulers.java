package net.pelvevik.androidcolocator.di2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxSchedulers {

    public final SchedulerProvider createSchedulers() {
        Scheduler io = Schedulers.io();
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Scheduler computation = Schedulers.computation();
        Scheduler single = Schedulers.single();
        // Argument order is io, mainThread, single, computation. Single comes before computation,
        // unlike the order of the locals above, so keep it matched to the SchedulerProvider
        // constructor.
        return new SchedulerProvider(
            io,
            mainThread,
            single,
            computation
        );
    }
}
