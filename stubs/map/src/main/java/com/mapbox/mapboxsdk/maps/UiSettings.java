// Stand-in for com.mapbox.mapboxsdk.maps.UiSettings (Mapbox Maps SDK >= 7, not served): keeps the values set.
package com.mapbox.mapboxsdk.maps;

/**
 * Only stores what is set; unlike the SDK, no logo or attribution view is moved or tinted.
 */
public final class UiSettings {
    private final int[] logoMargins = new int[4];
    private final int[] attributionMargins = new int[4];
    private int attributionTintColor;

    public void setAttributionTintColor(int tintColor) {
        attributionTintColor = tintColor;
    }

    public int getAttributionTintColor() {
        return attributionTintColor;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
        logoMargins[0] = left;
        logoMargins[1] = top;
        logoMargins[2] = right;
        logoMargins[3] = bottom;
    }

    public int getLogoMarginTop() {
        return logoMargins[1];
    }

    public int getLogoMarginRight() {
        return logoMargins[2];
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        attributionMargins[0] = left;
        attributionMargins[1] = top;
        attributionMargins[2] = right;
        attributionMargins[3] = bottom;
    }

    public int getAttributionMarginLeft() {
        return attributionMargins[0];
    }

    public int getAttributionMarginTop() {
        return attributionMargins[1];
    }

    public int getAttributionMarginRight() {
        return attributionMargins[2];
    }
}
