package net.pelvevik.androidcolocator.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import net.pelvevik.androidcolocator.xj.a;

/**
 * Each get() reads the map afresh from creatorsProvider and wraps it in a new ViewModelFactory.
 * Nothing is cached between calls.
 */
public final class ViewModelFactoryProvider implements a<ViewModelFactory> {
	private final a<Map<Class<? extends ViewModel>, a<ViewModel>>> creatorsProvider;

	public ViewModelFactoryProvider(a<Map<Class<? extends ViewModel>, a<ViewModel>>> creatorsProvider) {
		this.creatorsProvider = creatorsProvider;
	}

	public static ViewModelFactoryProvider create(a<Map<Class<? extends ViewModel>, a<ViewModel>>> creatorsProvider) {
		return new ViewModelFactoryProvider(creatorsProvider);
	}

	public static ViewModelFactory newViewModelFactory(Map<Class<? extends ViewModel>, a<ViewModel>> creators) {
		return new ViewModelFactory(creators);
	}

	@Override
	public ViewModelFactory get() {
		return newViewModelFactory(this.creatorsProvider.get());
	}
}
