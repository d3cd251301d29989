/*
 * Subscribes to the signed-in user through the access repository. Each emission becomes a view
 * state carrying that user's swapcode; if the stream fails, the state carries the error message
 * instead.
 */
package com.dravono.apps.feature.scan.swapcode;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import timber.log.Timber;

/**
 * View model of the "my QR code" screen (SwapcodeFragment): follows the signed-in user, fetched
 * when not stored yet, and shows their swapcode image.
 */
public final class SwapcodeViewModel extends BaseEventViewModel<SwapcodeViewState> {
    private final AccessRepository accessRepository;

    public SwapcodeViewModel(AccessRepository accessRepository) {
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        this.accessRepository = accessRepository;
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // trackDisposable ties the subscription to the view model's lifetime. The repository
        // stream is subscribed on the IO scheduler.
        trackDisposable(SubscribersKt.subscribeBy(
                accessRepository.observeSelfUserOrFetch().subscribeOn(getSchedulerProvider().getIoScheduler()),
                error -> {
                    Timber.e(error, "Error loading the swapcode");
                    // A failure posts a null swapcode together with the message. The error also
                    // ends the subscription, so later user changes are no longer followed.
                    postState(new SwapcodeViewState(null, getExceptionHandler().messageFor(error)), null);
                    return Unit.INSTANCE;
                },
                () -> Unit.INSTANCE,
                user -> {
                    postState(new SwapcodeViewState(user.getSwapCode(), null), null);
                    return Unit.INSTANCE;
                }));
    }
}
