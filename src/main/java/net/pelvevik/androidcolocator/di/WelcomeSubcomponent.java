package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.login.welcome.LottiePageFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injects LottiePageFragment; its Builder is the Injector.Factory for that same type.
 */
public interface WelcomeSubcomponent extends Injector<LottiePageFragment> {
  interface Builder extends Injector.Factory<LottiePageFragment> {}
}
