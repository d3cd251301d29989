package net.pelvevik.androidcolocator.di2;

import net.pelvevik.androidcolocator.reactivex.Scheduler;
import net.pelvevik.androidcolocator.rxandroid.AndroidSchedulers;
import net.pelvevik.androidcolocator.scheduling.AppSchedulers;
import net.pelvevik.androidcolocator.schedulers.Schedulers;

public final class RxSchedulers {

    public final AppSchedulers createSchedulers() {
        Scheduler io = Schedulers.io();
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Scheduler computation = Schedulers.computation();
        Scheduler single = Schedulers.single();
        // Argument order is io, mainThread, single, computation. Single comes before computation,
        // unlike the order of the locals above, so keep it matched to the AppSchedulers
        // constructor.
        return new AppSchedulers(
            io,
            mainThread,
            single,
            computation
        );
    }
}
