/*
 * Gson deserializer that creates a User by giving the JSON object to User's constructor.
 */
package com.dravono.apps.legacy.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.pelvevik.androidcolocator.model.User;

public class UserDeserializer implements JsonDeserializer<User> {
    @Override
    public User deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        // Elements that are not objects produce null rather than an error, so a null User must be
        // handled downstream.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonuser = jsonElement.getAsJsonObject();
            return new User(jsonuser);
        }
        return null;
    }
}
