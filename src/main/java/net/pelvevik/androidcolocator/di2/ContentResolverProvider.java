/*
 * Obtains a ContentResolver from the AppProviders module for a given Context. The instance get
 * method pulls a fresh Context from its Provider on each call and forwards to the static
 * provideContentResolver, which AppComponentImpl calls directly. A null result from the module
 * throws NullPointerException.
 */
package net.pelvevik.androidcolocator.di2;

import dagger.internal.Preconditions;

public final class ContentResolverProvider implements javax.inject.Provider<android.content.ContentResolver> {
  private final net.pelvevik.androidcolocator.di2.AppProviders module;

  private final javax.inject.Provider<android.content.Context> contextProvider;

  public ContentResolverProvider(net.pelvevik.androidcolocator.di2.AppProviders module,
      javax.inject.Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public android.content.ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static android.content.ContentResolver provideContentResolver(
      net.pelvevik.androidcolocator.di2.AppProviders module, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideContentResolver(context));
  }
}
