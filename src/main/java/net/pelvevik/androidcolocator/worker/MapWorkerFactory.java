/*
 * Builds WorkManager workers by class name through an injected map from worker classes to
 * providers of ChildWorkerFactory. createWorker scans the map and takes the provider of the first
 * matching entry. It then obtains a child factory from that provider and has it build the worker,
 * and every failure leaves as an unchecked throw.
 */
package net.pelvevik.androidcolocator.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import androidx.work.WorkerFactory;

public final class MapWorkerFactory extends WorkerFactory {
    /**
     * Lookup follows this map's iteration order, so when several keys match, the first one
     * iterated wins.
     */
    private final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories;

    public MapWorkerFactory(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override
    public androidx.work.ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            Object match;

            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            Iterator<?> it = this.workerFactories.entrySet().iterator();
            // Find the first registered worker class assignable to the requested class name
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                // Matches when the key is the named class or a subtype, so a request for a base
                // worker class picks a registered subclass; an unknown name makes Class.forName
                // throw ClassNotFoundException.
                if (Class.forName(workerClassName).isAssignableFrom((Class) ((Map.Entry) match).getKey())) {
                    break;
                }
            }

            Map.Entry entry = (Map.Entry) match;

            Provider<ChildWorkerFactory> provider = entry == null ? null : (Provider) entry.getValue();
            // An empty map, no matching key, or a matching key whose provider is null all end
            // here.
            if (provider == null) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("unknown worker class name: ", workerClassName));
            }
            return provider.get().createWorker(appContext, workerParameters);
        } catch (Throwable thrown) {
            // Also catches the IllegalArgumentException above and passes it on unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
