package net.pelvevik.androidcolocator.di;

import com.google.gson.Gson;
import com.dravono.apps.core.data.network.AuthRestApi;

/**
 * Nothing is cached here: each get() reads client and gson from their providers again and builds a
 * new result through the module.
 */
public final class AuthRestApiFactory implements net.pelvevik.androidcolocator.xj.a {
  private final NetworkModule module;

  private final net.pelvevik.androidcolocator.xj.a<net.pelvevik.androidcolocator.ql.o> clientProvider;

  private final net.pelvevik.androidcolocator.xj.a<Gson> gsonProvider;

  public AuthRestApiFactory(
      NetworkModule module,
      net.pelvevik.androidcolocator.xj.a<net.pelvevik.androidcolocator.ql.o> clientProvider,
      net.pelvevik.androidcolocator.xj.a<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AuthRestApiFactory create(NetworkModule module,
      net.pelvevik.androidcolocator.xj.a<net.pelvevik.androidcolocator.ql.o> clientProvider,
      net.pelvevik.androidcolocator.xj.a<Gson> gsonProvider) {
    return new AuthRestApiFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold client and gson can skip the providers. The module result
   * always passes through xh.g.e before it is returned.
   */
  public static AuthRestApi provideAuthRestApi(NetworkModule instance,
      net.pelvevik.androidcolocator.ql.o client, Gson gson) {
    return net.pelvevik.androidcolocator.xh.g.e(instance.provideAuthRestApi(client, gson));
  }

  @Override
  public AuthRestApi get() {
    // The client is read before gson, in argument order.
    return provideAuthRestApi(module, clientProvider.get(), gsonProvider.get());
  }
}
