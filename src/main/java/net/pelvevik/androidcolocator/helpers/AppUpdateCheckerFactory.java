package net.pelvevik.androidcolocator.helpers;

import android.content.Context;

import net.pelvevik.androidcolocator.xj.a;

/**
 * Every get() builds a new AppUpdateChecker from the provider's Context. Nothing is cached.
 */
public final class AppUpdateCheckerFactory implements a<AppUpdateChecker> {
  private final a<Context> provider;

  public AppUpdateCheckerFactory(a<Context> provider) {
    this.provider = provider;
  }

  @Override
  public AppUpdateChecker get() {
    return newInstance(provider.get());
  }

  public static AppUpdateCheckerFactory create(a<Context> provider) {
    return new AppUpdateCheckerFactory(provider);
  }

  public static AppUpdateChecker newInstance(Context context) {
    return new AppUpdateChecker(context);
  }
}
