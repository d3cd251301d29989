/*
 * Builds the Mapbox style layers and empty GeoJSON sources that draw venues, places, connector
 * places, markers and direction markers, and adds each one to the map's current style. Sources are
 * created with only an id. Each layer is tied to a source id and filtered by geometry type or
 * feature properties, so several layers can draw different features from one source. Layers are
 * stacked relative to other layer ids: venue-layer sits below the annotation points layer, place
 * layers sit above venue-layer, and marker layers sit around place-symbol-layer. Each anchor layer
 * should therefore be added before the layers placed against it.
 */
package io.pellatro.mapwizesdk.map;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import static io.pellatro.mapwizesdk.map.StyleDefaults.withCustomPrefix;
import static com.mapbox.mapboxsdk.style.expressions.Expression.*;

/**
 * Static builders for the map's layers and GeoJSON sources, each under a fixed string id. Layers
 * name their sources and other layers by these ids, so an id renamed in one method must be renamed
 * everywhere it appears here. Every method does nothing and returns null when mapboxMap or its literal()
 * is null, so callers must check the result.
 */
class LayerFactory {
    /**
     * Draws marker-symbol-source features as an icon with a title. Most style values come from
     * per-feature marker-* properties, with coalesce falling back to a literal when a property is
     * missing. For example, a feature with no marker-anchor gets its text anchored "left", and one
     * with no marker-title-color uses primaryColor.
     */
    static SymbolLayer createMarkerSymbolLayer (Context context, MapboxMap mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            SymbolLayer markerSymbolLayer = new SymbolLayer("marker-symbol-layer", "marker-symbol-source");

            // applyDimension multiplies 0.3 by the screen density, so the default icon scale is
            // 0.6 on a 2.0 density screen and 0.9 on a 3.0 one. Icons therefore scale with
            // density.
            float markerIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, context.getResources().getDisplayMetrics());
            // textOptional lets the title be dropped on collision while the icon stays. Icons
            // ignore placement, so they never hide other symbols, while titles still take part in
            // collision detection.
            markerSymbolLayer.setProperties(
                    PropertyFactory.textOptional(true),
                    PropertyFactory.iconImage(get("marker-icon-name")),
                    PropertyFactory.iconSize(coalesce(get("marker-icon-scale"), literal(markerIconScaleValue))),
                    PropertyFactory.iconAnchor(coalesce(get("marker-icon-anchor"), literal("center"))),
                    PropertyFactory.textField(get("title_")),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.textIgnorePlacement(false),
                    PropertyFactory.textAnchor(coalesce(get("marker-anchor"), literal("left"))),
                    PropertyFactory.textSize(coalesce(get("marker-font-size"), literal(StyleDefaults.TEXT_SIZE))),
                    PropertyFactory.textColor(coalesce(get("marker-title-color"), literal(primaryColor))),
                    PropertyFactory.iconOffset(coalesce(get("marker-icon-offset"), literal(StyleDefaults.ZERO_PAIR))),
                    PropertyFactory.textOffset(coalesce(get("marker-offset"), literal(StyleDefaults.ZOOM_BOUNDS))),
                    PropertyFactory.textHaloColor("white"),
                    PropertyFactory.textHaloWidth(StyleDefaults.ONE),
                    PropertyFactory.textFont(StyleDefaults.BOLD_FONTS)
            );
            // Stacks markers directly above place-symbol-layer, so that layer must already be in
            // the style for this placement.
            mapboxMap.getStyle().addLayerAbove(markerSymbolLayer, "place-symbol-layer");

