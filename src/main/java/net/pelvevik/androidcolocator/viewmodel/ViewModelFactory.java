/*
 * Creates ViewModels by looking up the requested class in a map of providers supplied at
 * construction; each create call asks the matching provider for an instance.
 */
package net.pelvevik.androidcolocator.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
	@NonNull
	private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

	public ViewModelFactory(@NonNull Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
		Intrinsics.checkNotNullParameter(creators, "creators");
		this.creators = creators;
	}

	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		// Lookup is by exact Class key, so a subclass of a registered type is not found; a missing
		// key and a provider returning null both end in IllegalStateException.
		Provider<ViewModel> provider = this.creators.get(modelClass);
		ViewModel viewModel = provider == null ? null : provider.get();
		// Unchecked cast: it holds only if each provider produces an instance of its key class.
		if (viewModel != null) return (T)viewModel;

		throw new IllegalStateException(Intrinsics.stringPlus(modelClass.getName(), " is not registered in ViewModelFactory!"));
	}
}
