/*
 * Supplies the Gson built by the AppProviders module, either through get or through the static
 * provideGson that AppComponentImpl calls. A null from the module throws NullPointerException.
 */
package net.pelvevik.androidcolocator.di2;

import dagger.internal.Preconditions;

public final class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
  private final net.pelvevik.androidcolocator.di2.AppProviders module;

  public GsonProvider(net.pelvevik.androidcolocator.di2.AppProviders module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson(module);
  }

  public static com.google.gson.Gson provideGson(
      net.pelvevik.androidcolocator.di2.AppProviders module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
