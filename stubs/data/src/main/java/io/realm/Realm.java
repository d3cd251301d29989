// Stands in for io.realm.Realm (realm-android-library 10.8.0), whose JNI core cannot load on the
// JVM. The app keeps no Realm models, so a Realm here holds no objects: opening, refreshing,
// transactions and deleteAll run without touching any storage.
package io.realm;

import android.content.Context;

import java.io.Closeable;

public final class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    public boolean isAutoRefresh() {
        return true;
    }

    public void refresh() {
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public void deleteAll() {
    }

    @Override
    public void close() {
    }
}
