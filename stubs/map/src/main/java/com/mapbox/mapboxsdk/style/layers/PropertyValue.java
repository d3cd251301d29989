// Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyValue (Mapbox Maps SDK >= 7, not served).
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
