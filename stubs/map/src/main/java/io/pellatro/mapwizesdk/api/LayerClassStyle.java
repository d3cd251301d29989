// Stand-in for the indoor-map SDK's layer class style (vendor repo, not served): the look of the
// features whose "class" property has one value. An empty color means that part is not drawn.
package io.pellatro.mapwizesdk.api;

public class LayerClassStyle {
    private final String classValue;
    private final String fillColor;
    private final float fillOpacity;
    private final String lineColor;
    private final float lineWidth;

    LayerClassStyle(String classValue, String fillColor, float fillOpacity, String lineColor, float lineWidth) {
        this.classValue = classValue;
        this.fillColor = fillColor != null ? fillColor : "";
        this.fillOpacity = fillOpacity;
        this.lineColor = lineColor != null ? lineColor : "";
        this.lineWidth = lineWidth;
    }

    public String getClassValue() {
        return classValue;
    }

    public String getFillColor() {
        return fillColor;
    }

    public Float getFillOpacity() {
        return fillOpacity;
    }

    public String getLineColor() {
        return lineColor;
    }

    public Float getLineWidth() {
        return lineWidth;
    }
}
