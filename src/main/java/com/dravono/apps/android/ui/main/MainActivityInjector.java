/*
 * Hands MainActivity its dependencies: each static method writes one argument straight into the
 * matching field of the given activity, with no checks. A null argument is stored as is, and a
 * second call replaces the earlier value. The calls are independent of one another. Field names
 * stand as they are even where they differ from the types, such as appUpdateManager holding an
 * AppUpdateChecker.
 */
package com.dravono.apps.android.ui.main;

import net.pelvevik.androidcolocator.helpers.AppUpdateChecker;
import net.pelvevik.androidcolocator.preload.DataPreloader;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;

/**
 * Field setters for MainActivity's injected members.
 */
public final class MainActivityInjector {
    public static void injectDataPreloader(MainActivity instance, DataPreloader dataPreloader) {
        instance.dataPreloader = dataPreloader;
    }

    public static void injectBottomNav(MainActivity instance, BottomBarNavigator bottomNav) {
        instance.bottomNav = bottomNav;
    }

    public static void injectAppUpdateManager(MainActivity instance, AppUpdateChecker appUpdateManager) {
        instance.appUpdateManager = appUpdateManager;
    }

    public static void injectSchedulerProvider(MainActivity instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectMaskedPersonCommunicator(MainActivity instance, MaskedPersonStore maskedPersonCommunicator) {
        instance.maskedPersonCommunicator = maskedPersonCommunicator;
    }
}
