package com.dravono.apps.core.ui.base;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.y1.g;

/**
 * Creates the binding from the initializer on first use and makes its root view the activity
 * content when ON_CREATE fires.
 */
public final class ActivityViewBindingDelegate<T extends net.pelvevik.androidcolocator.v2.a> implements g {
    private T binding;
    private final AppCompatActivity activity;
    private final l<LayoutInflater, T> initializer;

    @SuppressWarnings("unchecked")
    public ActivityViewBindingDelegate(AppCompatActivity activity,
            l<? super LayoutInflater, ? extends T> initializer) {
        this.activity = activity;
        // The wildcard bounds allow this narrowing, because the initializer still accepts a
        // LayoutInflater and returns a T.
        this.initializer = (l<LayoutInflater, T>) (l) initializer;
        activity.getLifecycle().a(this);
    }

    public T getValue(AppCompatActivity thisRef, net.pelvevik.androidcolocator.uk.i<?> property) {
        if (binding == null) {
            // Only the first, creating call is limited to the main thread. Once the binding
            // exists, getValue returns it without this check.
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
        // If getValue ran before ON_CREATE, the existing binding is reused so the content view
        // belongs to the binding callers already hold.
        if (binding == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            binding = initializer.invoke(layoutInflater);
        }
        T current = binding;
        View view;
        if (current == null) {
            view = null;
        } else {
            view = current.b();
        }
        // A null root view fails here rather than inside setContentView.
        Objects.requireNonNull(view);
        activity.setContentView(view);
        activity.getLifecycle().c(this);
    }
}
