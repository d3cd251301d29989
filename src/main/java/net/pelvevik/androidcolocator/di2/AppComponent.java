/*
 * Declares what the dependency graph hands out: a Context, a Gson, a DownloadHelper, a
 * ContentResolverHelper and the EnvironmentConfig. Its nested Factory builds the graph from a
 * config and the Application.
 */
package net.pelvevik.androidcolocator.di2;

public interface AppComponent {

    android.content.Context getContext();
    com.google.gson.Gson getGson();
    net.pelvevik.androidcolocator.helpers.DownloadHelper getRepository();
    net.pelvevik.androidcolocator.helpers.ContentResolverHelper getApiClient();
    net.pelvevik.androidcolocator.config.EnvironmentConfig getConfig();

    public interface Factory {
        net.pelvevik.androidcolocator.di2.AppComponent create(net.pelvevik.androidcolocator.config.EnvironmentConfig config,
                                                                    android.app.Application application);
    }
}
