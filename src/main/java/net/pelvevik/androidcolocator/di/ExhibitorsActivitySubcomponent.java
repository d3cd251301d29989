package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ExhibitorsActivity; its Builder is the Injector.Factory for that type.
 */
public interface ExhibitorsActivitySubcomponent extends Injector<ExhibitorsActivity> {
  interface Builder extends Injector.Factory<ExhibitorsActivity> {}
}
