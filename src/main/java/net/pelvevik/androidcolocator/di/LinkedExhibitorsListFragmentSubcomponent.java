package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to LinkedExhibitorsListFragment; its Builder is the Injector.Factory for that
 * type.
 */
public interface LinkedExhibitorsListFragmentSubcomponent extends Injector<LinkedExhibitorsListFragment> {
  interface Builder extends Injector.Factory<LinkedExhibitorsListFragment> {}
}
