/*
 * Supplies a NonPurgeableDatabase on demand: each get() reads a Context from contextProvider and
 * passes it, with the module, to the static provideNonPurgeableDatabase, which returns the
 * module's database once it passes a non-null check.
 */
package net.pelvevik.androidcolocator.di;

import android.content.Context;

import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NonPurgeableDatabaseFactory implements Provider {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public NonPurgeableDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Same as calling the constructor; the module and provider are kept for later get() calls.
   */
  public static NonPurgeableDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new NonPurgeableDatabaseFactory(module, contextProvider);
  }

  /**
   * Static, so it can be called without a factory instance. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static NonPurgeableDatabase provideNonPurgeableDatabase(DatabaseModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideNonPurgeableDatabase(context));
  }

  @Override
  public NonPurgeableDatabase get() {
    // A fresh Context is read from the provider on every call.
    return provideNonPurgeableDatabase(module, contextProvider.get());
  }
}
