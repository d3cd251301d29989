/*
 * Holds two boolean streams, both starting false. Callers write them through updateScroll and
 * showRelay and read them through hide()-wrapped observables, so readers cannot push values
 * themselves. BehaviorRelay hands each new subscriber the latest value at once.
 */
package net.pelvevik.androidcolocator.program3;

import io.reactivex.rxjava3.core.Observable;
import com.jakewharton.rxrelay3.BehaviorRelay;

public final class FilterToggleState {

    private final BehaviorRelay<Boolean> relayFlow;
    private final BehaviorRelay<Boolean> scrollRelay;

    private final Observable<Boolean> relayState;
    private final Observable<Boolean> scrollState;

    public FilterToggleState() {
        Boolean initial = Boolean.FALSE;
        relayFlow = BehaviorRelay.createDefault(initial);
        scrollRelay = BehaviorRelay.createDefault(initial);
        relayState = relayFlow.hide();
        scrollState = scrollRelay.hide();
    }

    public final Observable<Boolean> getRelayState() {
        return relayState;
    }

    public final Observable<Boolean> getScrollState() {
        return scrollState;
    }

    /**
     * Only 0 and 1 change the scroll value; any other number leaves the last value in place.
     */
    public final void updateScroll(int state) {
        if (state == 0) {
            scrollRelay.accept(Boolean.FALSE);
        } else if (state == 1) {
            scrollRelay.accept(Boolean.TRUE);
        }
    }

    /**
     * Nothing in this class sets this flag back to false.
     */
    public final void showRelay() {
        relayFlow.accept(Boolean.TRUE);
    }
}
