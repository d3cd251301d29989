/*
 * Creates LanguageViewModel instances for injection. Each get() pulls a ContactRepository, a
 * ScanRepository and a Context from its three providers and passes them, in that order, through
 * newInstance to the view model's constructor. The static create and newInstance give the same
 * results without the caller holding a factory or providers.
 */
package net.pelvevik.androidcolocator.language;

import android.content.Context;

import com.dravono.apps.android.ui.me.language.LanguageViewModel;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import javax.inject.Provider;

public final class LanguageManagerFactory implements Provider {

	private final Provider<ContactRepository> repositoryProvider;

	/**
	 * Supplies the ScanRepository that newInstance passes as the view model's second argument.
	 */
	private final Provider<ScanRepository> settingsProvider;

	private final Provider<Context> contextProvider;


	public LanguageManagerFactory(Provider<ContactRepository> repositoryProvider,
								  Provider<ScanRepository> settingsProvider,
								  Provider<Context> contextProvider) {

		this.repositoryProvider = repositoryProvider;
		this.settingsProvider = settingsProvider;
		this.contextProvider = contextProvider;
	}


	public static LanguageManagerFactory create(Provider<ContactRepository> repositoryProvider,
												Provider<ScanRepository> settingsProvider,
												Provider<Context> contextProvider) {

		return new LanguageManagerFactory(repositoryProvider, settingsProvider, contextProvider);
	}


	public static LanguageViewModel newInstance(ContactRepository repository, ScanRepository settings, Context context) {

		// Constructs a new instance on every call; nothing is cached.
		return new LanguageViewModel(repository, settings, context);
	}


	@Override
	public LanguageViewModel get() {

		// All three providers are queried on each call, so every get returns a distinct view model
		// built from whatever the providers return at that moment.
		return newInstance(repositoryProvider.get(), settingsProvider.get(), contextProvider.get());
	}
}
