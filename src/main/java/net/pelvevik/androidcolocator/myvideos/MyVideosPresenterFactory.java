/*
 * Builds a MyVideosPresenter from a provider of the bookmark use case. get asks the provider for a
 * new use case on each call and passes it to newInstance, and create wraps a provider in a new
 * factory.
 */
package net.pelvevik.androidcolocator.myvideos;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;

/**
 * Factory for MyVideosPresenter
 */
public final class MyVideosPresenterFactory implements Provider {
    private final Provider<BookmarkProgramUseCase> provider;

    public MyVideosPresenterFactory(Provider<BookmarkProgramUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public MyVideosPresenter get() {
        return newInstance(this.provider.get());
    }

    public static MyVideosPresenter newInstance(BookmarkProgramUseCase bookmarkProgramUseCase) {
        return new MyVideosPresenter(bookmarkProgramUseCase);
    }

    public static MyVideosPresenterFactory create(Provider<BookmarkProgramUseCase> bookmarkProgramUseCase) {
        return new MyVideosPresenterFactory(bookmarkProgramUseCase);
    }
}
