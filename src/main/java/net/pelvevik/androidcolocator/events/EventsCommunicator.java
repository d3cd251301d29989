package net.pelvevik.androidcolocator.events;

import com.jakewharton.rxrelay3.BehaviorRelay;

import io.reactivex.rxjava3.core.Observable;

/**
 * Shares the "an event is opening" flag between the screens of the Home tab. It starts false.
 */
public final class EventsCommunicator {
    private final BehaviorRelay<Boolean> loadingRelay = BehaviorRelay.createDefault(false);

    public final Observable<Boolean> getLoading() {
        return this.loadingRelay;
    }

    public final void setLoading(boolean loading) {
        this.loadingRelay.accept(loading);
    }
}
