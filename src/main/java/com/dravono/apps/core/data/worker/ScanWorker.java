/*
 * Runs a background WorkManager job that asks ContactRepository to sync scans made offline, on the
 * I/O scheduler, and reports the outcome as a work Result. The nested Factory is the
 * ChildWorkerFactory that creates each worker from a freshly resolved repository and its stored
 * SchedulerProvider. The work chain is lazy and starts only when RxWorker subscribes. The
 * structure matches ContactInfoWorker and differs only in the repository call and the result given
 * on error.
 */
package com.dravono.apps.core.data.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.worker.ChildWorkerFactory;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;

/**
 * Syncs the scans made offline; on error the work is retried.
 */
public final class ScanWorker extends RxWorker {
    private final ContactRepository userRepository;
    private final SchedulerProvider schedulerProvider;

    /**
     * The repository is resolved per worker through its Provider; the SchedulerProvider instance is
     * shared by every worker this factory makes.
     */
    public static final class Factory implements ChildWorkerFactory {
        private final Provider<ContactRepository> userRepositoryProvider;
        private final SchedulerProvider schedulerProvider;

        /**
         * A null argument throws as soon as the Factory is built.
         */
        public Factory(Provider<ContactRepository> userRepository, SchedulerProvider schedulerProvider) {
            Intrinsics.checkNotNullParameter(userRepository, "userRepository");
            Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
            this.userRepositoryProvider = userRepository;
            this.schedulerProvider = schedulerProvider;
        }

        @Override
        public ListenableWorker createWorker(Context appContext, WorkerParameters params) {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(params, "params");
            // If the Provider yields null, the following check throws and no worker is created.
            ContactRepository contactRepository = this.userRepositoryProvider.get();
            Intrinsics.checkNotNullExpressionValue(contactRepository, "userRepository.get()");
            ContactRepository userRepository = contactRepository;
            return new ScanWorker(appContext, params, userRepository, schedulerProvider);
        }
    }

    /**
     * Dependencies are null-checked after the superclass constructor runs; the messages carry the
     * Factory's parameter names.
     */
    public ScanWorker(Context context, WorkerParameters workerParams, ContactRepository contactRepository, SchedulerProvider schedulerProvider) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "params");
        Intrinsics.checkNotNullParameter(contactRepository, "userRepository");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        userRepository = contactRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Single<Result> createWork() {

        ContactRepository contactRepository = userRepository;
        // Completion maps to success through toSingleDefault and any error maps to retry, so the
        // returned Single emits a Result instead of failing, and WorkManager schedules a later
        // attempt under the request's backoff policy.
        Single work = contactRepository.syncOfflineScans()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .toSingleDefault(Result.success())
                .onErrorReturn(ScanWorker::toRetry);
        Intrinsics.checkNotNullExpressionValue(work, "userRepository.syncOfflineScans()\n            .subscribeOn(schedulerProvider.ioScheduler)\n            .toSingleDefault(Result.success())\n            .onErrorReturn(Function { return@Function Result.retry() })");
        return work;
    }

    /**
     * Used as the onErrorReturn mapper; the throwable is discarded, so every kind of error asks
     * for a retry.
     */
    private static final Result toRetry(Throwable it) {
        return Result.retry();
    }
}
