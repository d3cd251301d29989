/*
 * Describes one map layer of a venue, covering tile URLs, zoom limits, floor, bounds and its
 * universes, and moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a single wire format: both walk the same fields in the same order, and each
 * nullable number is preceded by a presence byte. getMaxZoom supplies 15 when no maximum zoom was
 * given. style is set after construction through setStyle.
 */
package io.pellatro.mapwizesdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.List;
import java.util.Map;

public class VenueLayer implements Parcelable {

    private String id;
    private String name;
    private Double floor;
    private String type;
    private String tilesUrlTemplate;
    private String cacheKey;
    private String venueId;
    private Integer tilesMaxZoom;
    private List<Universe> universes;
    private LayerStyle style;
    private String attribution;
    private String description;
    private Integer maxZoom;
    private Float maxZoomValue;
    private Float minZoomValue;
    private Integer minZoom;
    private String tilesUrl;
    private LatLngBounds bounds;
    private Map<Integer, String> tileMap;

    /**
     * Package-private constructor that takes every field except style. Callers must pass arguments
     * in this exact order: tileMap sits between cacheKey and venueId, and minZoomValue comes
     * before maxZoomValue.
     */
    VenueLayer(String id, String name, Double floor, String type, String tilesUrlTemplate, String cacheKey, Map<Integer, String> tileMap, String venueId, Integer maxZoom,
                  Integer tilesMaxZoom, List<Universe> universes, String attribution, String description, Integer minZoom, String tilesUrl, LatLngBounds bounds, Float minZoomValue, Float maxZoomValue) {
        this.id = id;
        this.name = name;
        this.floor = floor;
        this.type = type;
        this.tilesUrlTemplate = tilesUrlTemplate;
        this.cacheKey = cacheKey;
        this.tileMap = tileMap;
        this.venueId = venueId;
        this.maxZoom = maxZoom;
        this.tilesMaxZoom = tilesMaxZoom;
        this.universes = universes;
        this.attribution = attribution;
        this.description = description;
        this.minZoom = minZoom;
        this.tilesUrl = tilesUrl;
        this.bounds = bounds;
        this.minZoomValue = minZoomValue;
        this.maxZoomValue = maxZoomValue;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a single mismatch shifts
     * every later read onto the wrong bytes.
     */
    protected VenueLayer(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A zero presence byte means the writer had null and wrote no number after it; for
        // example, floor 2.0 arrives as byte 1 followed by the double 2.0.
        if (in.readByte() == 0) {
            floor = null;
        } else {
            floor = in.readDouble();
        }
        type = in.readString();
        tilesUrlTemplate = in.readString();
        cacheKey = in.readString();
        venueId = in.readString();
        if (in.readByte() == 0) {
            tilesMaxZoom = null;
        } else {
            tilesMaxZoom = in.readInt();
        }
        // A null universes list written by writeTypedList comes back as null, not as an empty
        // list.
        universes = in.createTypedArrayList(Universe.CREATOR);
        attribution = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            minZoom = null;
        } else {
            minZoom = in.readInt();
        }
        tilesUrl = in.readString();
        // LatLngBounds is itself Parcelable and needs its class loader to be rebuilt; a written
        // null reads back as null.
        bounds = in.readParcelable(LatLngBounds.class.getClassLoader());
        if (in.readByte() == 0) {
            minZoomValue = null;
        } else {
            minZoomValue = in.readFloat();
        }
        if (in.readByte() == 0) {
            maxZoomValue = null;
        } else {
            maxZoomValue = in.readFloat();
        }
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<VenueLayer> CREATOR = new Creator<VenueLayer>() {
        @Override
        public VenueLayer createFromParcel(Parcel in) {
            return new VenueLayer(in);
        }

        @Override
        public VenueLayer[] newArray(int size) {
            return new VenueLayer[size];
        }
    };

    public String getAttribution() {
        return attribution;
    }

    public String getId() {
        return id;
    }

    public Float getMaxZoomValue() {
        return maxZoomValue;
    }

    public Float getMinZoomValue() {
        return minZoomValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LayerStyle getStyle() {
        return style;
    }

    public String getDescription() {
        return description;
    }

    public Integer getTilesMaxZoom() {
        return tilesMaxZoom;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public String getType() {
        return type;
    }

    public Integer getMaxZoom() {
        // Unlike the other boxed getters, this one never returns null, and callers can rely on
        // that.
        return (maxZoom != null) ? maxZoom : 15;
    }

    public String getTilesUrlTemplate() {
        return tilesUrlTemplate;
    }

    public List<Universe> getUniverses() {
        return universes;
    }

    public void setStyle(LayerStyle style) {
        this.style = style;
    }

    @Override
    public String toString() {
        // Includes only identity, floor, tile template, venue and universes; zoom values, bounds
        // and style are left out.
        return "Layer{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", floor=" + floor +
                ", type='" + type + '\'' +
                ", tilesUrlTemplate='" + tilesUrlTemplate + '\'' +
                ", venueId='" + venueId + '\'' +
                ", tilesMaxZoom=" + tilesMaxZoom +
                ", universes=" + getUniverses() +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings need no presence byte because Parcel.writeString records null itself; only the
        // boxed Double, Integer and Float fields get the 0/1 marker.
        dest.writeString(id);
        dest.writeString(name);
        if (floor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(floor);
        }
        dest.writeString(type);
        dest.writeString(tilesUrlTemplate);
        dest.writeString(cacheKey);
        dest.writeString(venueId);
        if (tilesMaxZoom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tilesMaxZoom);
        }
        dest.writeTypedList(universes);
        dest.writeString(attribution);
        dest.writeString(description);
        if (minZoom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minZoom);
        }
        dest.writeString(tilesUrl);
        // Passing flags through lets the bounds object apply the same write flags.
        dest.writeParcelable(bounds, flags);
        if (minZoomValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(minZoomValue);
        }
        if (maxZoomValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(maxZoomValue);
        }
    }
}
