package com.dravono.apps.core.ui.base;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.pelvevik.androidcolocator.auth.l;
import net.pelvevik.androidcolocator.base.j0;
import net.pelvevik.androidcolocator.base.k0;

/**
 * Injects the dependencies in the fields of an {@link MvvmActivity}.
 */
public final class ActivityFieldInjector<S extends k0, VM extends BaseEventViewModel<S>> {
    /**
     * Each method writes one field of the activity and stores its argument as given, with no null
     * check. The field written is the one named in the body.
     */
    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectCoordinator(MvvmActivity<S, VM> activity, l accessRepository) {
        activity.accessRepository = accessRepository;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectFirebaseAnalytics(MvvmActivity<S, VM> activity, FirebaseAnalytics analytics) {
        activity.analytics = analytics;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectAppColoringManager(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.lc.c appColoringManager) {
        activity.appColoringManager = appColoringManager;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectNavigator(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.za.a config) {
        activity.config = config;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectService(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.xb.a coreUINavigator) {
        activity.coreUINavigator = coreUINavigator;
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectEventBus(MvvmActivity<S, VM> activity, net.pelvevik.androidcolocator.vh.c<Object> injector) { activity.injector = injector; }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectViewModelInjector(
            MvvmActivity<S, VM> activity,
            j0 viewModelInjector
    ) {
        // This method stores nothing itself. It delegates to the activity's injectViewModel, so
        // any field that method relies on must be injected before this call.
        activity.injectViewModel(viewModelInjector);
    }

    public static <S extends k0, VM extends BaseEventViewModel<S>> void injectViewModelFactory(
            MvvmActivity<S, VM> activity,
            net.pelvevik.androidcolocator.xc.a viewModelFactory
    ) {
        activity.viewModelFactory = viewModelFactory;
    }
}
