/*
 * Declares an injector for ConnectionRequestsFragment, with a nested Builder that serves as the
 * factory creating that injector.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsFragment;
import dagger.android.AndroidInjector;

public interface ConnectionRequestsFragmentSubcomponent extends AndroidInjector<ConnectionRequestsFragment> {
  interface Builder extends AndroidInjector.Factory<ConnectionRequestsFragment> {}
}
