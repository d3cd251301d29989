/*
 * Carries two boolean signals, video clicked and home button pressed, between the components that
 * share one VideoRelays instance. Each setter pushes a value into a BehaviorRelay, and each getter
 * exposes that relay as an Observable. A new subscriber therefore first receives the latest value,
 * or false if nothing has been set yet.
 */
package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import com.jakewharton.rxrelay3.BehaviorRelay;

public final class VideoRelays {
    /**
     * A BehaviorRelay never completes or errors, so subscribers keep receiving values until they
     * dispose.
     */
    private final BehaviorRelay<Boolean> videoClickedRelay = BehaviorRelay.createDefault(Boolean.FALSE);
    private final BehaviorRelay<Boolean> homeButtonPressedRelay = BehaviorRelay.createDefault(Boolean.FALSE);

    public final Observable<Boolean> getHomeButtonPressed() {
        BehaviorRelay<Boolean> relay = this.homeButtonPressedRelay;
        Intrinsics.checkNotNullExpressionValue(relay, "homeButtonPressedRelay");
        return relay;
    }

    public final void setHomeButtonPressed(boolean newValue) {
        this.homeButtonPressedRelay.accept(Boolean.valueOf(newValue));
    }

    public final void setVideoClicked(boolean newValue) {
        this.videoClickedRelay.accept(Boolean.valueOf(newValue));
    }

    public final Observable<Boolean> getVideoClicked() {
        BehaviorRelay<Boolean> relay = this.videoClickedRelay;
        Intrinsics.checkNotNullExpressionValue(relay, "videoClickedRelay");
        return relay;
    }
}
