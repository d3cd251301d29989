/*
 * Gson deserializer that turns a JSON object into an OauthInfo by handing the whole object to
 * OauthInfo's constructor.
 */
package com.dravono.apps.legacy.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.pelvevik.androidcolocator.model.OauthInfo;

public class OauthInfoDeserializer implements JsonDeserializer<OauthInfo> {

    @Override
    public OauthInfo deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        // Arrays, primitives and JSON null give null rather than an exception, so callers must
        // check for a null OauthInfo.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonoauth = jsonElement.getAsJsonObject();
            return new OauthInfo(jsonoauth);
        }
        return null;
    }
}
