/*
 * Supplies a WorkManager to the injection graph by passing a Context from contextProvider into
 * WorkManagerModule.provideWorkManager. Each get() call reads the provider and asks the module
 * again, with no caching at this level.
 */
package net.pelvevik.androidcolocator.di;

import android.content.Context;

public final class WorkManagerModuleFactory implements javax.inject.Provider {
  private final WorkManagerModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public WorkManagerModuleFactory(WorkManagerModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WorkManagerModuleFactory create(WorkManagerModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new WorkManagerModuleFactory(module, contextProvider);
  }

  public static androidx.work.WorkManager provideWorkManager(WorkManagerModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }

  @Override
  public androidx.work.WorkManager get() {
    return provideWorkManager(module, contextProvider.get());
  }
}
