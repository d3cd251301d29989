package com.dravono.apps.android.ui.home.event.colocator.dialogs;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of whatever owner the producer returns, asking the producer again
 * on every call. A result that is not a ViewModelStoreOwner makes the cast throw.
 */
public final class TextModeOwnerStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public TextModeOwnerStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
