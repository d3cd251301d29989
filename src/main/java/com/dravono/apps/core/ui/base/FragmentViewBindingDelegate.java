/*
 * Gives a fragment a view binding that is created on first use and cleared whenever the fragment's
 * view is destroyed. The constructor watches the fragment's lifecycle: on ON_CREATE it observes
 * the view lifecycle owner LiveData, and for each new view owner it adds an observer that sets the
 * binding to null on ON_DESTROY. getValue returns the cached binding, or builds one from
 * requireView and caches it. It must be read only while the fragment has a view.
 */
package com.dravono.apps.core.ui.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Binds the fragment's view on first use and drops the binding when the view is destroyed, so a
 * new view gets a new binding.
 */
public final class FragmentViewBindingDelegate<T extends ViewBinding> {
    private final Fragment fragment;
    private final Function1<View, T> viewBindingFactory;
    private T binding;

    @SuppressWarnings("unchecked")
    public FragmentViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        this.fragment = fragment;
        this.viewBindingFactory = (Function1<View, T>) (Function1) viewBindingFactory;
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Using the fragment as the LiveData owner keeps this observer alive until the
                // fragment itself is destroyed, so each recreated view gets its own destroy hook.
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, owner -> {
                    if (owner != null) {
                        owner.getLifecycle().addObserver((LifecycleEventObserver) (viewSource, viewEvent) -> {
                            if (viewEvent == Lifecycle.Event.ON_DESTROY) {
                                binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    public T getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        T current = binding;
        if (current != null) {
            return current;
        }
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        // Every lifecycle state except DESTROYED is at least INITIALIZED, so this throws only once
        // the view lifecycle has ended.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        // requireView throws when the fragment has no view, so a binding is built only from a view
        // that exists.
        current = viewBindingFactory.invoke(thisRef.requireView());
        binding = current;
        return current;
    }
}
