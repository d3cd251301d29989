/*
 * Static setters that write a BaseBottomSheetFragment's coloring manager and view model factory
 * fields directly, without null checks.
 */
package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.base.ViewState;

public final class BottomSheetFieldInjector<S extends ViewState, VM extends BaseEventViewModel<S>> {
    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectAppColoringManager(BaseBottomSheetFragment<S, VM> fragment, net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager) {
        fragment.appColoringManager = appColoringManager;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectViewModelInjector(
            BaseBottomSheetFragment<S, VM> fragment,
            ViewModelInitializer viewModelInjector
    ) {
        // The fragment's injectViewModel reads getViewModel, so createViewModel runs here if it
        // has not run yet; if it uses viewModelFactory, the factory setter must be called first.
        fragment.injectViewModel(viewModelInjector);
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectViewModelFactory(
            BaseBottomSheetFragment<S, VM> fragment,
            net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory
    ) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
