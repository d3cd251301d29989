/*
 * Supplies AuthRestApi to the injection graph by delegating to NetworkModule.provideAuthRestApi.
 * Every get() call pulls a fresh OkHttpClient and Gson from the two providers and asks the module
 * again, so nothing is cached here. The static provideAuthRestApi lets callers reach the same path
 * without building a factory instance.
 */
package net.pelvevik.androidcolocator.di;

import com.google.gson.Gson;
import com.dravono.apps.core.data.network.AuthRestApi;

public final class AuthRestApiFactory implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public AuthRestApiFactory(
      NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AuthRestApiFactory create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> clientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new AuthRestApiFactory(module, clientProvider, gsonProvider);
  }

  public static AuthRestApi provideAuthRestApi(NetworkModule instance,
      okhttp3.OkHttpClient client, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null AuthRestApi.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthRestApi(client, gson));
  }

  @Override
  public AuthRestApi get() {
    return provideAuthRestApi(module, clientProvider.get(), gsonProvider.get());
  }
}
