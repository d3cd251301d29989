/*
 * A Provider that builds a new AppStateManager from the supplied Context on each get(); it yields
 * an AppStateManager, not a Context. create wraps the provider, and newInstance builds directly.
 */
package net.pelvevik.androidcolocator.helpers;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProviderFactory implements Provider<AppStateManager> {
  private final Provider<Context> provider;

  public ContextProviderFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public AppStateManager get() {
    return newInstance(provider.get());
  }

  public static ContextProviderFactory create(Provider<Context> provider) {
    return new ContextProviderFactory(provider);
  }

  public static AppStateManager newInstance(Context context) {
    return new AppStateManager(context);
  }
}
