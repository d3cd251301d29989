package net.pelvevik.androidcolocator.graphql;

import android.net.Uri;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.pelvevik.androidcolocator.config.AppConfig;
import net.pelvevik.androidcolocator.ql.n;
import net.pelvevik.androidcolocator.ql.o;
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

    public MultipartUploader(AppConfig appConfig, Gson gson, j networkLogger) {
        net.pelvevik.androidcolocator.ok.j.h(appConfig, "config");
        net.pelvevik.androidcolocator.ok.j.h(gson, "gson");
        net.pelvevik.androidcolocator.ok.j.h(networkLogger, "networkLogger");
        o.a clientBuilder = new o.a().b(networkLogger);
        s.b retrofitBuilder = new s.b();
        // The base URL comes from the config, while each upload call supplies its own endpoint.
        retrofitBuilder.c(appConfig.getApiBaseUrl());
        retrofitBuilder.g(clientBuilder.d());
        retrofitBuilder.b(net.pelvevik.androidcolocator.um.a.f(gson));
        retrofitBuilder.a(net.pelvevik.androidcolocator.tm.h.d());
        Object created = retrofitBuilder.e().b(MultipartUploadApi.class);
        net.pelvevik.androidcolocator.ok.j.g(created, "builder.build().create(RestApi::class.java)");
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
        net.pelvevik.androidcolocator.ok.j.h(fields, "fields");
        net.pelvevik.androidcolocator.ok.j.h(mimeType, "mimeType");
        net.pelvevik.androidcolocator.ok.j.h(bytes, "bytes");
        net.pelvevik.androidcolocator.ok.j.h(endpoint, "path");
        // Raw bytes are sent with a null filename. Only uploadFile supplies a name.
        return uploadPart(fields, null, m.a.k(m.a_4, bytes, n.f.a(mimeType), 0, 0, 6, null), endpoint);
    }

    public final net.pelvevik.androidcolocator.ri.b uploadFile(HashMap<String, String> fields, Uri uri, String endpoint) {
        net.pelvevik.androidcolocator.ok.j.h(fields, "fields");
        net.pelvevik.androidcolocator.ok.j.h(uri, "uri");
        net.pelvevik.androidcolocator.ok.j.h(endpoint, "path");
        // The URI's path is used directly as a local file path. A URI with no path gives null
        // here, and new File(null) throws NullPointerException.
        File file = new File(uri.getPath());
        // The content type is always "image/jpeg", whatever the file contains.
        return uploadPart(fields, file.getName(), m.a_4.a(file, n.f.a("image/jpeg")), endpoint);
    }
}
