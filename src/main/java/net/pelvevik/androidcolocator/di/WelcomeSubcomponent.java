/*
 * Declares an injector for LottiePageFragment; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.login.welcome.LottiePageFragment;
import dagger.android.AndroidInjector;

public interface WelcomeSubcomponent extends AndroidInjector<LottiePageFragment> {
  interface Builder extends AndroidInjector.Factory<LottiePageFragment> {}
}
