package net.pelvevik.androidcolocator.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A MutableLiveData for one-shot events: each value set is delivered once, to the first observer
 * that sees it, and not again after a configuration change.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent(T value) {
        if (value != null) {
            setValue(value);
        }
    }

    /**
     * Bit 0x1 of mask leaves the initial value out.
     */
    public SingleLiveEvent(T value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : value);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
