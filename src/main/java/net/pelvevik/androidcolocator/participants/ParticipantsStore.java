package net.pelvevik.androidcolocator.participants;

import java.util.List;

import net.pelvevik.androidcolocator.relay.ValueRelay;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.internal.Intrinsics;
import net.pelvevik.androidcolocator.reactive.Observable;

/**
 * Publishes participant lists through a relay, exposed to readers as an Observable.
 */
public final class ParticipantsStore {
    private final ValueRelay<List<Participant>> relay;
    private final Observable<List<Participant>> participants;

    public ParticipantsStore() {
        ValueRelay<List<Participant>> relay = ValueRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "relay");
        this.relay = relay;
        this.participants = RxExtensionsKt.toObservable(relay);
    }

    public final Observable<List<Participant>> getParticipants() {
        return this.participants;
    }

    @SuppressWarnings("unchecked")
    public final void publishParticipants(List<? extends Participant> participants) {
        Intrinsics.checkNotNullParameter(participants, "participants");
        // The unchecked cast widens a list of subtypes. Nothing should add to it as a
        // List<Participant>.
        this.relay.accept((List<Participant>) participants);
    }
}
