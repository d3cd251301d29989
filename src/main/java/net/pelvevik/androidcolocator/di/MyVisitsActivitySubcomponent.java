package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to MyVisitsActivity; its Builder is the Injector.Factory for that type.
 */
public interface MyVisitsActivitySubcomponent extends Injector<MyVisitsActivity> {
  interface Builder extends Injector.Factory<MyVisitsActivity> {}
}
