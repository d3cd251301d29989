/*
 * Sends multipart form uploads through a Retrofit service built once in the constructor from an
 * OkHttp client with the given network interceptor, the config's API base URL, a Gson converter
 * and an RxJava 3 call adapter. uploadBytes and uploadFile each wrap their payload in a
 * RequestBody and pass it to uploadPart, which turns every text field into its own form part, adds
 * the payload as a part named "file", and calls MultipartUploadApi with those parts and the
 * endpoint. Each upload returns a Completable, and the RxJava adapter issues the request when that
 * Completable is subscribed to.
 */
package net.pelvevik.androidcolocator.graphql;

import android.net.Uri;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.twitter.MultipartUploadApi;

import io.reactivex.rxjava3.core.Completable;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MultipartUploader {

    private final MultipartUploadApi api;

    public MultipartUploader(EnvironmentConfig appConfig, Gson gson, Interceptor networkLogger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfig, "config");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkLogger, "networkLogger");
        // A client built here rather than injected, so this uploader's requests go through the
        // given interceptor and OkHttp's defaults.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addNetworkInterceptor(networkLogger);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(appConfig.getApiBaseUrl());
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        Object created = retrofitBuilder.build().create(MultipartUploadApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(created, "builder.build().create(RestApi::class.java)");
        this.api = (MultipartUploadApi) created;
    }

    private final Completable uploadPart(HashMap<String, String> fields, String filename, RequestBody body, String endpoint) {
        // Each field value becomes a separate text part typed multipart/form-data and keyed by its
        // field name; an empty map sends only the file part.
        Map map = new HashMap();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String key = entry.getKey();
            RequestBody value = RequestBody.create(entry.getValue(), MultipartBody.FORM);
            map.put(key, value);
        }
        return this.api.uploadMultipart(map, MultipartBody.Part.createFormData("file", filename, body), endpoint);
    }

    public final Completable uploadBytes(HashMap<String, String> fields, String mimeType, byte[] bytes, String endpoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "path");
        // A null filename makes the file part carry no filename in its Content-Disposition;
        // MediaType.get throws IllegalArgumentException if mimeType is not a valid media type
        // string.
        return uploadPart(fields, null, RequestBody.create(bytes, MediaType.get(mimeType)), endpoint);
    }

    public final Completable uploadFile(HashMap<String, String> fields, Uri uri, String endpoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "path");
        // The URI's path is read as a local file path, its last segment becomes the part's
        // filename, and the body is always typed image/jpeg whatever the file holds.
        File file = new File(uri.getPath());
        return uploadPart(fields, file.getName(), RequestBody.create(file, MediaType.get("image/jpeg")), endpoint);
    }
}
