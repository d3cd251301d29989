package net.pelvevik.androidcolocator.di;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Each get() calls module.provideGson(), which builds a new Gson every time. The result goes
 * through Preconditions.checkNotNullFromProvides.
 */
public final class GsonFactory implements Provider {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static Gson provideGson(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
