/*
 * Obtains the system DownloadManager through the AppProviders module for a given Context. get
 * pulls the Context from its Provider on every call and forwards to the static
 * provideDownloadManager, which AppComponentImpl uses directly. A null from the module raises
 * NullPointerException instead of being passed on.
 */
package net.pelvevik.androidcolocator.di2;

import dagger.internal.Preconditions;

public final class DownloadManagerProvider implements javax.inject.Provider<android.app.DownloadManager> {
  private final net.pelvevik.androidcolocator.di2.AppProviders module;

  private final javax.inject.Provider<android.content.Context> contextProvider;

  public DownloadManagerProvider(net.pelvevik.androidcolocator.di2.AppProviders module,
      javax.inject.Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public android.app.DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get());
  }

  public static android.app.DownloadManager provideDownloadManager(
      net.pelvevik.androidcolocator.di2.AppProviders module, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadManager(context));
  }
}
