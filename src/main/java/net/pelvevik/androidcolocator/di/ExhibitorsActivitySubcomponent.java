/*
 * Declares an injector for ExhibitorsActivity; the nested Builder is the factory that creates such
 * injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import dagger.android.AndroidInjector;

public interface ExhibitorsActivitySubcomponent extends AndroidInjector<ExhibitorsActivity> {
  interface Builder extends AndroidInjector.Factory<ExhibitorsActivity> {}
}
