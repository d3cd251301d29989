/*
 * Declares an injector for MyVisitsActivity; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import dagger.android.AndroidInjector;

public interface MyVisitsActivitySubcomponent extends AndroidInjector<MyVisitsActivity> {
  interface Builder extends AndroidInjector.Factory<MyVisitsActivity> {}
}
