/*
 * Turns the Application into the Context the rest of the graph uses, by asking the AppProviders
 * module for a localized context. get resolves the Application through its Provider each time and
 * delegates to the static provideContext, which rejects a null result with NullPointerException.
 */
package net.pelvevik.androidcolocator.di2;

import dagger.internal.Preconditions;

public final class ContextProvider implements javax.inject.Provider<android.content.Context> {
  private final net.pelvevik.androidcolocator.di2.AppProviders module;

  private final javax.inject.Provider<android.app.Application> applicationProvider;

  public ContextProvider(net.pelvevik.androidcolocator.di2.AppProviders module,
      javax.inject.Provider<android.app.Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public android.content.Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static android.content.Context provideContext(
      net.pelvevik.androidcolocator.di2.AppProviders module, android.app.Application application) {
    return Preconditions.checkNotNullFromProvides(module.createLocalizedContext(application));
  }
}
