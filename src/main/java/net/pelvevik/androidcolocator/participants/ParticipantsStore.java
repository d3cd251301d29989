/*
 * Holds the latest participant list in a BehaviorRelay: publishParticipants pushes a new list, and
 * getParticipants exposes the relay as an observable. Each new subscriber therefore first receives
 * the most recent list, then every later one.
 */
package net.pelvevik.androidcolocator.participants;

import java.util.List;

import com.jakewharton.rxrelay3.BehaviorRelay;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class ParticipantsStore {
    private final BehaviorRelay<List<Participant>> relay;
    private final Observable<List<Participant>> participants;

    public ParticipantsStore() {
        BehaviorRelay<List<Participant>> relay = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "relay");
        this.relay = relay;
        this.participants = RxExtensionsKt.getAsObservable(relay);
    }

    public final Observable<List<Participant>> getParticipants() {
        return this.participants;
    }

    @SuppressWarnings("unchecked")
    public final void publishParticipants(List<? extends Participant> participants) {
        Intrinsics.checkNotNullParameter(participants, "participants");
        this.relay.accept((List<Participant>) participants);
    }
}
