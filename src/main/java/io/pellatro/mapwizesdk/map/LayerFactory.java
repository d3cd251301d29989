package io.pellatro.mapwizesdk.map;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.mapbox.mapboxsdk.maps.k;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.layers.c;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import net.pelvevik.androidcolocator.d8.a;

import static io.pellatro.mapwizesdk.map.StyleDefaults.withCustomPrefix;
import static net.pelvevik.androidcolocator.d8.a.*;

/**
 * Static builders for the map's layers and GeoJSON sources, each under a fixed string id. Layers
 * name their sources and other layers by these ids, so an id renamed in one method must be renamed
 * everywhere it appears here. Every method does nothing and returns null when mapboxMap or its w()
 * is null, so callers must check the result.
 */
class LayerFactory {
    static SymbolLayer createMarkerSymbolLayer (Context context, k mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            SymbolLayer markerSymbolLayer = new SymbolLayer("marker-symbol-layer", "marker-symbol-source");

            // Converts 0.3 dp to pixels for the device density and uses that as the icon scale, so
            // the scale grows with density: 0.3 × 2.0 = 0.6 at density 2.0, and 0.9 at density
            // 3.0.
            float markerIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, context.getResources().getDisplayMetrics());
            markerSymbolLayer.i(
                    c.V(true),
                    c.o(j("marker-icon-name")),
                    c.t(d(j("marker-icon-scale"), s(markerIconScaleValue))),
                    c.l(d(j("marker-icon-anchor"), u("center"))),
                    c.O(j("title_")),
                    c.m(true),
                    c.S(false),
                    c.M(d(j("marker-anchor"), u("left"))),
                    c.X(d(j("marker-font-size"), s(StyleDefaults.TEXT_SIZE))),
                    c.N(d(j("marker-title-color"), u(primaryColor))),
                    c.p(d(j("marker-icon-offset"), w(StyleDefaults.ZERO_PAIR))),
                    c.T(d(j("marker-offset"), w(StyleDefaults.ZOOM_BOUNDS))),
                    c.Q("white"),
                    c.R(StyleDefaults.ONE),
                    c.P(StyleDefaults.BOLD_FONTS)
            );
            // "place-symbol-layer" is the id given to the layer in createPlaceSymbolLayer; keep
            // the two strings in step.
            mapboxMap.w().d(markerSymbolLayer, "place-symbol-layer");

