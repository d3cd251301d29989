/*
 * Exposes the SchedulerProvider built by RxSchedulers through the javax.inject Provider interface.
 * The static create wraps a module, and get delegates to the static provideSchedulers. That method
 * throws NullPointerException if createSchedulers returns null, so callers receive either a
 * provider or an exception.
 */
package net.pelvevik.androidcolocator.di2;

import dagger.internal.Preconditions;

/**
 * Supplies SchedulerProvider from RxSchedulers. Each get() calls createSchedulers again, so this class
 * holds no instance.
 */
public final class RxSchedulersProvider implements javax.inject.Provider<net.pelvevik.androidcolocator.scheduler.SchedulerProvider> {
  private final net.pelvevik.androidcolocator.di2.RxSchedulers module;

  public RxSchedulersProvider(net.pelvevik.androidcolocator.di2.RxSchedulers module) {
    this.module = module;
  }

  @Override
  public net.pelvevik.androidcolocator.scheduler.SchedulerProvider get() {
    return provideSchedulers(module);
  }

  public static net.pelvevik.androidcolocator.di2.RxSchedulersProvider create(
      net.pelvevik.androidcolocator.di2.RxSchedulers module) {
    return new RxSchedulersProvider(module);
  }

  public static net.pelvevik.androidcolocator.scheduler.SchedulerProvider provideSchedulers(
      net.pelvevik.androidcolocator.di2.RxSchedulers module) {
    return Preconditions.checkNotNullFromProvides(module.createSchedulers());
  }
}
