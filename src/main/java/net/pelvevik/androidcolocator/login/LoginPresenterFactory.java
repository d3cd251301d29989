/*
 * Supplies LoginPresenter instances, resolving the access repository on every get() and building a
 * new presenter each time; create and newInstance are static shortcuts.
 */
package net.pelvevik.androidcolocator.login;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Provider<LoginPresenter> {
   private final Provider<AccessRepository> accessRepositoryProvider;

   public LoginPresenterFactory(Provider<AccessRepository> accessRepositoryProvider) {
      this.accessRepositoryProvider = accessRepositoryProvider;
   }

   public static LoginPresenterFactory create(Provider<AccessRepository> accessRepositoryProvider) {
      return new LoginPresenterFactory(accessRepositoryProvider);
   }

   public static LoginPresenter newInstance(AccessRepository accessRepositoryProvider) {
      return new LoginPresenter(accessRepositoryProvider);
   }

   @Override
   public LoginPresenter get() {
      return newInstance(accessRepositoryProvider.get());
   }
}