            return markerSymbolLayer;
        }
        return null;
    }

    static SymbolLayer createOneMarkerSymbolLayer (Context context, k mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            // Reads from "marker-line-source", the same source the stroke layer in
            // createMarkerStrokeLayer uses, rather than "marker-symbol-source".
            SymbolLayer markerSymbolLayer = new SymbolLayer("one-marker-symbol-layer", "marker-line-source");
            markerSymbolLayer.j(b(
                    f(i(), "Point")
            ));

            float markerIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, context.getResources().getDisplayMetrics());
            markerSymbolLayer.i(
                    c.V(true),
                    c.o(j("marker-icon-name")),
                    c.J("viewport-y"),
                    c.s(markerIconScaleValue),
                    c.O(j("title_")),
                    c.k(true),
                    c.L("left"),
                    c.W(StyleDefaults.TEXT_SIZE),
                    c.N(u(primaryColor)),
                    c.U(new Float[]{1.0f, -1.0f}),
                    c.Q("white"),
                    c.R(StyleDefaults.ONE),
                    c.P(StyleDefaults.BOLD_FONTS)
            );
            // "marker-symbol-layer" is the id of the layer built in createMarkerSymbolLayer.
            mapboxMap.w().d(markerSymbolLayer, "marker-symbol-layer");

            return markerSymbolLayer;
        }
        return null;
    }

    static SymbolLayer createDirectionMarkerLayer(Context context, k mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            SymbolLayer directionMarkerLayer =
                    new SymbolLayer("direction-marker-layer", "direction-marker-symbol-source");

            float markerIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.3F, context.getResources().getDisplayMetrics());
            directionMarkerLayer.i(
                    c.V(true),
                    c.o(j("marker-icon-name")),
                    c.J("viewport-y"),
                    c.s(markerIconScaleValue),
                    c.m(true),
                    c.O(j("title_")),
                    c.k(true),
                    c.K(true),
                    c.l(d(j("marker-icon-anchor"), u("center"))),
                    c.p(d(j("marker-icon-offset"), w(StyleDefaults.ZERO_PAIR))),
                    c.L("left"),
                    c.W(StyleDefaults.TEXT_SIZE),
                    c.N(u("#000000")),
                    c.U(StyleDefaults.ZOOM_BOUNDS),
                    c.Q("white"),
                    c.R(StyleDefaults.ONE),
                    c.P(StyleDefaults.BOLD_FONTS)
                    );
            // Refers to the same "marker-symbol-layer" id as createOneMarkerSymbolLayer does.
            mapboxMap.w().d(directionMarkerLayer, "marker-symbol-layer");

            return directionMarkerLayer;
        }
        return null;
    }

    static SymbolLayer createPlaceSymbolLayer (Context context, k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            SymbolLayer placeSymbolLayer = new SymbolLayer("place-symbol-layer", "place-symbol-source");
            placeSymbolLayer.j(b(
                    I(d(j(withCustomPrefix("marker-display")), j("marker-display"))),
                    I(f(j("object-class"), "place")),
                    f(i(), "Point"),
                    // Visible inside the place's zoom range, or always when promoted
                    c(b(l(L(), d(j("min-zoom"), s(15.0))),
                            x(L(), d(j("max-zoom"), s(50.0)))),
                            m("isPromoted"))
            ));

            // Place icons use 0.7 dp, e.g. 0.7 × 3.0 = 2.1 at density 3.0, a little over twice the
            // marker icon scale.
            float placeIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7F, context.getResources().getDisplayMetrics());

            placeSymbolLayer.i(
                    c.V(true),
                    c.o(StyleBuilder.createStyle("icon-url")),
                    c.s(placeIconScaleValue),
                    c.O(
                            G(I(StyleBuilder.createStyle("title-display")),
                                    StyleBuilder.createStyle("title_"),
                                    u(""))
                    ),

                    c.L("left"),
                    c.W(StyleDefaults.TEXT_SIZE),
                    c.U(StyleDefaults.ZOOM_BOUNDS),
                    c.Q("white"),
                    c.R(StyleDefaults.ONE),
                    c.P(StyleDefaults.REGULAR_FONTS),

                    c.I(StyleBuilder.createStyle("order"))

            );

            // "venue-layer" is the id of the layer built in createVenueLayer.
            mapboxMap.w().d(placeSymbolLayer, "venue-layer");

            return placeSymbolLayer;
        }
        return null;
    }

    static SymbolLayer createConnectorPlaceLayer (k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            // Shares "place-symbol-source" with the place symbol, fill and stroke layers. The
            // layer id is used exactly as written, so any lookup by id must match it.
            SymbolLayer placeSymbolLayer = new SymbolLayer("connector-plac-symbol-layer", "place-symbol-source");
            placeSymbolLayer.j(b(
                    b(
                    l(L(), d(j("min-zoom"), s(15.0))),
                    x(L(), d(j("max-zoom"), s(50.0)))),
                    I(f(j("object-class"), "connectorPlace")))
            );

            // The icon scale is a fixed 1.8 and does not depend on screen density, unlike the
            // other symbol layers; this method takes no Context.
            placeSymbolLayer.i(
                    c.o(StyleBuilder.createStyle("icon-url")),
                    c.s(1.8f)
            );
            mapboxMap.w().d(placeSymbolLayer, "venue-layer");

            return placeSymbolLayer;
        }
        return null;
    }

    static SymbolLayer createVenueLayer(Context context, k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            SymbolLayer venueLayer = new SymbolLayer("venue-layer", "venue-source");

            // Same density conversion as the place icons: 0.7 dp, e.g. 2.1 at density 3.0.
            float venueIconScaleValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.7F, context.getResources().getDisplayMetrics());

            venueLayer.i(
                c.n("{icon-url}"),
                c.O(d(j(withCustomPrefix("title_")), j("title"))),
                c.L("left"),
                c.s(venueIconScaleValue),

                c.X(D(L(), s(0.0f), F(14f, 12))),

                c.U(StyleDefaults.ZOOM_BOUNDS),
                c.V(true),
                c.Q("white"),
                c.R(StyleDefaults.ONE),
                c.P(StyleDefaults.REGULAR_FONTS)
            );

            venueLayer.j(b(
                    A(I(j("is-hidden")), true),
                    f(i(), "Point")
            ));

            // "com.mapbox.annotations.points" is the Mapbox SDK's own annotation layer id, not one
            // created in this class.
            mapboxMap.w().f(venueLayer, "com.mapbox.annotations.points");

            return venueLayer;
        }
        return null;
    }

    static FillLayer createVenuePolygonLayer (k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            FillLayer venueFillLayer = new FillLayer("venue-polygon-layer", "venue-source");
            // Refers to "venue-layer", so both venue layers read from the same "venue-source".
            mapboxMap.w().f(venueFillLayer, "venue-layer");
            venueFillLayer.i(
                    c.f(e(Color.RED)),
                    c.j(s(0.0))
            );

            return venueFillLayer;
        }
        return null;
    }

    static FillLayer createPlaceFillLayer(k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            FillLayer placeFillLayer = new FillLayer("place-fill-layer", "place-symbol-source");
            placeFillLayer.j(b(

                    f(i(), "Polygon"),
                    // Set filter place polygon-display

                    I(d(j(withCustomPrefix("polygon-display")),
                            j("polygon-display"))),
                    // Visible inside the place's zoom range, or always when promoted
                    c(b(l(L(), d(j("min-zoom"), s(15.0))),
                            x(L(), d(j("max-zoom"), s(50.0)))),
                            m("isPromoted"))
            ));

            // Refers to "venue-layer". This layer's own id, "place-fill-layer", is in turn named
            // by createPlaceStrokeLayer.
            mapboxMap.w().d(placeFillLayer, "venue-layer");

            a fillColor = StyleBuilder.createStyle("fill-color");
            a fillOpacity = StyleBuilder.createStyle("fill-opacity");

            placeFillLayer.i(
                    c.f(fillColor),
                    c.j(fillOpacity)
            );

            return placeFillLayer;
        }
        return null;
    }

    static LineLayer createPlaceStrokeLayer(k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            LineLayer placeStrokeLayer = new LineLayer("place-stroke-layer", "place-symbol-source");

            placeStrokeLayer.s(b(
                    f(i(), "Polygon"),
                    // Set filter place polygon-display
                    I(d(j(withCustomPrefix("polygon-display")),
                            j("polygon-display"))),
                    // Visible inside the place's zoom range, or always when promoted
                    c(b(l(L(), d(j("min-zoom"), s(15.0))),
                            x(L(), d(j("max-zoom"), s(50.0)))),
                            m("isPromoted"))
            ));
            // "place-fill-layer" is the id of the layer built in createPlaceFillLayer.
            mapboxMap.w().d(placeStrokeLayer, "place-fill-layer");

            a strokeColor = StyleBuilder.createStyle("stroke-color");
            a strokeOpacity = StyleBuilder.createStyle("stroke-opacity");
            a strokeWidth = o(r(), L(),
                    F(15.0f, 0.0),
                    F(21.0f, J(StyleBuilder.createStyle("stroke-width"))));

            placeStrokeLayer.i(

                    c.y(strokeColor),
                    c.D(strokeOpacity),
                    c.G(strokeWidth)
            );

            return placeStrokeLayer;
        }
        return null;
    }

    // Draw line marker

    static LineLayer createMarkerStrokeLayer (k mapboxMap, String primaryColor) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            LineLayer markerStrokeLayer = new LineLayer("marker-stroke-layer", "marker-line-source");
            markerStrokeLayer.s(b(
                    f(i(), "Polygon")
            ));
            // Refers to "place-symbol-layer" from createPlaceSymbolLayer.
            mapboxMap.w().f(markerStrokeLayer, "place-symbol-layer");

            markerStrokeLayer.i(
                    c.y(u(primaryColor)),
                    c.D(s(1.0f)),
                    c.G(s(2.5f))
            );

            return markerStrokeLayer;
        }
        return null;
    }

    /**
     * Source read by both "venue-layer" and "venue-polygon-layer".
     */
    static GeoJsonSource createVenueSource (k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            GeoJsonSource venueSource = new GeoJsonSource("venue-source");
            mapboxMap.w().g(venueSource);
            return venueSource;
        }
        return null;
    }

    /**
     * Source read by "marker-symbol-layer".
     */
    static GeoJsonSource createMarkerSymbolSource (k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            GeoJsonSource markerSymbolSource = new GeoJsonSource("marker-symbol-source");
            mapboxMap.w().g(markerSymbolSource);
            return markerSymbolSource;
        }
        return null;
    }

    /**
     * Source read by "direction-marker-layer".
     */
    static GeoJsonSource createDirectionMarkerSource(k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            GeoJsonSource markerSymbolSource = new GeoJsonSource("direction-marker-symbol-source");
            mapboxMap.w().g(markerSymbolSource);
            return markerSymbolSource;
        }
        return null;
    }

    /**
     * Source read by both "one-marker-symbol-layer" and "marker-stroke-layer".
     */
    static GeoJsonSource createMarkerLineSource (k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            GeoJsonSource markerLineSource = new GeoJsonSource("marker-line-source");
            mapboxMap.w().g(markerLineSource);
            return markerLineSource;
        }
        return null;
    }

    /**
     * Source read by the place symbol, connector, fill and stroke layers.
     */
    static GeoJsonSource createPlaceSymbolSource (k mapboxMap) {
        if (mapboxMap != null && mapboxMap.w() != null) {
            GeoJsonSource placeSymbolSource = new GeoJsonSource("place-symbol-source");
            mapboxMap.w().g(placeSymbolSource);
            return placeSymbolSource;
        }
        return null;
    }
}
