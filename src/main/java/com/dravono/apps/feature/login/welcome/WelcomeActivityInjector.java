/*
 * Assigns the login navigator directly into a WelcomeActivity field, for the injection step to
 * call.
 */
package com.dravono.apps.feature.login.welcome;

import net.pelvevik.androidcolocator.login.LoginIntentFactory;

/**
 * Field setter for WelcomeActivity's injected navigator.
 */
public final class WelcomeActivityInjector {
    public static void injectNavigator(WelcomeActivity instance, LoginIntentFactory navigator) {
        instance.navigator = navigator;
    }
}
