/*
 * Sets a SignUpActivity's navigator field to the given LoginIntentFactory by direct assignment,
 * checking neither argument.
 */
package com.dravono.apps.android.app;

import net.pelvevik.androidcolocator.login.LoginIntentFactory;

/**
 * Field setter for SignUpActivity's injected navigator.
 */
public final class SignUpActivityInjector {
    public static void injectNavigator(SignUpActivity instance, LoginIntentFactory navigator) {
        instance.navigator = navigator;
    }
}
