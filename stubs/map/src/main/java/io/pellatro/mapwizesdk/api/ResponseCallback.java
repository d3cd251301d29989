// Stand-in for the indoor-map SDK's HTTP callback for map data (vendor repo, not served): parses a
// successful response for a ValueCallback; an HTTP error becomes an ApiException. useCache tells
// whether an answer from the HTTP cache is acceptable; a cached answer is refused when it is not.
package io.pellatro.mapwizesdk.api;

import net.pelvevik.androidcolocator.api.ApiException;
import net.pelvevik.androidcolocator.pellatro.ValueCallback;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseCallback<T> implements Callback {
    private final ValueCallback<T> callback;
    private final CallbackAdapter.Parser<T> parser;
    private final boolean useCache;

    ResponseCallback(ValueCallback<T> callback, CallbackAdapter.Parser<T> parser, boolean useCache) {
        this.callback = callback;
        this.parser = parser;
        this.useCache = useCache;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                callback.onError(new ApiException(response.code(), text.isEmpty() ? response.message() : text));
                return;
            }
            if (!useCache && response.networkResponse() == null) {
                callback.onError(new ApiException(504, "Only a cached answer is available"));
                return;
            }
            T value;
            try {
                value = parser.parse(text);
            } catch (JSONException e) {
                callback.onError(e);
                return;
            }
            callback.onSuccess(value);
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e);
    }
}
