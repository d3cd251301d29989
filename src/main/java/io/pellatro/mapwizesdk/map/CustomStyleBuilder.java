package io.pellatro.mapwizesdk.map;

import com.mapbox.mapboxsdk.style.expressions.Expression;

class CustomStyleBuilder {
    // Uses the "custom_" property when set, otherwise the plain one
    static Expression createStyle(final String property) {
        // Argument order sets priority; swapping the two gets would let the plain property hide
        // the custom one.
        return Expression.coalesce(
                Expression.get("custom_" + property),
                Expression.get(property)
        );
    }
}
