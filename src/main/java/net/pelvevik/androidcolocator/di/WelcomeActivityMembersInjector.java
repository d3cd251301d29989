/*
 * Declares the Dagger Android member injector for WelcomeActivity, with the nested factory that
 * creates it.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.login.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

public interface WelcomeActivityMembersInjector extends AndroidInjector<WelcomeActivity> {
	abstract interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
}
