package net.pelvevik.androidcolocator.di;

import net.pelvevik.androidcolocator.inject.Provider;
import net.pelvevik.androidcolocator.provision.ProvisionChecks;

/**
 * Needs no context. Each get() delegates to module.provideRealm() and passes the result through
 * ProvisionChecks.checkNotNull.
 */
public final class RealmFactory implements Provider {
  private final DatabaseModule module;

  public RealmFactory(DatabaseModule module) {
    this.module = module;
  }

  public static RealmFactory create(DatabaseModule module) {
    return new RealmFactory(module);
  }

  public static io.realm.j provideRealm(DatabaseModule module) {
    return ProvisionChecks.checkNotNull(module.provideRealm());
  }

  @Override
  public io.realm.j get() {
    return provideRealm(module);
  }
}
