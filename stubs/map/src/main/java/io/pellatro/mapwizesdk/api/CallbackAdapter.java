// Stand-in for the indoor-map SDK's HTTP callback (vendor repo, not served): parses a successful
// response body for a ResultCallback; an HTTP error becomes an ApiException with the status code.
package io.pellatro.mapwizesdk.api;

import net.pelvevik.androidcolocator.api.ApiException;
import net.pelvevik.androidcolocator.pellatro.ResultCallback;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class CallbackAdapter<T> implements Callback {

    /** Turns a JSON body into a value. */
    interface Parser<T> {
        T parse(String json) throws JSONException;
    }

    private final ResultCallback<T> callback;
    private final Parser<T> parser;

    CallbackAdapter(ResultCallback<T> callback, Parser<T> parser) {
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                callback.onError(new ApiException(response.code(), text.isEmpty() ? response.message() : text));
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
