package net.pelvevik.androidcolocator.model;

import com.google.gson.JsonObject;

/**
 * A token answer of the legacy REST API, read by TokenDeserializer. No field of it is read by the app.
 */
public final class Token {

    public Token(JsonObject json) {
    }
}
