/*
 * Builds SessionManager instances for dependency injection from a Context provider and a Gson
 * provider; create() and the constructor store the providers, and get() resolves both and passes
 * them to newInstance().
 */
package net.pelvevik.androidcolocator.session;

import android.content.Context;

import com.google.gson.Gson;
import com.dravono.apps.data.SessionManager;

import javax.inject.Provider;

/*Factory class used to satisfy the dependencies of the SessionManager*/
public final class SessionManagerFactory implements Provider<SessionManager> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public SessionManagerFactory(Provider<Context> contextPRovider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextPRovider;
        this.gsonProvider = gsonProvider;
    }

    public static SessionManagerFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new SessionManagerFactory(contextProvider,gsonProvider);
    }

    public static SessionManager newInstance(Context context, Gson gson){
        return new SessionManager(context,gson);
    }

    @Override
    public SessionManager get() {
        // Resolves the context first and then Gson, and returns a new SessionManager on every
        // call.
        return newInstance(this.contextProvider.get(), this.gsonProvider.get());
    }
}
