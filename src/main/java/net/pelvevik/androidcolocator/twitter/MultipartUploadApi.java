package net.pelvevik.androidcolocator.twitter;

import java.util.Map;

import net.pelvevik.androidcolocator.retrofit.Multipart;
import net.pelvevik.androidcolocator.retrofit.POST;
import net.pelvevik.androidcolocator.retrofit.Part;
import net.pelvevik.androidcolocator.retrofit.PartMap;
import net.pelvevik.androidcolocator.retrofit.Path;
import net.pelvevik.androidcolocator.rx.Completable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MultipartUploadApi {

    /**
     * The url value replaces the whole relative path and is not re-encoded, so it must already be
     * percent-encoded.
     */
    @Multipart
    @POST("{url}")
    Completable uploadMultipart(@PartMap Map<String, RequestBody> description, @Part MultipartBody.Part file, @Path(value = "url", encoded = true) String url);
}
