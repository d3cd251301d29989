package net.pelvevik.androidcolocator.vg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Field readers for the legacy JSON models: a missing or JSON-null field reads as null or false.
 */
public final class JsonFieldReader {

    private JsonFieldReader() {
    }

    public static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public static boolean getBoolean(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }
}
