package net.pelvevik.androidcolocator.program2;

import net.pelvevik.androidcolocator.inject.Provider;
import net.pelvevik.androidcolocator.usecase.BookmarkExhibitorUseCase;

/**
 * Nothing is cached. Each get() builds a new view model with a use case fetched from the provider
 * at that moment.
 */
public final class ProgramLinkedExhibitorsViewModelFactory implements Provider {
    private final Provider<BookmarkExhibitorUseCase> bookmarkUseCaseProvider;

    public ProgramLinkedExhibitorsViewModelFactory(Provider<BookmarkExhibitorUseCase> bookmarkUseCaseProvider) {
        this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
    }

    public static ProgramLinkedExhibitorsViewModelFactory create(Provider<BookmarkExhibitorUseCase> bookmarkUseCaseProvider) {
        return new ProgramLinkedExhibitorsViewModelFactory(bookmarkUseCaseProvider);
    }

    public static ProgramLinkedExhibitorsViewModel newInstance(BookmarkExhibitorUseCase bookmarkUseCase) {
        return new ProgramLinkedExhibitorsViewModel(bookmarkUseCase);
    }

    @Override
    public ProgramLinkedExhibitorsViewModel get() {
        return newInstance(bookmarkUseCaseProvider.get());
    }
}
