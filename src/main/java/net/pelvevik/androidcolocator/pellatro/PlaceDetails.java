/*
 * Holds a place's identity, floor, geometry string, marker, style, contact data, media, schedules
 * and issue types, all filled by one constructor and never changed afterwards. name, geometry,
 * placeType, venue, data, calendarEmail and externalIds have no getters and appear only in
 * toString. translations is read only through findTranslation.
 */
package net.pelvevik.androidcolocator.pellatro;

import io.pellatro.mapwizesdk.api.FeatureStyle;
import io.pellatro.mapwizesdk.api.IssueType;
import io.pellatro.mapwizesdk.api.Position;
import io.pellatro.mapwizesdk.api.Universe;

import java.util.List;
import java.util.Map;

/**
 * Details of one place as delivered by PellatroApi.getPlaceDetails. Lists and maps are stored as
 * given, not copied, and the getters return those same references.
 */
public class PlaceDetails {

    private String id;
    private String name;
    /**
     * Typed as FloorDetails, so translation lookups on the floor use that subclass's own list.
     */
    private FloorDetails floor;
    private String geometry;
    private Position marker;
    /**
     * placeType, venue and data map String keys to arbitrary values, so readers must cast each
     * entry themselves.
     */
    private Map<String, Object> placeType;
    private Map<String, Object> venue;
    private FeatureStyle style;
    private Map<String, Object> data;
    private List<Translation> translations;
    private List<Universe> universes;
    private String calendarEmail;
    private List<String> photos;
    /**
     * openingHours and events are lists of untyped maps, one map per entry.
     */
    private List<Map<String, Object>> openingHours;
    private String phone;
    private String website;
    /**
     * Boxed, so null can mean "not given". Unboxing a null getCapacity result into an int throws
     * NullPointerException.
     */
    private Integer capacity;
    private String timezone;
    private String shareLink;
    private List<Map<String, Object>> events;
    /**
     * Only this reference is final. The list it points to can still be changed through
     * getIssueTypes.
     */
    private final List<IssueType> issueTypes;
    private List<String> externalIds;

    /**
     * Takes 22 positional arguments. id and name, phone and website, and timezone and shareLink
     * are adjacent Strings, so swapping either pair compiles silently.
     */
    public PlaceDetails(String id, String name, FloorDetails floor, String geometry, Position marker, Map<String, Object> placeType, Map<String, Object> venue, FeatureStyle style, Map<String, Object> data, List<Translation> translations, List<Universe> universes, String calendarEmail, List<String> photos, List<Map<String, Object>> openingHours, String phone, String website, Integer capacity, String timezone, String shareLink, List<Map<String, Object>> events, List<IssueType> issueTypes, List<String> externalIds) {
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

    public List<IssueType> getIssueTypes() {
        return issueTypes;
    }

    public Position getMarker() {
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

    public FeatureStyle getStyle() {
        return style;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Returns the translation whose getLanguage() equals the code, otherwise the first entry. A null code
     * never matches and so also gets the first entry. When nothing matches, a null list throws
     * NullPointerException and an empty one throws IndexOutOfBoundsException.
     */
    public Translation findTranslation(String languageCode) {
        // With entries en then fr, the code fr returns the fr entry and de returns the en entry.
        // An entry whose getLanguage() is null throws NullPointerException before any later entry
        // is checked.
        for (Translation translation : translations) {
            if (translation.getLanguage().equals(languageCode)) {
                return translation;
            }
        }
        return translations.get(0);
    }



    public List<Universe> getUniverses() {
        return universes;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public String toString() {
        // Prints every field, including those that have no getter. Maps and lists use their own
        // toString.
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
