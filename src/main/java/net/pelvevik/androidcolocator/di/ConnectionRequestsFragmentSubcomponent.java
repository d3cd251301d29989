package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ConnectionRequestsFragment; its Builder is the Injector.Factory for that same
 * type.
 */
public interface ConnectionRequestsFragmentSubcomponent extends Injector<ConnectionRequestsFragment> {
  interface Builder extends Injector.Factory<ConnectionRequestsFragment> {}
}
