// Stands in for io.realm.RealmConfiguration (realm-android-library 10.8.0), whose JNI core cannot
// load on the JVM; see Realm.java. It carries no options, as the stand-in Realm keeps no data.
package io.realm;

public final class RealmConfiguration {
    public static final class Builder {
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
