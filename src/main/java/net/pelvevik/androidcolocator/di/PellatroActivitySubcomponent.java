package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.pellatro.PellatroActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to PellatroActivity; its Builder is the Injector.Factory for that type.
 */
public interface PellatroActivitySubcomponent extends Injector<PellatroActivity> {
  interface Builder extends Injector.Factory<PellatroActivity> {}
}
