package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.base.j0;
import net.pelvevik.androidcolocator.base.k0;

/**
 * Injects the dependencies in the fields of a {@link BaseDialogFragment}.
 */
public final class DialogFieldInjector<S extends k0, VM extends BaseEventViewModel<S>> {
    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectAppColoringManager(BaseDialogFragment<S, VM> dialog, net.pelvevik.androidcolocator.lc.c appColoringManager) {
        dialog.appColoringManager = appColoringManager;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectViewModelInjector(
            BaseDialogFragment<S, VM> dialog,
            j0 viewModelInjector
    ) {
        // injectViewModel reads getViewModel(), which may run createViewModel through
        // ViewModelCreator. Any field createViewModel reads, such as viewModelFactory, must
        // already be set.
        dialog.injectViewModel(viewModelInjector);
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectViewModelFactory(
            BaseDialogFragment<S, VM> dialog,
            net.pelvevik.androidcolocator.xc.a viewModelFactory
    ) {
        dialog.viewModelFactory = viewModelFactory;
    }
}
