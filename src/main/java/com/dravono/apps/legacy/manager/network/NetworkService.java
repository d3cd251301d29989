/*
 * Retrofit interface whose methods declare the app's HTTP endpoints; Retrofit generates the
 * implementation. Most methods POST a body to a fixed GraphQL path and return an RxJava Observable
 * of User. The rest are a form-encoded password email, a multipart upload, and a logout whose URL
 * is given at call time.
 */
package com.dravono.apps.legacy.manager.network;

import com.dravono.apps.legacy.bo.graphql.body.GenericBody;
import com.dravono.apps.legacy.bo.graphql.body.JoinEventBody;
import com.dravono.apps.legacy.bo.graphql.body.UserBody;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.model.Token;
import net.pelvevik.androidcolocator.model.User;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

@SuppressWarnings("WeakerAccess")
public interface NetworkService {

    /**
     * The leading slash resolves against the host root, not the base URL's path. The email goes
     * out as the form field "username", and nothing is sent until the Call is executed or
     * enqueued.
     */
    @POST("/send-email")
    @FormUrlEncoded
    Call<Token> sendPasswordEmail(@Field("username") String email);

    /**
     * Without a leading slash, this path is appended to the base URL's path.
     */
    @Multipart
    @POST("media/upload")
    Call<ResponseBody> uploadImageObsolete(@Part MultipartBody.Part file);

    /**
     * The body is serialized by the converter and the response is parsed into a User. The request
     * is sent when the Observable is subscribed.
     */
    @POST("graphql/v1/22434124-db69-11e7-82b4-0242ac120002")
    Observable<User> applyEventProfil(@Body GenericBody body);

    @POST("graphql/v1/9549a167-dfeb-11e7-82b4-0242ac120002")
    Observable<User> discardEventProfil(@Body GenericBody body);

    @POST("graphql/v1/15633193-df31-11e7-82b4-0242ac120002")
    Observable<User> eventProfile(@Body GenericBody body);

    @POST("graphql/v1/070f5c58-b019-11e7-a9da-0242ac120005")
    Observable<User> updateUser(@Body UserBody body);

    @POST("graphql/v1/50bee8b6-b019-11e7-a9da-0242ac120005")
    Observable<User> createUser(@Body UserBody body);

    @POST("graphql/v1/858d1f27-9d51-11e7-a9da-0242ac120005")
    Observable<User> joinEvent(@Body JoinEventBody body);

    /**
     * Declares no parameters, so the POST carries no request body.
     */
    @POST("graphql/v1/1695bca4-e406-11e7-82b4-0242ac120002")
    Observable<User> getMyProfil();

    @POST
    Observable<String> logOut(@Url String url, @Body HashMap<String, String> Map);
}
