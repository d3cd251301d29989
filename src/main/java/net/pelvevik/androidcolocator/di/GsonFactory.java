package net.pelvevik.androidcolocator.di;

import com.google.gson.Gson;
import net.pelvevik.androidcolocator.inject.Provider;
import net.pelvevik.androidcolocator.provision.ProvisionChecks;

/**
 * Each get() calls module.provideGson(), which builds a new Gson every time. The result goes
 * through ProvisionChecks.checkNotNull.
 */
public final class GsonFactory implements Provider {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static Gson provideGson(NetworkModule module) {
    return ProvisionChecks.checkNotNull(module.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
