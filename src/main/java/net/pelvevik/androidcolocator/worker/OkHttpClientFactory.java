package net.pelvevik.androidcolocator.worker;

import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.xh.g;
import net.pelvevik.androidcolocator.xj.a;

import okhttp3.j;

public final class OkHttpClientFactory implements a {
    private final AppModule module;
    private final a<AppConfig2> provider;

    public OkHttpClientFactory(AppModule module, a<AppConfig2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OkHttpClientFactory create(AppModule module, a<AppConfig2> provider) {
        return new OkHttpClientFactory(module, provider);
    }

    /**
     * Hands the config to the module and passes the result through g.e before returning it.
     */
    public static j provideClient(AppModule appModule, AppConfig2 appConfig2) {
        return g.e(appModule.provideClient(appConfig2));
    }

    @Override
    public j get() {
        // Reads the config from provider on every call.
        return OkHttpClientFactory.provideClient(this.module, this.provider.get());
    }
}
