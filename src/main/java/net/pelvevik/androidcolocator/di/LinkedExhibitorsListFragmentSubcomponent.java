/*
 * Declares an injector for LinkedExhibitorsListFragment, with a nested Builder acting as the
 * factory that creates that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment;
import dagger.android.AndroidInjector;

public interface LinkedExhibitorsListFragmentSubcomponent extends AndroidInjector<LinkedExhibitorsListFragment> {
  interface Builder extends AndroidInjector.Factory<LinkedExhibitorsListFragment> {}
}
