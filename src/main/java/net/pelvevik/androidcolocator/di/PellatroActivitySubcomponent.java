package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.pellatro.PellatroActivity;
import dagger.android.AndroidInjector;

/**
 * Injector bound to PellatroActivity; its Builder is the Injector.Factory for that type.
 */
public interface PellatroActivitySubcomponent extends AndroidInjector<PellatroActivity> {
  interface Builder extends AndroidInjector.Factory<PellatroActivity> {}
}
