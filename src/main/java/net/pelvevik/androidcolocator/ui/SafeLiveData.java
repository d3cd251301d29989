/*
 * Extends MutableLiveData so that a missing value raises ValueNotSetException instead of returning
 * null. When distinctOnly is set, a value equal to the current one is dropped. observeNonNull
 * wraps a lambda observer so that it only ever receives non-null values. isDifferent and hasValue
 * both rely on getValue throwing while no value is set.
 */
package net.pelvevik.androidcolocator.ui;

import kotlin.Unit;
import net.pelvevik.androidcolocator.core.ValueNotSetException;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A MutableLiveData that treats null as "not set": getValue throws ValueNotSetException instead of
 * returning null.
 */
public final class SafeLiveData<T> extends MutableLiveData<T> {
    /**
     * When true, setting a value equal to the current one, for example "a" twice, notifies
     * observers only once. The first value is never dropped, because isDifferent returns true
     * while no value is set.
     */
    private final boolean distinctOnly;

    public SafeLiveData(boolean distinctOnly) {
        this.distinctOnly = distinctOnly;
    }

    private final boolean isDifferent(T value) {
        try {
            if (Intrinsics.areEqual(getValue(), value)) {
                return false;
            }
        } catch (ValueNotSetException unused) {
        }
        return true;
    }

    @Override
    public T getValue() {
        T t = (T) super.getValue();
        if (t == null) {
            throw new ValueNotSetException(Intrinsics.stringPlus("Value of the ", SafeLiveData.class.getName()).concat(" hasn't been set yet!"));
        }
        return t;
    }

    /**
     * Reports whether a non-null value is stored by calling getValue and catching its exception.
     */
    public final boolean hasValue() {
        try {
            getValue();
            return true;
        } catch (ValueNotSetException unused) {
            return false;
        }
    }

    public final void observeNonNull(LifecycleOwner owner, final Function1<? super T, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // All observers for this owner are removed first, including any added through plain
        // observe, so calling observeNonNull again replaces the observer rather than adding a
        // second one.
        removeObservers(owner);
        final SafeLiveData<T> safeLiveData = this;
        observe(owner, value -> dispatchNonNull(safeLiveData, observer, value));
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, observer);
    }

    /**
     * Both postValue and setValue apply the same distinctOnly filter before passing the value to the superclass.
     */
    @Override
    public void postValue(T value) {
        if (this.distinctOnly && !isDifferent(value)) {
            return;
        }
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        if (this.distinctOnly && !isDifferent(value)) {
            return;
        }
        super.setValue(value);
    }

    /**
     * Mask bit 1 makes distinctOnly default to false.
     */
    public SafeLiveData(boolean distinctOnly, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : distinctOnly);
    }

    private static final void dispatchNonNull(SafeLiveData safeLiveData, Function1 function1, Object value) {
        Intrinsics.checkNotNullParameter(safeLiveData, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$observer");
        // Setting null still passes the distinctOnly check, because null never equals a stored
        // value. The null reaches this point and makes the observer throw.
        if (value == null) {
            throw new IllegalStateException(Intrinsics.stringPlus(safeLiveData.getClass().getName(), " published null value!!"));
        }
        function1.invoke(value);
    }
}
