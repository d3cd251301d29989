package net.pelvevik.androidcolocator.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Builds view models from a map keyed by their exact class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
	@NonNull
	private final Map<Class<? extends ViewModel>, a<ViewModel>> creators;

	public ViewModelFactory(@NonNull Map<Class<? extends ViewModel>, a<ViewModel>> creators) {
		j.h(creators, "creators");
		this.creators = creators;
	}

	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		j.h(modelClass, "modelClass");
		a<ViewModel> provider = this.creators.get(modelClass);
		ViewModel obj = provider == null ? null : provider.get();
		if (obj != null) return (T)obj;

		throw new IllegalStateException(j.n(modelClass.getName(), " is not registered in ViewModelFactory!"));
	}
}
