// Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyFactory (Mapbox Maps SDK >= 7, not served):
// the paint and layout properties the map code sets, as named values.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

/**
 * Only the properties listed here exist, and each comes back as a plain PropertyValue, where the
 * SDK returns PaintPropertyValue or LayoutPropertyValue instances and offers many more properties.
 */
public class PropertyFactory {

    public static PropertyValue<Expression> fillColor(Expression value) {
        return new PropertyValue<>("fill-color", value);
    }

    public static PropertyValue<Expression> fillExtrusionColor(Expression value) {
        return new PropertyValue<>("fill-extrusion-color", value);
    }

    public static PropertyValue<Expression> fillExtrusionHeight(Expression value) {
        return new PropertyValue<>("fill-extrusion-height", value);
    }

    public static PropertyValue<Float> fillExtrusionOpacity(Float value) {
        return new PropertyValue<>("fill-extrusion-opacity", value);
    }

    public static PropertyValue<Expression> fillOpacity(Expression value) {
        return new PropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Expression> iconAnchor(Expression value) {
        return new PropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new PropertyValue<>("icon-ignore-placement", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconImage(Expression value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconOffset(Expression value) {
        return new PropertyValue<>("icon-offset", value);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Expression> iconSize(Expression value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Expression> lineColor(Expression value) {
        return new PropertyValue<>("line-color", value);
    }

    public static PropertyValue<Expression> lineOpacity(Expression value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Expression> lineWidth(Expression value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Float> rasterOpacity(Float value) {
        return new PropertyValue<>("raster-opacity", value);
    }

    public static PropertyValue<Expression> symbolSortKey(Expression value) {
        return new PropertyValue<>("symbol-sort-key", value);
    }

    public static PropertyValue<String> symbolZOrder(String value) {
        return new PropertyValue<>("symbol-z-order", value);
    }

    public static PropertyValue<Boolean> textAllowOverlap(Boolean value) {
        return new PropertyValue<>("text-allow-overlap", value);
    }

    public static PropertyValue<String> textAnchor(String value) {
        return new PropertyValue<>("text-anchor", value);
    }

    public static PropertyValue<Expression> textAnchor(Expression value) {
        return new PropertyValue<>("text-anchor", value);
    }

    public static PropertyValue<Expression> textColor(Expression value) {
        return new PropertyValue<>("text-color", value);
    }

    public static PropertyValue<Expression> textField(Expression value) {
        return new PropertyValue<>("text-field", value);
    }

    public static PropertyValue<String[]> textFont(String[] value) {
        return new PropertyValue<>("text-font", value);
    }

    public static PropertyValue<String> textHaloColor(String value) {
        return new PropertyValue<>("text-halo-color", value);
    }

    public static PropertyValue<Float> textHaloWidth(Float value) {
        return new PropertyValue<>("text-halo-width", value);
    }

    public static PropertyValue<Boolean> textIgnorePlacement(Boolean value) {
        return new PropertyValue<>("text-ignore-placement", value);
    }

    public static PropertyValue<Expression> textOffset(Expression value) {
        return new PropertyValue<>("text-offset", value);
    }

    public static PropertyValue<Float[]> textOffset(Float[] value) {
        return new PropertyValue<>("text-offset", value);
    }

    public static PropertyValue<Boolean> textOptional(Boolean value) {
        return new PropertyValue<>("text-optional", value);
    }

    public static PropertyValue<Float> textSize(Float value) {
        return new PropertyValue<>("text-size", value);
    }

    public static PropertyValue<Expression> textSize(Expression value) {
        return new PropertyValue<>("text-size", value);
    }
}
