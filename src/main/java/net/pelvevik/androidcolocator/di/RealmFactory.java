/*
 * Supplies the io.realm.RealmConfiguration built by DatabaseModule; create and the constructor
 * both just keep the same module for later get() calls.
 */
package net.pelvevik.androidcolocator.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Needs no context. Each get() delegates to module.provideRealm() and passes the result through
 * Preconditions.checkNotNullFromProvides.
 */
public final class RealmFactory implements Provider {
  private final DatabaseModule module;

  public RealmFactory(DatabaseModule module) {
    this.module = module;
  }

  public static RealmFactory create(DatabaseModule module) {
    return new RealmFactory(module);
  }

  /**
   * Static, so a configuration can be had from a module without building a factory instance.
   */
  public static io.realm.RealmConfiguration provideRealm(DatabaseModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRealm());
  }

  @Override
  public io.realm.RealmConfiguration get() {
    return provideRealm(module);
  }
}
