/*
 * Deletes or upserts an offline scan through a scan repository, running the work on the IO
 * scheduler. On failure, both operations go through the same error path: it logs the error and
 * posts a simple view state with a message from the exception handler. Successful completion does
 * nothing further. Each call starts its own subscription as soon as it is made.
 */
package net.pelvevik.androidcolocator.offlinescan;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.auth.ScanRepository;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.base.SimpleViewState;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.Unit;
public final class OfflineScanViewModel extends BaseEventViewModel<ViewState> {
	private final ScanRepository utilityRepository;

	public OfflineScanViewModel(ScanRepository scanRepository) {
		Intrinsics.checkNotNullParameter(scanRepository, "utilityRepository");
		this.utilityRepository = scanRepository;
	}

	// Entry point for the error callbacks into the private handler.
	public static final void access$logAndShowError(OfflineScanViewModel viewModel, Throwable error) {
		viewModel.logAndShowError(error);
	}

	/**
	 * The message text comes from the base class's exception handler, and the state is posted
	 * through the base helper with its trailing optional argument left at its default.
	 */
	private final void logAndShowError(Throwable error) {
		Logger.d(error, "Error saving offline scan!");
		BaseEventViewModel.postStateDefault(this, new SimpleViewState(getExceptionHandler().messageFor(error)), null, 2, null);
	}

	public final void deleteScan(OfflineScan scan) {
		Intrinsics.checkNotNullParameter(scan, "scan");
		// Work is subscribed on the IO scheduler and no observeOn is applied here, so the
		// callbacks are not switched to another thread.
		Completable completable = utilityRepository.delete(scan).subscribeOn(getSchedulerProvider().getIoScheduler());
		Intrinsics.checkNotNullExpressionValue(completable, "utilityRepository.delete(scan)\n                .subscribeOn(schedulerProvider.ioScheduler)");
		// Errors are routed to the shared handler; completion returns Unit and has no other
		// effect.
		SubscribersKt.subscribeBy(completable, throwable -> {
			access$logAndShowError(this, (Throwable) throwable);
			return Unit.INSTANCE;
		}, () -> Unit.INSTANCE);
	}

	public final void saveScan(OfflineScan scan) {
		Intrinsics.checkNotNullParameter(scan, "scan");
		// ignoreElement drops any value the upsert emits, so only completion or error reaches the
		// subscriber.
		Completable ignoreElement = utilityRepository.upsert(scan).subscribeOn(getSchedulerProvider().getIoScheduler()).ignoreElement();
		Intrinsics.checkNotNullExpressionValue(ignoreElement, "utilityRepository.upsert(scan)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .ignoreElement()");
		SubscribersKt.subscribeBy(ignoreElement, throwable -> {
			access$logAndShowError(this, (Throwable) throwable);
			return Unit.INSTANCE;
		}, () -> Unit.INSTANCE);
	}
}
