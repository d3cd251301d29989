/*
 * Provider that builds a fresh SessionListViewModel from four injected providers. The constructor
 * and create only store the providers. Each get() call asks every provider for a value and passes
 * the four results to newInstance, which calls the view model constructor. newInstance can also be
 * called directly when the values are already at hand.
 */
package net.pelvevik.androidcolocator.program3;

import android.content.Context;

import com.dravono.apps.feature.sessions.list.SessionListViewModel;

import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import javax.inject.Provider;

/**
 * Supplies SessionListViewModel instances. The field names do not describe what they hold, so go
 * by their types. The arguments must reach the constructor in this order: Context,
 * BookmarkProgramUseCase, DateProvider, AdjustedDateFormatter.
 */
public final class ProgramFilterAdapterFactory implements Provider {

  private final Provider<Context> context;

  private final Provider<BookmarkProgramUseCase> dataSource;

  private final Provider<DateProvider> preferences;

  private final Provider<AdjustedDateFormatter> resources;

  /**
   * No argument is checked for null here; a null provider fails only later, when get() calls it.
   */
  public ProgramFilterAdapterFactory(Provider<Context> context,
                                     Provider<BookmarkProgramUseCase> dataSource,
                                     Provider<DateProvider> preferences,
                                     Provider<AdjustedDateFormatter> resources) {
    this.context = context;
    this.dataSource = dataSource;
    this.preferences = preferences;
    this.resources = resources;
  }

  @Override
  public SessionListViewModel get() {
    // The providers are resolved in argument order on every call, so whether the view model gets
    // shared or fresh dependencies depends on what each provider returns.
    return newInstance(context.get(), dataSource.get(), preferences.get(), resources.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ProgramFilterAdapterFactory create(Provider<Context> context,
                                                   Provider<BookmarkProgramUseCase> dataSource,
                                                   Provider<DateProvider> preferences,
                                                   Provider<AdjustedDateFormatter> resources) {
    return new ProgramFilterAdapterFactory(context, dataSource, preferences, resources);
  }

  public static SessionListViewModel newInstance(Context context,
                                                 BookmarkProgramUseCase dataSource,
                                                 DateProvider preferences,
                                                 AdjustedDateFormatter resources) {
    return new SessionListViewModel(context, dataSource, preferences, resources);
  }
}
