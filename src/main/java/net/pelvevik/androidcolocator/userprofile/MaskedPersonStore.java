package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.feature.people.mask.Mask;
import com.jakewharton.rxrelay3.BehaviorRelay;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class MaskedPersonStore {
    private final BehaviorRelay<Mask> maskedPersonRelay =
            BehaviorRelay.create();

    /**
     * Returns the relay instance itself, typed as Observable. It is the same relay that publish passes
     * each mask to.
     */
    public final Observable<Mask> observeMaskedPerson() {
        final BehaviorRelay<Mask> maskedPersonRelay = this.maskedPersonRelay;
        Intrinsics.checkNotNullExpressionValue(maskedPersonRelay, "maskedPersonRelay");
        return maskedPersonRelay;
    }

    public final void publish(final Mask mask) {
        Intrinsics.checkNotNullParameter(mask, "mask");
        this.maskedPersonRelay.accept(mask);
    }
}
