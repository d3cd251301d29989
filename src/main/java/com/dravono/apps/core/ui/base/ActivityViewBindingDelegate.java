/*
 * Creates an activity's ViewBinding lazily from an inflater function and keeps the one instance in
 * a field. Whichever comes first creates it: a property read through getValue, or the activity's
 * ON_CREATE event. At ON_CREATE the binding's root also becomes the content view, and the delegate
 * then stops observing the lifecycle.
 */
package com.dravono.apps.core.ui.base;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleObserver;

public final class ActivityViewBindingDelegate<T extends androidx.viewbinding.ViewBinding> implements LifecycleObserver {
    private T binding;
    private final AppCompatActivity activity;
    private final Function1<LayoutInflater, T> initializer;

    @SuppressWarnings("unchecked")
    public ActivityViewBindingDelegate(AppCompatActivity activity,
            Function1<? super LayoutInflater, ? extends T> initializer) {
        this.activity = activity;
        this.initializer = (Function1<LayoutInflater, T>) (Function1) initializer;
        // Registering here is what makes onCreate run when the activity reaches ON_CREATE.
        activity.getLifecycle().addObserver(this);
    }

    public T getValue(AppCompatActivity thisRef, kotlin.reflect.KProperty<?> property) {
        if (binding == null) {
            // The thread is checked only on first creation, so reads of an existing binding pass
            // on any thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.");
            }
            LayoutInflater layoutInflater = thisRef.getLayoutInflater();
            binding = initializer.invoke(layoutInflater);
        }
        T current = binding;
        Objects.requireNonNull(current);
        return current;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // If getValue already built the binding, it is reused, so the property and the content
        // view share one instance.
        if (binding == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            binding = initializer.invoke(layoutInflater);
        }
        T current = binding;
        View view;
        if (current == null) {
            view = null;
        } else {
            view = current.getRoot();
        }
        Objects.requireNonNull(view);
        activity.setContentView(view);
        // Removing the observer means the content view is set only once.
        activity.getLifecycle().removeObserver(this);
    }
}
