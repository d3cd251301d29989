package net.pelvevik.androidcolocator.helpers;

import android.content.Context;

import net.pelvevik.androidcolocator.xj.a;

/**
 * Every get() builds a new AppStateManager from the provider's Context. Nothing is cached.
 */
public final class ContextProviderFactory implements a<AppStateManager> {
  private final a<Context> provider;

  public ContextProviderFactory(a<Context> provider) {
    this.provider = provider;
  }

  @Override
  public AppStateManager get() {
    return newInstance(provider.get());
  }

  public static ContextProviderFactory create(a<Context> provider) {
    return new ContextProviderFactory(provider);
  }

  public static AppStateManager newInstance(Context context) {
    return new AppStateManager(context);
  }
}
