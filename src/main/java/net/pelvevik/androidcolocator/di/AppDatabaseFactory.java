package net.pelvevik.androidcolocator.di;

import android.content.Context;

import com.dravono.apps.core.data.db.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Each get() reads the context from contextProvider and asks the module for an AppDatabase. The
 * result goes through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class AppDatabaseFactory implements Provider {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  /**
   * Static, so callers with a module and context can get the database without building a factory.
   */
  public static AppDatabase provideAppDatabase(DatabaseModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppDatabase(context));
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }
}
