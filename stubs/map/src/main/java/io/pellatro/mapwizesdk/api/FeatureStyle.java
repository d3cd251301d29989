// Stand-in for the indoor-map SDK's place style (vendor repo, not served): how a place is drawn.
package io.pellatro.mapwizesdk.api;

public class FeatureStyle {
    private final String iconUrl;
    private final String fillColor;
    private final Double fillOpacity;
    private final String strokeColor;
    private final Double strokeOpacity;
    private final Double strokeWidth;
    private final Boolean markerDisplay;
    private final Boolean polygonDisplay;
    private final Boolean titleDisplay;
    private final String title;
    private final Double zoom;

    public FeatureStyle(String iconUrl, String fillColor, Double fillOpacity, String strokeColor, Double strokeOpacity,
            Double strokeWidth, Boolean markerDisplay, Boolean polygonDisplay, Boolean titleDisplay, String title, Double zoom) {
        this.iconUrl = iconUrl;
        this.fillColor = fillColor;
        this.fillOpacity = fillOpacity;
        this.strokeColor = strokeColor;
        this.strokeOpacity = strokeOpacity;
        this.strokeWidth = strokeWidth;
        this.markerDisplay = markerDisplay;
        this.polygonDisplay = polygonDisplay;
        this.titleDisplay = titleDisplay;
        this.title = title;
        this.zoom = zoom;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFillColor() {
        return fillColor;
    }

    public Double getFillOpacity() {
        return fillOpacity;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public Double getStrokeOpacity() {
        return strokeOpacity;
    }

    public Double getStrokeWidth() {
        return strokeWidth;
    }

    public Boolean isMarkerDisplay() {
        return markerDisplay;
    }

    public Boolean isPolygonDisplay() {
        return polygonDisplay;
    }

    public Boolean isTitleDisplay() {
        return titleDisplay;
    }

    public String getTitle() {
        return title;
    }

    /** The zoom to show the place at; 17 when the style gives none. */
    public Double getZoom() {
        return zoom != null ? zoom : 17.0;
    }

    @Override
    public String toString() {
        return "FeatureStyle{iconUrl='" + iconUrl + "', fillColor='" + fillColor + "', title='" + title + "'}";
    }
}
