/*
 * Saves a scanned code offline through ScanRepository and reports the outcome to the fragment as
 * OfflineScanDialogState values. saveContent first queues a one-off ScanWorker that needs a
 * connected network, then subscribes to saveQrCode on the IO scheduler. Success posts a state
 * holding the saved OfflineScan. Failure goes through onError, which posts a state with a message
 * and no scan. A null content skips the save and posts a state with the default error title.
 */
package com.dravono.apps.feature.scan.dialog;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.dravono.apps.core.data.worker.ScanWorker;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import kotlin.Unit;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.Single;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.data2.OfflineScan;

public final class OfflineScanDialogViewModel extends BaseEventViewModel<OfflineScanDialogState> {
    private final Context appContext;
    private final ScanRepository utilityRepository;
    private final WorkManager workManager;
    /**
     * Resolved once from the context at construction and used only when saveContent gets null
     * content.
     */
    private final String defaultErrorTitle;

    public OfflineScanDialogViewModel(Context context, ScanRepository utilityRepository2, WorkManager workManager2) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(utilityRepository2, "utilityRepository");
        Intrinsics.checkNotNullParameter(workManager2, "workManager");
        this.appContext = context;
        this.utilityRepository = utilityRepository2;
        this.workManager = workManager2;
        String errorTitle = context.getString(R.string.error_default_title);
        Intrinsics.checkNotNullExpressionValue(errorTitle, "context.getString(R.string.error_default_title)");
        this.defaultErrorTitle = errorTitle;
    }

    /**
     * Gives ErrorHandler, which keeps the view model only as an untyped receiver, a way to call
     * the private onError.
     */
    public static final void access$onError(OfflineScanDialogViewModel viewModel, Throwable error) {
        viewModel.onError(error);
    }

    /** The scanner's event (id and name, null outside an event) is kept with the scan and sent with its sync. */
    public final void saveContent(String content, String eventId, String eventName) {
        // Runs before the null check, so a worker is queued on every call, including one that only
        // posts the error state.
        enqueueScanWork();
        if (content == null) {
            timber.log.Timber.e("Wrong state: actionContent not set!!");
            BaseEventViewModel.postStateDefault(this, new OfflineScanDialogState(null, this.defaultErrorTitle, 1, null), null, 2, null);
            // Returns before clearDisposables(), so a save still running from an earlier call is
            // left untouched.
            return;
        }
        clearDisposables();
        // Callback for subscribeBy's error slot. It casts the stored receiver back to this view
        // model and forwards the Throwable to onError.
        final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
            ErrorHandler(OfflineScanDialogViewModel viewModel) {
                super(1, viewModel, OfflineScanDialogViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object p0) {
                invoke((Throwable) p0);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                OfflineScanDialogViewModel.access$onError((OfflineScanDialogViewModel) receiver, p0);
            }
        }
        ErrorHandler errorHandler = new ErrorHandler(this);
        // No observeOn is applied in this chain, so it does not move the success and error
        // callbacks back to the main thread.
        Single subscribeOn = this.utilityRepository.saveQrCode(content, eventId, eventName).subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "utilityRepository.saveQrCode(content)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // Success callback: the posted state holds the saved scan, which makes the fragment close
        // and open the offline scans screen.
        final class ScanSavedHandler extends Lambda implements Function1 {
            ScanSavedHandler() {
                super(1);
            }

            public final void invoke(OfflineScan offlineScan) {
                BaseEventViewModel.postStateDefault(OfflineScanDialogViewModel.this, new OfflineScanDialogState(offlineScan, null, 2, null), null, 2, null);
            }

            @Override
            public Object invoke(Object p0) {
                invoke((OfflineScan) p0);
                return Unit.INSTANCE;
            }
        }
        // The handlers go in error-then-success order, matching subscribeBy's parameters for
        // Single. The resulting subscription is handed to trackDisposable.
        trackDisposable(SubscribersKt.subscribeBy(subscribeOn, errorHandler, new ScanSavedHandler()));
    }

    // Queues the scan worker to run once a network connection is available
    private final void enqueueScanWork() {
        Constraints build = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED)\n                .build()");
        WorkRequest build2 = new OneTimeWorkRequest.Builder(ScanWorker.class).setConstraints(build).build();
        Intrinsics.checkNotNullExpressionValue(build2, "OneTimeWorkRequestBuilder<ScanWorker>()\n                .setConstraints(constraints)\n                .build()");
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) build2;
        // enqueue with no unique name adds a new request each time, so repeated saves can leave
        // several ScanWorker runs waiting for network.
        this.workManager.enqueue(oneTimeWorkRequest);
    }

    private final void onError(Throwable error) {
        timber.log.Timber.e(error, "Error occurred");
        // The text is whatever the exception handler maps this error to. The posted state carries
        // it with no scan.
        String message = getExceptionHandler().messageFor(error);
        BaseEventViewModel.postStateDefault(this, new OfflineScanDialogState(null, message, 1, null), null, 2, null);
    }
}
