/*
 * A Provider that builds a new AppUpdateChecker from the current Context on every get(), so
 * nothing is cached here. create wraps a Context provider, and newInstance builds a checker
 * directly.
 */
package net.pelvevik.androidcolocator.helpers;

import android.content.Context;

import javax.inject.Provider;

public final class AppUpdateCheckerFactory implements Provider<AppUpdateChecker> {
  private final Provider<Context> provider;

  public AppUpdateCheckerFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public AppUpdateChecker get() {
    return newInstance(provider.get());
  }

  public static AppUpdateCheckerFactory create(Provider<Context> provider) {
    return new AppUpdateCheckerFactory(provider);
  }

  public static AppUpdateChecker newInstance(Context context) {
    return new AppUpdateChecker(context);
  }
}
