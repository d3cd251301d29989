/*
 * Supplies ProgramLinkedExhibitorsViewModel instances for injection. get pulls a
 * ToggleBookmarkExhibitorUseCase from the wrapped provider and passes it to newInstance, so each
 * call yields a new view model. create wraps a provider in a new factory, and newInstance builds a
 * view model directly from a use case.
 */
package net.pelvevik.androidcolocator.program2;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;

public final class ProgramLinkedExhibitorsViewModelFactory implements Provider {
    private final Provider<ToggleBookmarkExhibitorUseCase> bookmarkUseCaseProvider;

    public ProgramLinkedExhibitorsViewModelFactory(Provider<ToggleBookmarkExhibitorUseCase> bookmarkUseCaseProvider) {
        this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
    }

    public static ProgramLinkedExhibitorsViewModelFactory create(Provider<ToggleBookmarkExhibitorUseCase> bookmarkUseCaseProvider) {
        return new ProgramLinkedExhibitorsViewModelFactory(bookmarkUseCaseProvider);
    }

    public static ProgramLinkedExhibitorsViewModel newInstance(ToggleBookmarkExhibitorUseCase bookmarkUseCase) {
        return new ProgramLinkedExhibitorsViewModel(bookmarkUseCase);
    }

    @Override
    public ProgramLinkedExhibitorsViewModel get() {
        return newInstance(bookmarkUseCaseProvider.get());
    }
}
