/*
 * Static helpers that assign a BaseFragment's dependencies by writing its fields directly from
 * outside the class. Four of them store one value each, and applyConfig hands a
 * ViewModelInitializer to the fragment's own injectViewModel. Nothing here checks for null, so
 * each field holds whatever was last assigned to it.
 */
package com.dravono.apps.core.ui.base;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;

/**
 * Sets the injected dependencies of a {@link BaseFragment}.
 */
public final class FragmentFieldSetters<S extends ViewState, VM extends BaseEventViewModel<S>> {

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void setAppColoringManager(BaseFragment<S, VM> instance, AppColoringManager appColoringManager) {
        instance.appColoringManager = appColoringManager;
    }

    /**
     * The logger is stored in the fragment's analytics field; the FirebaseAnalytics instance goes
     * to a separate field through setAnalytics.
     */
    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void setEventLogger(BaseFragment<S, VM> instance, TrackingEventLogger eventLogger) {
        instance.analytics = eventLogger;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void setAnalytics(BaseFragment<S, VM> instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * FilterFragment.createViewModel reads this factory, so it has to be set before the fragment
     * first asks for its view model.
     */
    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void setViewModelFactory(BaseFragment<S, VM> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Unlike the setters above, this stores nothing itself; it passes the initializer to the
     * fragment's injectViewModel.
     */
    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void applyConfig(BaseFragment<S, VM> instance, ViewModelInitializer initializer) {
        instance.injectViewModel(initializer);
    }
}
