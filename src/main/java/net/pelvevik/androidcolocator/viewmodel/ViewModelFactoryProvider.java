/*
 * Supplies ViewModelFactory instances from a provider of the creators map; get reads that map and
 * builds a new factory on every call, so no factory is cached here.
 */
package net.pelvevik.androidcolocator.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider<ViewModelFactory> {
	private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

	public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
		this.creatorsProvider = creatorsProvider;
	}

	public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
		return new ViewModelFactoryProvider(creatorsProvider);
	}

	/**
	 * Static helper used by get, also callable directly when the map is already at hand.
	 */
	public static ViewModelFactory newViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
		return new ViewModelFactory(creators);
	}

	@Override
	public ViewModelFactory get() {
		return newViewModelFactory(this.creatorsProvider.get());
	}
}
