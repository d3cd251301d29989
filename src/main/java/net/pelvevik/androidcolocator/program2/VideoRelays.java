package net.pelvevik.androidcolocator.program2;

import net.pelvevik.androidcolocator.intrinsics.Intrinsics;
import net.pelvevik.androidcolocator.reactive.Observable;
import net.pelvevik.androidcolocator.relay.Relay;

/**
 * Both relays are seeded with false, so each one holds a value before any setter is called.
 */
public final class VideoRelays {
    private final Relay<Boolean> videoClickedRelay = Relay.createWithValue(Boolean.FALSE);
    private final Relay<Boolean> homeButtonPressedRelay = Relay.createWithValue(Boolean.FALSE);

    /**
     * The relay is returned as an Observable, so callers can only subscribe. Values can only be
     * pushed through the setters.
     */
    public final Observable<Boolean> getHomeButtonPressed() {
        Relay<Boolean> relay = this.homeButtonPressedRelay;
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
        Relay<Boolean> relay = this.videoClickedRelay;
        Intrinsics.checkNotNullExpressionValue(relay, "videoClickedRelay");
        return relay;
    }
}
