// Stand-in for the indoor-map SDK's reader of map data (vendor repo, not served): the venue list,
// a venue's metadata and one floor's content, as the map REST API's sdk/ endpoints send them.
package io.pellatro.mapwizesdk.api;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import net.pelvevik.androidcolocator.pellatro.FloorDetails;
import net.pelvevik.androidcolocator.pellatro.FloorInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class VenueContentParser {
    private VenueContentParser() {
    }

    static VenueList parseVenueList(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        List<Venue> venues = new ArrayList<>();
        JSONArray array = object.getJSONArray("venues");
        for (int i = 0; i < array.length(); i++) {
            venues.add(JsonMapper.venue(array.getJSONObject(i)));
        }
        return new VenueList(venues, images(object.optJSONArray("images")));
    }

    static VenueMetadata parseVenueMetadata(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Venue venue = JsonMapper.venue(object.getJSONObject("venue"));
        List<Universe> universes = JsonMapper.universes(object.optJSONArray("universes"));
        if (universes.isEmpty()) {
            universes = venue.getChildren();
        }

        Map<String, List<FloorInfo>> floorsByUniverse = new HashMap<>();
        JSONObject floors = object.optJSONObject("floorsByUniverse");
        if (floors != null) {
            Iterator<String> keys = floors.keys();
            while (keys.hasNext()) {
                String universeId = keys.next();
                JSONArray floorArray = floors.getJSONArray(universeId);
                List<FloorInfo> list = new ArrayList<>();
                for (int i = 0; i < floorArray.length(); i++) {
                    JSONObject floor = floorArray.getJSONObject(i);
                    JSONArray translations = floor.optJSONArray("translations");
                    Double number = floor.getDouble("number");
                    String name = floor.optString("name", String.valueOf(number));
                    list.add(translations != null ? new FloorDetails(number, name, JsonMapper.translations(translations))
                            : new FloorInfo(number, name));
                }
                floorsByUniverse.put(universeId, list);
            }
        }

        Map<String, List<DirectionMode>> directionModes = new HashMap<>();
        JSONObject modes = object.optJSONObject("directionModes");
        if (modes != null) {
            Iterator<String> keys = modes.keys();
            while (keys.hasNext()) {
                String universeId = keys.next();
                JSONArray modeArray = modes.getJSONArray(universeId);
                List<DirectionMode> list = new ArrayList<>();
                for (int i = 0; i < modeArray.length(); i++) {
                    list.add(JsonMapper.directionMode(modeArray.getJSONObject(i)));
                }
                directionModes.put(universeId, list);
            }
        }

        Map<String, LayerStyle> styles = new HashMap<>();
        JSONObject layerStyles = object.optJSONObject("layerStyles");
        if (layerStyles != null) {
            Iterator<String> keys = layerStyles.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray classArray = layerStyles.getJSONObject(key).getJSONArray("classes");
                List<LayerClassStyle> classes = new ArrayList<>();
                for (int i = 0; i < classArray.length(); i++) {
                    JSONObject style = classArray.getJSONObject(i);
                    classes.add(new LayerClassStyle(style.getString("class"), style.optString("fillColor", ""),
                            (float) style.optDouble("fillOpacity", 1), style.optString("lineColor", ""),
                            (float) style.optDouble("lineWidth", 1)));
                }
                styles.put(key, new LayerStyle(classes));
            }
        }
        return new VenueMetadata(venue, universes, floorsByUniverse, directionModes, styles, images(object.optJSONArray("images")));
    }

    static VenueContent parseVenueContent(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        List<VenueLayer> layers = new ArrayList<>();
        JSONArray layerArray = object.optJSONArray("layers");
        if (layerArray != null) {
            for (int i = 0; i < layerArray.length(); i++) {
                layers.add(layer(layerArray.getJSONObject(i)));
            }
        }
        JSONObject features = object.optJSONObject("features");
        return new VenueContent(layers, features != null ? FeatureCollection.fromJson(features.toString())
                : FeatureCollection.fromFeatures(new ArrayList<>()));
    }

    static VenueLayer layer(JSONObject object) throws JSONException {
        JSONObject bounds = object.optJSONObject("bounds");
        LatLngBounds latLngBounds = bounds == null ? null
                : LatLngBounds.from(bounds.getDouble("north"), bounds.getDouble("east"), bounds.getDouble("south"), bounds.getDouble("west"));
        return new VenueLayer(object.getString("_id"), object.optString("name", null), JsonMapper.optDouble(object, "floor"),
                object.optString("type", "GeoJSON"), object.optString("tilesUrlTemplate", null), object.optString("cacheKey", null),
                new HashMap<>(), object.optString("venueId", null), optInt(object, "maxZoom"), optInt(object, "tilesMaxZoom"),
                JsonMapper.universes(object.optJSONArray("universes")), object.optString("attribution", null),
                object.optString("description", null), optInt(object, "minZoom"), object.optString("tilesUrl", null), latLngBounds,
                optFloat(object, "minZoomValue"), optFloat(object, "maxZoomValue"));
    }

    static List<EncodedBitmap> images(JSONArray array) throws JSONException {
        List<EncodedBitmap> images = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject image = array.getJSONObject(i);
                images.add(new EncodedBitmap(image.getString("key"), image.optString("dataUri", null)));
            }
        }
        return images;
    }

    private static Integer optInt(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optInt(key) : null;
    }

    private static Float optFloat(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? (float) object.optDouble(key) : null;
    }
}
