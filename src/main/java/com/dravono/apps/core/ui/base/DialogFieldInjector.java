/*
 * Static setters that write a BaseDialogFragment's coloring manager and view model factory fields
 * directly, without null checks, plus a view model initialization step.
 */
package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * Injects the dependencies in the fields of a {@link BaseDialogFragment}.
 */
public final class DialogFieldInjector<S extends ViewState, VM extends BaseEventViewModel<S>> {
    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectAppColoringManager(BaseDialogFragment<S, VM> dialog, net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager) {
        dialog.appColoringManager = appColoringManager;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectViewModelInjector(
            BaseDialogFragment<S, VM> dialog,
            ViewModelInitializer viewModelInjector
    ) {
        // injectViewModel reads getViewModel and so runs createViewModel if it has not run yet;
        // when that uses getViewModelFactory, injectViewModelFactory must come first or it throws.
        dialog.injectViewModel(viewModelInjector);
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectViewModelFactory(
            BaseDialogFragment<S, VM> dialog,
            net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory
    ) {
        dialog.viewModelFactory = viewModelFactory;
    }
}
