/*
 * Holds the event screen's navigation arguments in one string-keyed map. fromBundle fills the map
 * from a Bundle, each getter reads one key, and toBundle writes every key back, so a bundle made
 * by toBundle reads back into equal args. The Builder sets only the event id and name; the other
 * keys stay absent and read as null.
 */
package net.pelvevik.androidcolocator.eventsections;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments of the event screen (eventFragment of nav_main), all optional strings named as in the
 * graph and its link templates.
 */
public class EventFragmentArgs {
    /**
     * The thirteen keys read by fromBundle and written by toBundle; a key added here also needs a
     * getter before callers can read it.
     */
    private static final String[] KEYS = {"eventId", "slug", "eventName", "productId", "exhibitorId", "sessionId",
            "personId", "productsViewId", "productsViewName", "exhibitorsId", "programId", "peopleListId", "chatroomId"};

    /**
     * Raw map whose values are Strings or null; each getter casts on read.
     */
    private final HashMap arguments = new HashMap();

    private EventFragmentArgs() {
    }

    private EventFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so setters called on the builder after build do not change
        // these args.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Keys absent from the bundle read back as null.
     */
    public static EventFragmentArgs fromBundle(Bundle bundle) {
        EventFragmentArgs __result = new EventFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(EventFragmentArgs.class.getClassLoader());
        for (String key : KEYS) {
            // Both branches store the key, so after fromBundle the map holds all thirteen keys,
            // with null for those the bundle lacks.
            if (bundle.containsKey(key)) {
                __result.arguments.put(key, bundle.getString(key));
            } else {
                __result.arguments.put(key, null);
            }
        }
        return __result;
    }

    public String getEventId() {
        return (String) arguments.get("eventId");
    }

    public String getSlug() {
        return (String) arguments.get("slug");
    }

    public String getEventName() {
        return (String) arguments.get("eventName");
    }

    public String getProductId() {
        return (String) arguments.get("productId");
    }

    public String getExhibitorId() {
        return (String) arguments.get("exhibitorId");
    }

    public String getSessionId() {
        return (String) arguments.get("sessionId");
    }

    public String getPersonId() {
        return (String) arguments.get("personId");
    }

    public String getProductsViewId() {
        return (String) arguments.get("productsViewId");
    }

    public String getExhibitorsId() {
        return (String) arguments.get("exhibitorsId");
    }

    public String getPeopleListId() {
        return (String) arguments.get("peopleListId");
    }

    public String getProgramId() {
        return (String) arguments.get("programId");
    }

    public String getProductsViewName() {
        return (String) arguments.get("productsViewName");
    }

    public String getChatroomId() {
        return (String) arguments.get("chatroomId");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        for (String key : KEYS) {
            // Absent or null values are written as null strings, so the resulting bundle contains
            // every key.
            __result.putString(key, (String) arguments.get(key));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Two args are equal when their maps hold the same keys with the same values, nulls
        // included.
        return arguments.equals(((EventFragmentArgs) object).arguments);
    }

    @Override
    public int hashCode() {
        return arguments.hashCode();
    }

    @Override
    public String toString() {
        return "EventFragmentArgs" + arguments;
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public EventFragmentArgs build() {
            return new EventFragmentArgs(arguments);
        }

        public Builder setEventId(String eventId) {
            this.arguments.put("eventId", eventId);
            return this;
        }

        public Builder setEventName(String eventName) {
            this.arguments.put("eventName", eventName);
            return this;
        }
    }
}
