/*
 * Runs a background WorkManager job that asks ContactRepository to sync contact infos and turns
 * the outcome into a work Result. The nested Factory is the ChildWorkerFactory that builds each
 * worker. It pairs a repository resolved at that moment with the SchedulerProvider it was given.
 * createWork only assembles a lazy Rx chain. The sync starts when RxWorker subscribes to the
 * returned Single, and that subscription runs on the I/O scheduler.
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
 * Syncs the contact infos of the user; any error ends the work as failed.
 */
public final class ContactInfoWorker extends RxWorker {
    private final ContactRepository userRepository;
    private final SchedulerProvider schedulerProvider;

    /**
     * Builds workers on demand: each worker gets the repository from a fresh Provider call, while
     * one SchedulerProvider is shared by every worker.
     */
    public static final class Factory implements ChildWorkerFactory {
        private final Provider<ContactRepository> userRepositoryProvider;
        private final SchedulerProvider schedulerProvider;

        /**
         * Both arguments must be non-null, so a null throws here, when the Factory is built,
         * rather than later inside createWorker.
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
            // If the Provider returns null, the next check throws, so createWorker never hands
            // WorkManager a worker without its repository.
            ContactRepository contactRepository = userRepositoryProvider.get();
            Intrinsics.checkNotNullExpressionValue(contactRepository, "userRepository.get()");
            ContactRepository userRepository = contactRepository;
            SchedulerProvider appConfig = schedulerProvider;
            return new ContactInfoWorker(appContext, params, userRepository, appConfig);
        }
    }

    public ContactInfoWorker(Context context, WorkerParameters workerParams,
                             ContactRepository userRepository, SchedulerProvider schedulerProvider) {
        // After the superclass is set up, each dependency is null-checked and then stored; the
        // check messages use the Factory's parameter names, not this constructor's.
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "params");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.userRepository = userRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Single<Result> createWork() {
        ContactRepository contactRepository = this.userRepository;
        // The sync completes without a value. toSingleDefault turns completion into success and
        // onErrorReturn turns any error into failure, so the Single emits a Result in both cases.
        Single work = contactRepository.syncContactInfos()
                .subscribeOn(this.schedulerProvider.getIoScheduler())
                .toSingleDefault(Result.success())
                .onErrorReturn(ContactInfoWorker::toFailure);
        Intrinsics.checkNotNullExpressionValue(work, "userRepository.syncContactInfos()\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .toSingleDefault(Result.success())\n                .onErrorReturn(Function { return@Function Result.failure() })");
        return work;
    }

    /**
     * Serves as the onErrorReturn mapper; the throwable is ignored and every error maps to a
     * failure with no output data.
     */
    private static final Result toFailure(Throwable it) {
        return Result.failure();
    }
}
