package net.pelvevik.androidcolocator.program2;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.usecase.ExhibitorLoadUseCase;

/**
 * Nothing is cached. Each get() builds a new view model with a use case fetched from the provider
 * at that moment.
 */
public final class ProgramLinkedExhibitorsViewModelFactory implements Provider {
    private final Provider<ExhibitorLoadUseCase> bookmarkUseCaseProvider;

    public ProgramLinkedExhibitorsViewModelFactory(Provider<ExhibitorLoadUseCase> bookmarkUseCaseProvider) {
        this.bookmarkUseCaseProvider = bookmarkUseCaseProvider;
    }

    public static ProgramLinkedExhibitorsViewModelFactory create(Provider<ExhibitorLoadUseCase> bookmarkUseCaseProvider) {
        return new ProgramLinkedExhibitorsViewModelFactory(bookmarkUseCaseProvider);
    }

    public static ProgramLinkedExhibitorsViewModel newInstance(ExhibitorLoadUseCase bookmarkUseCase) {
        return new ProgramLinkedExhibitorsViewModel(bookmarkUseCase);
    }

    @Override
    public ProgramLinkedExhibitorsViewModel get() {
        return newInstance(bookmarkUseCaseProvider.get());
    }
}