            return markerSymbolLayer;
        }
        return null;
    }

    /**
     * Draws the Point features of marker-line-source, a source it shares with marker-stroke-layer,
     * which takes the Polygon features. Only the icon name and title come from the feature. Size,
     * anchor, colour and offset are fixed here rather than read from marker-* properties.
     */
    static SymbolLayer createOneMarkerSymbolLayer (Context context, MapboxMap mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            SymbolLayer markerSymbolLayer = new SymbolLayer("one-marker-symbol-layer", "marker-line-source");
            markerSymbolLayer.setFilter(all(
                    eq(geometryType(), "Point")
            ));

            float markerIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, context.getResources().getDisplayMetrics());
            // iconAllowOverlap keeps the icon even when it collides with other symbols. The
            // viewport-y z-order draws overlapping symbols by their screen height. The (1, -1)
            // text offset, in ems, moves the label right and up from the point.
            markerSymbolLayer.setProperties(
                    PropertyFactory.textOptional(true),
                    PropertyFactory.iconImage(get("marker-icon-name")),
                    PropertyFactory.symbolZOrder("viewport-y"),
                    PropertyFactory.iconSize(markerIconScaleValue),
                    PropertyFactory.textField(get("title_")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textAnchor("left"),
                    PropertyFactory.textSize(StyleDefaults.TEXT_SIZE),
                    PropertyFactory.textColor(literal(primaryColor)),
                    PropertyFactory.textOffset(new Float[]{1.0f, -1.0f}),
                    PropertyFactory.textHaloColor("white"),
                    PropertyFactory.textHaloWidth(StyleDefaults.ONE),
                    PropertyFactory.textFont(StyleDefaults.BOLD_FONTS)
            );
            // Placed against marker-symbol-layer, so createMarkerSymbolLayer has to run first.
            mapboxMap.getStyle().addLayerAbove(markerSymbolLayer, "marker-symbol-layer");

            return markerSymbolLayer;
        }
        return null;
    }

    /**
     * Draws direction-marker-symbol-source features. Icon anchor and offset still fall back
     * through coalesce, but the text colour is fixed at black.
     */
    static SymbolLayer createDirectionMarkerLayer(Context context, MapboxMap mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            SymbolLayer directionMarkerLayer =
                    new SymbolLayer("direction-marker-layer", "direction-marker-symbol-source");

            float markerIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, context.getResources().getDisplayMetrics());
            // Both the icon and the text allow overlap and the icon ignores placement, so
            // direction markers and their titles are drawn even when they collide with other
            // symbols.
            directionMarkerLayer.setProperties(
                    PropertyFactory.textOptional(true),
                    PropertyFactory.iconImage(get("marker-icon-name")),
                    PropertyFactory.symbolZOrder("viewport-y"),
                    PropertyFactory.iconSize(markerIconScaleValue),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.textField(get("title_")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textAllowOverlap(true),
                    PropertyFactory.iconAnchor(coalesce(get("marker-icon-anchor"), literal("center"))),
                    PropertyFactory.iconOffset(coalesce(get("marker-icon-offset"), literal(StyleDefaults.ZERO_PAIR))),
                    PropertyFactory.textAnchor("left"),
                    PropertyFactory.textSize(StyleDefaults.TEXT_SIZE),
                    PropertyFactory.textColor(literal("#000000")),
                    PropertyFactory.textOffset(StyleDefaults.ZOOM_BOUNDS),
                    PropertyFactory.textHaloColor("white"),
                    PropertyFactory.textHaloWidth(StyleDefaults.ONE),
                    PropertyFactory.textFont(StyleDefaults.BOLD_FONTS)
                    );
            // Also stacked directly above marker-symbol-layer. Whichever of this layer and
            // one-marker-symbol-layer is added later ends up directly above marker-symbol-layer.
            mapboxMap.getStyle().addLayerAbove(directionMarkerLayer, "marker-symbol-layer");

            return directionMarkerLayer;
        }
        return null;
    }

    /**
     * Draws place Point features from place-symbol-source with icon, title and sort order taken
     * from expressions built by CustomStyleBuilder.createStyle. Sizing uses 0.7 dp rather than the
     * markers' 0.3 dp.
     */
    static SymbolLayer createPlaceSymbolLayer (Context context, MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            SymbolLayer placeSymbolLayer = new SymbolLayer("place-symbol-layer", "place-symbol-source");
            // A feature passes when its display flag, read from the prefixed key and otherwise the
            // plain marker-display key, is true. Its object-class must also be "place" and its
            // geometry a Point. Finally, the zoom must be inside its range, or the feature must
            // carry isPromoted. Missing bounds default to 15 and 50, so an unpromoted place with
            // no min-zoom is hidden at zoom 14 and shown at 15.
            placeSymbolLayer.setFilter(all(
                    toBool(coalesce(get(withCustomPrefix("marker-display")), get("marker-display"))),
                    toBool(eq(get("object-class"), "place")),
                    eq(geometryType(), "Point"),
                    // Visible inside the place's zoom range, or always when promoted
                    any(all(gte(zoom(), coalesce(get("min-zoom"), literal(15.0))),
                            lte(zoom(), coalesce(get("max-zoom"), literal(50.0)))),
                            has("isPromoted"))
            ));

            // 0.7 times density: 1.4 on a 2.0 screen, 2.1 on a 3.0 screen.
            float placeIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7F, context.getResources().getDisplayMetrics());

            // The title is shown only when the title-display expression converts to true;
            // otherwise the label is an empty string. symbolSortKey orders symbol placement by the
            // "order" expression, with lower keys placed first.
            placeSymbolLayer.setProperties(
                    PropertyFactory.textOptional(true),
                    PropertyFactory.iconImage(CustomStyleBuilder.createStyle("icon-url")),
                    PropertyFactory.iconSize(placeIconScaleValue),
                    PropertyFactory.textField(
                            switchCase(toBool(CustomStyleBuilder.createStyle("title-display")),
                                    CustomStyleBuilder.createStyle("title_"),
                                    literal(""))
                    ),

                    PropertyFactory.textAnchor("left"),
                    PropertyFactory.textSize(StyleDefaults.TEXT_SIZE),
                    PropertyFactory.textOffset(StyleDefaults.ZOOM_BOUNDS),
                    PropertyFactory.textHaloColor("white"),
                    PropertyFactory.textHaloWidth(StyleDefaults.ONE),
                    PropertyFactory.textFont(StyleDefaults.REGULAR_FONTS),

                    PropertyFactory.symbolSortKey(CustomStyleBuilder.createStyle("order"))

            );

            // Places sit above venue-layer, so createVenueLayer must run before this.
            mapboxMap.getStyle().addLayerAbove(placeSymbolLayer, "venue-layer");

            return placeSymbolLayer;
        }
        return null;
    }

    /**
     * Draws connector places from the same place-symbol-source, picking them by object-class
     * "connectorPlace".
     */
    static SymbolLayer createConnectorPlaceLayer (MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            SymbolLayer placeSymbolLayer = new SymbolLayer("connector-plac-symbol-layer", "place-symbol-source");
            // Only the zoom range limits these features, with 15 and 50 as defaults. There is no
            // isPromoted override and no display flag, unlike the place layers.
            placeSymbolLayer.setFilter(all(
                    all(
                    gte(zoom(), coalesce(get("min-zoom"), literal(15.0))),
                    lte(zoom(), coalesce(get("max-zoom"), literal(50.0)))),
                    toBool(eq(get("object-class"), "connectorPlace")))
            );

            // The 1.8 icon size is a plain factor, not scaled by screen density like the other
            // icons.
            placeSymbolLayer.setProperties(
                    PropertyFactory.iconImage(CustomStyleBuilder.createStyle("icon-url")),
                    PropertyFactory.iconSize(1.8f)
            );
            mapboxMap.getStyle().addLayerAbove(placeSymbolLayer, "venue-layer");

            return placeSymbolLayer;
        }
        return null;
    }

    /**
     * Draws venue Point features from venue-source with an icon and title. The title uses the
     * prefixed title_ key when present, otherwise title.
     */
    static SymbolLayer createVenueLayer(Context context, MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            SymbolLayer venueLayer = new SymbolLayer("venue-layer", "venue-source");

            float venueIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7F, context.getResources().getDisplayMetrics());

            // "{icon-url}" is token syntax, so each feature's icon-url property names its image.
            // The step text size is 0 below zoom 14 and 12 from zoom 14 up, which hides titles at
            // low zoom.
            venueLayer.setProperties(
                PropertyFactory.iconImage("{icon-url}"),
                PropertyFactory.textField(coalesce(get(withCustomPrefix("title_")), get("title"))),
                PropertyFactory.textAnchor("left"),
                PropertyFactory.iconSize(venueIconScaleValue),

                PropertyFactory.textSize(step(zoom(), literal(0.0f), stop(14f, 12))),

                PropertyFactory.textOffset(StyleDefaults.ZOOM_BOUNDS),
                PropertyFactory.textOptional(true),
                PropertyFactory.textHaloColor("white"),
                PropertyFactory.textHaloWidth(StyleDefaults.ONE),
                PropertyFactory.textFont(StyleDefaults.REGULAR_FONTS)
            );

            // A feature is dropped only when is-hidden converts to true. A missing is-hidden
            // converts to false, so such features are shown.
            venueLayer.setFilter(all(
                    neq(toBool(get("is-hidden")), true),
                    eq(geometryType(), "Point")
            ));

            // Kept below the layer with id com.mapbox.annotations.points, so whatever is drawn in
            // that layer appears over venues.
            mapboxMap.getStyle().addLayerBelow(venueLayer, "com.mapbox.annotations.points");

            return venueLayer;
        }
        return null;
    }

    /**
     * Fills every venue-source feature red at opacity 0, so nothing visible is drawn. There is no
     * filter on this layer.
     */
    static FillLayer createVenuePolygonLayer (MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            FillLayer venueFillLayer = new FillLayer("venue-polygon-layer", "venue-source");
            // Placed under venue-layer, so that layer must exist first and venue icons stay on top
            // of this fill.
            mapboxMap.getStyle().addLayerBelow(venueFillLayer, "venue-layer");
            venueFillLayer.setProperties(
                    PropertyFactory.fillColor(color(Color.RED)),
                    PropertyFactory.fillOpacity(literal(0.0))
            );

            return venueFillLayer;
        }
        return null;
    }

    /**
     * Fills place Polygon features of place-symbol-source, using colour and opacity expressions
     * from CustomStyleBuilder.createStyle.
     */
    static FillLayer createPlaceFillLayer(MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            FillLayer placeFillLayer = new FillLayer("place-fill-layer", "place-symbol-source");
            // The same display-flag and zoom rules as createPlaceSymbolLayer apply, but this layer
            // reads polygon-display instead of marker-display. It also requires a Polygon
            // geometry, so points and polygons of one place are shown independently.
            placeFillLayer.setFilter(all(

                    eq(geometryType(), "Polygon"),
                    // Set filter place polygon-display

                    toBool(coalesce(get(withCustomPrefix("polygon-display")),
                            get("polygon-display"))),
                    // Visible inside the place's zoom range, or always when promoted
                    any(all(gte(zoom(), coalesce(get("min-zoom"), literal(15.0))),
                            lte(zoom(), coalesce(get("max-zoom"), literal(50.0)))),
                            has("isPromoted"))
            ));

            // Sits above venue-layer. place-stroke-layer is later stacked against this layer, so
            // it must be added first.
            mapboxMap.getStyle().addLayerAbove(placeFillLayer, "venue-layer");

            Expression fillColor = CustomStyleBuilder.createStyle("fill-color");
            Expression fillOpacity = CustomStyleBuilder.createStyle("fill-opacity");

            placeFillLayer.setProperties(
                    PropertyFactory.fillColor(fillColor),
                    PropertyFactory.fillOpacity(fillOpacity)
            );

            return placeFillLayer;
        }
        return null;
    }

    /**
     * Outlines the same place polygons that place-fill-layer fills, using an identical filter so
     * fill and outline appear and disappear together.
     */
    static LineLayer createPlaceStrokeLayer(MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            LineLayer placeStrokeLayer = new LineLayer("place-stroke-layer", "place-symbol-source");

            placeStrokeLayer.setFilter(all(
                    eq(geometryType(), "Polygon"),
                    // Set filter place polygon-display
                    toBool(coalesce(get(withCustomPrefix("polygon-display")),
                            get("polygon-display"))),
                    // Visible inside the place's zoom range, or always when promoted
                    any(all(gte(zoom(), coalesce(get("min-zoom"), literal(15.0))),
                            lte(zoom(), coalesce(get("max-zoom"), literal(50.0)))),
                            has("isPromoted"))
            ));
            // Needs place-fill-layer in the style, so createPlaceFillLayer runs before this
            // method.
            mapboxMap.getStyle().addLayerAbove(placeStrokeLayer, "place-fill-layer");

            Expression strokeColor = CustomStyleBuilder.createStyle("stroke-color");
            Expression strokeOpacity = CustomStyleBuilder.createStyle("stroke-opacity");
            // The width grows linearly from 0 at zoom 15 to the feature's stroke-width at zoom 21,
            // held at the end values outside that range. A stroke-width of 3 gives 1.5 at zoom 18
            // and 3 at zoom 22.
            Expression strokeWidth = interpolate(linear(), zoom(),
                    stop(15.0f, 0.0),
                    stop(21.0f, toNumber(CustomStyleBuilder.createStyle("stroke-width"))));

            placeStrokeLayer.setProperties(

                    PropertyFactory.lineColor(strokeColor),
                    PropertyFactory.lineOpacity(strokeOpacity),
                    PropertyFactory.lineWidth(strokeWidth)
            );

            return placeStrokeLayer;
        }
        return null;
    }

    // Draw line marker

    static LineLayer createMarkerStrokeLayer (MapboxMap mapboxMap, String primaryColor) {
        // Outlines the Polygon features of marker-line-source, whose Point features are drawn by
        // one-marker-symbol-layer.
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            LineLayer markerStrokeLayer = new LineLayer("marker-stroke-layer", "marker-line-source");
            markerStrokeLayer.setFilter(all(
                    eq(geometryType(), "Polygon")
            ));
            // Kept below place-symbol-layer, so place icons and titles draw over the outline.
            mapboxMap.getStyle().addLayerBelow(markerStrokeLayer, "place-symbol-layer");

            // Colour is the caller's primaryColor at full opacity, with a fixed 2.5-pixel width
            // that does not change with zoom.
            markerStrokeLayer.setProperties(
                    PropertyFactory.lineColor(literal(primaryColor)),
                    PropertyFactory.lineOpacity(literal(1.0f)),
                    PropertyFactory.lineWidth(literal(2.5f))
            );

            return markerStrokeLayer;
        }
        return null;
    }

    /**
     * Adds an empty source under the id venue-source, which both venue-layer and
     * venue-polygon-layer read.
     */
    static GeoJsonSource createVenueSource (MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            GeoJsonSource venueSource = new GeoJsonSource("venue-source");
            mapboxMap.getStyle().addSource(venueSource);
            return venueSource;
        }
        return null;
    }

    /**
     * Source for marker-symbol-layer only.
     */
    static GeoJsonSource createMarkerSymbolSource (MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            GeoJsonSource markerSymbolSource = new GeoJsonSource("marker-symbol-source");
            mapboxMap.getStyle().addSource(markerSymbolSource);
            return markerSymbolSource;
        }
        return null;
    }

    /**
     * Source for direction-marker-layer. The local name is reused from createMarkerSymbolSource,
     * but the id differs.
     */
    static GeoJsonSource createDirectionMarkerSource(MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            GeoJsonSource markerSymbolSource = new GeoJsonSource("direction-marker-symbol-source");
            mapboxMap.getStyle().addSource(markerSymbolSource);
            return markerSymbolSource;
        }
        return null;
    }

    /**
     * Shared by one-marker-symbol-layer for points and marker-stroke-layer for polygons.
     */
    static GeoJsonSource createMarkerLineSource (MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            GeoJsonSource markerLineSource = new GeoJsonSource("marker-line-source");
            mapboxMap.getStyle().addSource(markerLineSource);
            return markerLineSource;
        }
        return null;
    }

    /**
     * Feeds place-symbol-layer, connector-plac-symbol-layer, place-fill-layer and
     * place-stroke-layer, which split its features by geometry and object-class.
     */
    static GeoJsonSource createPlaceSymbolSource (MapboxMap mapboxMap) {
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            GeoJsonSource placeSymbolSource = new GeoJsonSource("place-symbol-source");
            mapboxMap.getStyle().addSource(placeSymbolSource);
            return placeSymbolSource;
        }
        return null;
    }
}
