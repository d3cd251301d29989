package net.pelvevik.androidcolocator.model;

import com.google.gson.JsonObject;

/**
 * OAuth details of the legacy REST API, read by OauthInfoDeserializer. No field of it is read by the app.
 */
public final class OauthInfo {

    public OauthInfo(JsonObject json) {
    }
}
