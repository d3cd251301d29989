/*
 * Builds ExhibitorProgramViewModel instances for a Provider-based injector. Each get call pulls a
 * Context and a BookmarkProgramUseCase from the two held providers and passes them to newInstance,
 * which calls the constructor. create wraps the two providers in a factory, and newInstance can be
 * called directly when both dependencies are already at hand.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import android.content.Context;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;

public final class ExhibitorProgramViewModel_Factory implements Provider<ExhibitorProgramViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BookmarkProgramUseCase> bookmarkUseCaseProvider;

  public ExhibitorProgramViewModel_Factory(Provider<Context> contextProvider, Provider<BookmarkProgramUseCase> bookmarkUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
  }

  @Override
  public ExhibitorProgramViewModel get() {
    // Every call builds a new view model; nothing is cached here.
    return newInstance(this.contextProvider.get(), this.bookmarkUseCaseProvider.get());
  }

  public static ExhibitorProgramViewModel_Factory create(Provider<Context> contextProvider, Provider<BookmarkProgramUseCase> bookmarkUseCaseProvider) {
    return new ExhibitorProgramViewModel_Factory(contextProvider, bookmarkUseCaseProvider);
  }

  public static ExhibitorProgramViewModel newInstance(Context context, BookmarkProgramUseCase bookmarkProgramUseCase) {
    return new ExhibitorProgramViewModel(context, bookmarkProgramUseCase);
  }
}
