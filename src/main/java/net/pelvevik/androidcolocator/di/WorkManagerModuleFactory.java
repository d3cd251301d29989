package net.pelvevik.androidcolocator.di;

import android.content.Context;

/**
 * Keeps no result between calls. Each get() draws the context from contextProvider again and calls
 * the module.
 */
public final class WorkManagerModuleFactory implements net.pelvevik.androidcolocator.xj.a {
  private final WorkManagerModule module;

  private final net.pelvevik.androidcolocator.xj.a<Context> contextProvider;

  public WorkManagerModuleFactory(WorkManagerModule module,
      net.pelvevik.androidcolocator.xj.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WorkManagerModuleFactory create(WorkManagerModule module,
      net.pelvevik.androidcolocator.xj.a<Context> contextProvider) {
    return new WorkManagerModuleFactory(module, contextProvider);
  }

  /**
   * Static, so callers that hold a context can skip the provider. The module result always passes
   * through xh.g.e first.
   */
  public static net.pelvevik.androidcolocator.y2.o provideWorkManager(WorkManagerModule instance,
      Context context) {
    return net.pelvevik.androidcolocator.xh.g.e(instance.provideWorkManager(context));
  }

  @Override
  public net.pelvevik.androidcolocator.y2.o get() {
    return provideWorkManager(module, contextProvider.get());
  }
}
