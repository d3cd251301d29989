/*
 * Implements AppComponent by routing each getter through the static provide methods of the
 * provider classes, all backed by one AppProviders module created in the factory. Nothing is
 * cached: every call to getContext, getGson, getRepository or getApiClient asks the module again,
 * and the two helpers are built fresh each time. The ContentResolver and DownloadManager are
 * derived from getContext, so they follow whatever Context the module produces. Only getConfig
 * returns a stored value.
 */
package net.pelvevik.androidcolocator.di2;

import dagger.internal.Preconditions;

public final class AppComponentImpl implements net.pelvevik.androidcolocator.di2.AppComponent {
  private final net.pelvevik.androidcolocator.config.EnvironmentConfig config;

  private final net.pelvevik.androidcolocator.di2.AppProviders module;

  private final android.app.Application application;

  /**
   * The constructor is private, so factory().create is the only way in, and that path guarantees
   * config and application are non-null.
   */
  private AppComponentImpl(net.pelvevik.androidcolocator.di2.AppProviders module,
      net.pelvevik.androidcolocator.config.EnvironmentConfig config, android.app.Application application) {
    this.config = config;
    this.module = module;
    this.application = application;
  }

  private android.content.ContentResolver getContentResolver() {
    return ContentResolverProvider.provideContentResolver(module, getContext());
  }

  private android.app.DownloadManager getDownloadManager() {
    return DownloadManagerProvider.provideDownloadManager(module, getContext());
  }

  public static net.pelvevik.androidcolocator.di2.AppComponent.Factory factory(
      ) {
    return new ComponentFactory();
  }

  @Override
  public android.content.Context getContext() {
    return ContextProvider.provideContext(this.module, this.application);
  }

  @Override
  public com.google.gson.Gson getGson() {
    return GsonProvider.provideGson(this.module);
  }

  @Override
  public net.pelvevik.androidcolocator.helpers.DownloadHelper getRepository() {
    return new net.pelvevik.androidcolocator.helpers.DownloadHelper(this.getDownloadManager());
  }

  @Override
  public net.pelvevik.androidcolocator.helpers.ContentResolverHelper getApiClient() {
    return new net.pelvevik.androidcolocator.helpers.ContentResolverHelper(this.getContentResolver());
  }

  @Override
  public net.pelvevik.androidcolocator.config.EnvironmentConfig getConfig() {
    return this.config;
  }

  private static final class ComponentFactory implements net.pelvevik.androidcolocator.di2.AppComponent.Factory {
    @Override
    public net.pelvevik.androidcolocator.di2.AppComponent create(
        net.pelvevik.androidcolocator.config.EnvironmentConfig config, android.app.Application application) {
      // Fails fast with a NullPointerException before any provider can see a null argument.
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(application);

      return new net.pelvevik.androidcolocator.di2.AppComponentImpl(new net.pelvevik.androidcolocator.di2.AppProviders(), config, application);
    }
  }
}
