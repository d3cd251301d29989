/*
 * Declares a Retrofit multipart POST whose path is inserted unescaped, sending named form parts
 * and one file part, and reporting only completion or failure.
 */
package net.pelvevik.androidcolocator.twitter;

import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import io.reactivex.rxjava3.core.Completable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MultipartUploadApi {

    @Multipart
    @POST("{url}")
    Completable uploadMultipart(@PartMap Map<String, RequestBody> description, @Part MultipartBody.Part file, @Path(value = "url", encoded = true) String url);
}
