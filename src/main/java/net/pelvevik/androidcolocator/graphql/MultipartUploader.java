package net.pelvevik.androidcolocator.graphql;

import android.net.Uri;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.ql.n;
import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.twitter.MultipartUploadApi;

import okhttp3.j;
import okhttp3.k;
import okhttp3.m;

import retrofit2.s;

/**
 * The upload API is built once in the constructor and reused by every upload call on this
 * instance.
 */
public final class MultipartUploader {

    private final MultipartUploadApi api;

    public MultipartUploader(AppConfig2 appConfig, Gson gson, j networkLogger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfig, "config");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkLogger, "networkLogger");
        OkHttpClient.a clientBuilder = new OkHttpClient.a().b(networkLogger);
        s.b retrofitBuilder = new s.b();
        // The base URL comes from the config, while each upload call supplies its own endpoint.
        retrofitBuilder.c(appConfig.getApiBaseUrl());
        retrofitBuilder.g(clientBuilder.d());
        retrofitBuilder.b(net.pelvevik.androidcolocator.um.a.f(gson));
        retrofitBuilder.a(net.pelvevik.androidcolocator.tm.h.d());
        Object created = retrofitBuilder.e().b(MultipartUploadApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(created, "builder.build().create(RestApi::class.java)");
        this.api = (MultipartUploadApi) created;
    }

    /**
     * Each field becomes its own part keyed by its name. The body always goes under the part name
     * "file". An empty fields map sends only the file part.
     */
    private final net.pelvevik.androidcolocator.ri.b uploadPart(HashMap<String, String> fields, String filename, m body, String endpoint) {
        Map map = new HashMap();
        // HashMap iteration order is unspecified, so the order of the field parts is not stable.
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String key = entry.getKey();
            m value = m.a_4.b(entry.getValue(), k.h);
            map.put(key, value);
        }
        return this.api.uploadMultipart(map, k.c.c.c("file", filename, body), endpoint);
    }

    public final net.pelvevik.androidcolocator.ri.b uploadBytes(HashMap<String, String> fields, String mimeType, byte[] bytes, String endpoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "path");
        // Raw bytes are sent with a null filename. Only uploadFile supplies a name.
        return uploadPart(fields, null, m.a.k(m.a_4, bytes, n.f.a(mimeType), 0, 0, 6, null), endpoint);
    }

    public final net.pelvevik.androidcolocator.ri.b uploadFile(HashMap<String, String> fields, Uri uri, String endpoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fields, "fields");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "path");
        // The URI's path is used directly as a local file path. A URI with no path gives null
        // here, and new File(null) throws NullPointerException.
        File file = new File(uri.getPath());
        // The content type is always "image/jpeg", whatever the file contains.
        return uploadPart(fields, file.getName(), m.a_4.a(file, n.f.a("image/jpeg")), endpoint);
    }
}
