/*
 * Observable holder of the loading flag whose afterChange runs after every write. It unboxes the
 * old and new values and passes them to the adapter's onLoadingChanged, which ignores writes that
 * leave the value unchanged.
 */
package net.pelvevik.androidcolocator.adapter;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class LoadingDelegate extends ObservableProperty {

    public LoadingDelegate(Object initialValue, Object value, LoadingAdapter adapter) {
        super(value);
        this.initialValue = initialValue;
        this.adapter = adapter;
    }

    final Object initialValue;
    final LoadingAdapter adapter ;

    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        boolean booleanValue2 = (Boolean) newValue;
        boolean booleanValue = (Boolean) oldValue;

        adapter.onLoadingChanged(booleanValue, booleanValue2);
    }
}
