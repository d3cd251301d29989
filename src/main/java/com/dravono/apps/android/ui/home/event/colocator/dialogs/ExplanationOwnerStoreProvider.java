package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import androidx.lifecycle.ViewModelStore;

import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.y1.o;

/**
 * Supplies the view model store of whatever owner the producer returns, asking the producer again
 * on every call. The result must be an o or the cast throws.
 */
public final class ExplanationOwnerStoreProvider extends k<ViewModelStore>
        implements net.pelvevik.androidcolocator.nk.a<ViewModelStore> {
    final net.pelvevik.androidcolocator.nk.a ownerProducer;

    public ExplanationOwnerStoreProvider(net.pelvevik.androidcolocator.nk.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore c() {
        ViewModelStore viewModelStore = ((o) ownerProducer.c()).getViewModelStore();
        return viewModelStore;
    }
}
