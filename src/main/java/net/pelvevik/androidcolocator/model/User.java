package net.pelvevik.androidcolocator.model;

import com.google.gson.JsonObject;

/**
 * A user as the legacy REST API returns it, read by UserDeserializer. No field of it is read by the app.
 */
public final class User {

    public User(JsonObject json) {
    }
}
