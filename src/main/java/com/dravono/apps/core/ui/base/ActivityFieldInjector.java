/*
 * Static setters that copy dependencies straight into the fields of an MvvmActivity: an access
 * repository, analytics, a coloring manager, an environment config, an intent factory, a Dagger
 * Android injector and a view model factory. Each setter writes the single field named in its
 * assignment, so read the assignment rather than the method name to see which dependency lands
 * where. No argument is checked, so a null is stored as given. injectViewModelInjector is the one
 * method that writes no field.
 */
package com.dravono.apps.core.ui.base;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * Injects the dependencies in the fields of an {@link MvvmActivity}.
 */
public final class ActivityFieldInjector<S extends ViewState, VM extends BaseEventViewModel<S>> {
    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectCoordinator(MvvmActivity<S, VM> activity, AccessRepository accessRepository) {
        activity.accessRepository = accessRepository;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectFirebaseAnalytics(MvvmActivity<S, VM> activity, FirebaseAnalytics analytics) {
        activity.analytics = analytics;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectAppColoringManager(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager) {
        activity.appColoringManager = appColoringManager;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectNavigator(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.config.EnvironmentConfig config) {
        activity.config = config;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectService(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.common.IntentFactory coreUINavigator) {
        activity.coreUINavigator = coreUINavigator;
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectEventBus(MvvmActivity<S, VM> activity, dagger.android.DispatchingAndroidInjector<Object> injector) { activity.injector = injector; }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectViewModelInjector(
            MvvmActivity<S, VM> activity,
            ViewModelInitializer viewModelInjector
    ) {
        // Hands the initializer over instead of storing it; what it is applied to is decided by
        // the activity's own injectViewModel.
        activity.injectViewModel(viewModelInjector);
    }

    public static <S extends ViewState, VM extends BaseEventViewModel<S>> void injectViewModelFactory(
            MvvmActivity<S, VM> activity,
            net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory
    ) {
        activity.viewModelFactory = viewModelFactory;
    }
}
