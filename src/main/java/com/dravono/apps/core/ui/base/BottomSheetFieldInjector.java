package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.base.j0;
import net.pelvevik.androidcolocator.base.k0;

public final class BottomSheetFieldInjector<S extends k0, VM extends BaseEventViewModel<S>> {
    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectAppColoringManager(BaseBottomSheetFragment<S, VM> fragment, net.pelvevik.androidcolocator.lc.c appColoringManager) {
        fragment.appColoringManager = appColoringManager;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectViewModelInjector(
            BaseBottomSheetFragment<S, VM> fragment,
            j0 viewModelInjector
    ) {
        // injectViewModel reads getViewModel(), which may run createViewModel through
        // ViewModelCreator. Any field that createViewModel reads, such as viewModelFactory, must
        // be set before this call.
        fragment.injectViewModel(viewModelInjector);
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectViewModelFactory(
            BaseBottomSheetFragment<S, VM> fragment,
            net.pelvevik.androidcolocator.xc.a viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
