package com.dravono.apps.feature.scan.dialog;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.e;

import com.dravono.apps.core.data.worker.ScanWorker;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.auth.r3;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.ri.u;
import net.pelvevik.androidcolocator.tf.g;
import net.pelvevik.androidcolocator.y2.b;
import net.pelvevik.androidcolocator.y2.o;
import net.pelvevik.androidcolocator.yf.f;

/**
 * Saves scanned content through the repository and posts each outcome, the saved result or an
 * error message, as a new state.
 */
public final class OfflineScanDialogViewModel extends BaseEventViewModel<f> {
    private final Context appContext;
    private final r3 utilityRepository;
    private final o workManager;
    private final String defaultErrorTitle;

    public OfflineScanDialogViewModel(Context context, r3 utilityRepository2, o workManager2) {
        super();
        j.h(context, "context");
        j.h(utilityRepository2, "utilityRepository");
        j.h(workManager2, "workManager");
        this.appContext = context;
        this.utilityRepository = utilityRepository2;
        this.workManager = workManager2;
        // Resolved once from the context. It is used as the message when saveContent gets null
        // content.
        String string = context.getString(g.h);
        j.g(string, "context.getString(R.string.error_default_title)");
        this.defaultErrorTitle = string;
    }

    public static final void access$onError(OfflineScanDialogViewModel viewModel, Throwable error) {
        viewModel.onError(error);
    }

    public final void saveContent(String content) {
        // The work is queued before the null check, so it is queued on every call, including one
        // that ends in the error state below.
        enqueueScanWork();
        if (content == null) {
            net.pelvevik.androidcolocator.xm.a.b("Wrong state: actionContent not set!!");
            // The state is built with a null first argument and the default error title.
            BaseEventViewModel.postState$default(this, new f(null, this.defaultErrorTitle, 1, null), null, 2, null);
            return;
        }
        clearDisposables();
        final class ErrorHandler extends i implements l {
            ErrorHandler(OfflineScanDialogViewModel viewModel) {
                super(1, viewModel, OfflineScanDialogViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object p0) {
                invoke((Throwable) p0);
                return x.a;
            }

            public final void invoke(Throwable p0) {
                j.h(p0, "p0");
                OfflineScanDialogViewModel.access$onError((OfflineScanDialogViewModel) receiver, p0);
            }
        }
        ErrorHandler errorHandler = new ErrorHandler(this);
        // The save runs on the IO scheduler. On success the saved result is posted, and on failure
        // onError posts a message.
        u subscribeOn = this.utilityRepository.f(content).C(getSchedulerProvider().getIoScheduler());
        j.g(subscribeOn, "utilityRepository.saveQrCode(content)\n                .subscribeOn(schedulerProvider.ioScheduler)");
        final class ScanSavedHandler extends k implements l {
            ScanSavedHandler() {
                super(1);
            }

            public final void invoke(net.pelvevik.androidcolocator.hb.d offlineScan) {
                BaseEventViewModel.postState$default(OfflineScanDialogViewModel.this, new f(offlineScan, null, 2, null), null, 2, null);
            }

            @Override
            public Object invoke(Object p0) {
                invoke((net.pelvevik.androidcolocator.hb.d) p0);
                return x.a;
            }
        }
        trackDisposable(c.h(subscribeOn, errorHandler, new ScanSavedHandler()));
    }

    // Queues the scan worker to run once a network connection is available
    private final void enqueueScanWork() {
        // The worker is held until a connected network is available.
        b build = new b.a().b(NetworkType.CONNECTED).a();
        j.g(build, "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED)\n                .build()");
        // A new one-time request is built on every call with no unique name, so repeated saves
        // queue separate runs.
        androidx.work.g build2 = ((e.a) new e.a(ScanWorker.class).e(build)).b();
        j.g(build2, "OneTimeWorkRequestBuilder<ScanWorker>()\n                .setConstraints(constraints)\n                .build()");
        e oneTimeWorkRequest = (e) build2;
        this.workManager.a(oneTimeWorkRequest);
    }

    private final void onError(Throwable error) {
        net.pelvevik.androidcolocator.xm.a.d(error, "Error occurred");
        // The exception handler turns the error into the message text. The state is built the same
        // way as the null-content case, with a null first argument.
        String message = getExceptionHandler().getMessage(error);
        BaseEventViewModel.postState$default(this, new f(null, message, 1, null), null, 2, null);
    }
}
