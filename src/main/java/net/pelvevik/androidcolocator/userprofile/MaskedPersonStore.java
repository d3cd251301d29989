package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.feature.people.mask.Mask;

public final class MaskedPersonStore {
    private final net.pelvevik.androidcolocator.c7.b<Mask> maskedPersonRelay =
            net.pelvevik.androidcolocator.c7.b.u0();

    /**
     * Returns the relay instance itself, typed as ri.o. It is the same relay that publish passes
     * each mask to.
     */
    public final net.pelvevik.androidcolocator.ri.o<Mask> observeMaskedPerson() {
        final net.pelvevik.androidcolocator.c7.b<Mask> maskedPersonRelay = this.maskedPersonRelay;
        net.pelvevik.androidcolocator.ok.j.g(maskedPersonRelay, "maskedPersonRelay");
        return maskedPersonRelay;
    }

    public final void publish(final Mask mask) {
        net.pelvevik.androidcolocator.ok.j.h(mask, "mask");
        this.maskedPersonRelay.d(mask);
    }
}
