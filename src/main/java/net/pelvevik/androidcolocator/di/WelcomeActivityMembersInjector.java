package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.login.welcome.WelcomeActivity;

import net.pelvevik.androidcolocator.injection.GeneratedComponent;

/**
 * Component typed to WelcomeActivity; Factory is its creator, typed alike.
 */
public interface WelcomeActivityMembersInjector extends GeneratedComponent<WelcomeActivity> {
	abstract interface Factory extends GeneratedComponent.Factory<WelcomeActivity> {}
}
