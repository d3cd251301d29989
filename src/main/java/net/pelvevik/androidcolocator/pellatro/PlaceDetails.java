package net.pelvevik.androidcolocator.pellatro;

import io.pellatro.mapwizesdk.api.a0;
import io.pellatro.mapwizesdk.api.h;
import io.pellatro.mapwizesdk.api.i;
import io.pellatro.mapwizesdk.api.w;
import io.pellatro.mapwizesdk.api.z;

import java.util.List;
import java.util.Map;

/**
 * Details of one place as delivered by PellatroApi.getPlaceDetails. Lists and maps are stored as
 * given, not copied, and the getters return those same references.
 */
public class PlaceDetails {

    private String id;
    private String name;
    private FloorDetails floor;
    private String geometry;
    private i marker;
    private Map<String, Object> placeType;
    private Map<String, Object> venue;
    private w style;
    private Map<String, Object> data;
    private List<z> translations;
    private List<a0> universes;
    private String calendarEmail;
    private List<String> photos;
    private List<Map<String, Object>> openingHours;
    private String phone;
    private String website;
    private Integer capacity;
    private String timezone;
    private String shareLink;
    private List<Map<String, Object>> events;
    private final List<h> issueTypes;
    private List<String> externalIds;

    /**
     * Any argument may be null. In the shown code, only findTranslation fails on a null value
     * (translations).
     */
    public PlaceDetails(String id, String name, FloorDetails floor, String geometry, i marker, Map<String, Object> placeType, Map<String, Object> venue, w style, Map<String, Object> data, List<z> translations, List<a0> universes, String calendarEmail, List<String> photos, List<Map<String, Object>> openingHours, String phone, String website, Integer capacity, String timezone, String shareLink, List<Map<String, Object>> events, List<h> issueTypes, List<String> externalIds) {
        this.id = id;
        this.name = name;
        this.floor = floor;
        this.geometry = geometry;
        this.marker = marker;
        this.placeType = placeType;
        this.venue = venue;
        this.style = style;
        this.data = data;
        this.translations = translations;
        this.universes = universes;
        this.calendarEmail = calendarEmail;
        this.photos = photos;
        this.openingHours = openingHours;
        this.phone = phone;
        this.website = website;
        this.capacity = capacity;
        this.timezone = timezone;
        this.shareLink = shareLink;
        this.events = events;
        this.issueTypes = issueTypes;
        this.externalIds = externalIds;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public List<Map<String, Object>> getEvents() {
        return events;
    }

    public FloorDetails getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public List<h> getIssueTypes() {
        return issueTypes;
    }

    public i getMarker() {
        return marker;
    }

    public List<Map<String, Object>> getOpeningHours() {
        return openingHours;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getShareLink() {
        return shareLink;
    }

    public w getStyle() {
        return style;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Returns the translation whose b() equals the code, otherwise the first entry. A null code
     * never matches and so also gets the first entry. When nothing matches, a null list throws
     * NullPointerException and an empty one throws IndexOutOfBoundsException.
     */
    public z findTranslation(String languageCode) {
        for (z translation : translations) {
            if (translation.b().equals(languageCode)) {
                return translation;
            }
        }
        return translations.get(0);
    }



    public List<a0> getUniverses() {
        return universes;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Prints every field, including those with no getter: name, geometry, placeType, venue, data,
     * calendarEmail and externalIds.
     */
    @Override
    public String toString() {
        return "PlaceDetails{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", floor=" + floor +
                ", geometry='" + geometry + '\'' +
                ", marker=" + marker +
                ", placetype=" + placeType +
                ", venue=" + venue +
                ", style=" + style +
                ", data=" + data +
                ", translations=" + translations +
                ", universes=" + universes +
                ", calendarEmail='" + calendarEmail + '\'' +
                ", photos=" + photos +
                ", openingHours=" + openingHours +
                ", phone='" + phone + '\'' +
                ", website='" + website + '\'' +
                ", capacity=" + capacity +
                ", timezone='" + timezone + '\'' +
                ", shareLink='" + shareLink + '\'' +
                ", events=" + events +
                ", issueTypes=" + issueTypes +
                ", externalIds=" + externalIds +
                '}';
    }
}
