/*
 * Gson deserializer that builds a Token by passing the JSON object straight to Token's
 * constructor.
 */
package com.dravono.apps.legacy.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.pelvevik.androidcolocator.model.Token;

public class TokenDeserializer implements JsonDeserializer<Token> {

    @Override
    public Token deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {

        // Any non-object element, including JSON null, yields null instead of throwing, so callers
        // must allow for a null Token.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsontoken = jsonElement.getAsJsonObject();
            return new Token(jsontoken);
        }

        return null;
    }
}
