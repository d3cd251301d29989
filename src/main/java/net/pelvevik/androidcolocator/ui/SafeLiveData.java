package net.pelvevik.androidcolocator.ui;

import net.pelvevik.androidcolocator.core.Unit;
import net.pelvevik.androidcolocator.core.ValueNotSetException;
import net.pelvevik.androidcolocator.functions.Function1;
import net.pelvevik.androidcolocator.lifecycle.LifecycleOwner;
import net.pelvevik.androidcolocator.lifecycle.MutableLiveData;
import net.pelvevik.androidcolocator.lifecycle.Observer;
import net.pelvevik.androidcolocator.runtime.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.runtime.Intrinsics;

/**
 * A MutableLiveData that treats null as "not set": f throws ValueNotSetException instead of
 * returning null.
 */
public final class SafeLiveData<T> extends MutableLiveData<T> {
    private final boolean distinctOnly;

    public SafeLiveData(boolean z) {
        this.distinctOnly = z;
    }

    /**
     * While no value is set, any new value counts as different, so the first value always passes
     * the distinctOnly filter.
     */
    private final boolean isDifferent(T obj) {
        try {
            if (Intrinsics.d(f(), obj)) {
                return false;
            }
        } catch (ValueNotSetException unused) {
        }
        return true;
    }

    @Override
    public T f() {
        T t = (T) super.f();
        if (t == null) {
            throw new ValueNotSetException(Intrinsics.n("Value of the ", SafeLiveData.class.getName()).concat(" hasn't been set yet!"));
        }
        return t;
    }

    /**
     * This is the same as checking that the stored value is non-null.
     */
    public final boolean hasValue() {
        try {
            f();
            return true;
        } catch (ValueNotSetException unused) {
            return false;
        }
    }

    public final void observeNonNull(LifecycleOwner owner, final Function1<? super T, Unit> observer) {
        Intrinsics.h(owner, "owner");
        Intrinsics.h(observer, "observer");
        o(owner);
        final SafeLiveData<T> safeLiveData = this;
        // The observer throws if a null value is ever dispatched.
        i(owner, obj -> dispatchNonNull(safeLiveData, observer, obj));
    }

    @Override
    public void i(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.h(owner, "owner");
        Intrinsics.h(observer, "observer");
        super.i(owner, observer);
    }

    /**
     * Both m and p apply the same distinctOnly filter before passing the value to the superclass.
     */
    @Override
    public void m(T t) {
        if (this.distinctOnly && !isDifferent(t)) {
            return;
        }
        super.m(t);
    }

    @Override
    public void p(T t) {
        if (this.distinctOnly && !isDifferent(t)) {
            return;
        }
        super.p(t);
    }

    public SafeLiveData(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When mask bit 1 is set, distinctOnly defaults to false.
        this((i & 1) != 0 ? false : z);
    }

    private static final void dispatchNonNull(SafeLiveData safeLiveData, Function1 function1, Object obj) {
        Intrinsics.h(safeLiveData, "this$0");
        Intrinsics.h(function1, "$observer");
        if (obj == null) {
            throw new IllegalStateException(Intrinsics.n(safeLiveData.getClass().getName(), " published null value!!"));
        }
        function1.invoke(obj);
    }
}
