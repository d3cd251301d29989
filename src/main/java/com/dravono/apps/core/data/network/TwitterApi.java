/*
 * Declares two Retrofit calls: an OAuth2 token request that sends grant_type as a form-encoded
 * field, and a tweet search that passes the query and result count as URL parameters. Each Single
 * emits one parsed response or an error.
 */
package com.dravono.apps.core.data.network;

import androidx.annotation.Keep;

import com.dravono.apps.core.data.model.twitter.Tweets;
import com.dravono.apps.core.data.model.twitter.TwitterTokenResponse;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Keep
public interface TwitterApi {
    @FormUrlEncoded
    @POST("/oauth2/token")
    Single<TwitterTokenResponse> getAccessToken(@Field("grant_type") String grantType);

    @GET("/1.1/search/tweets.json")
    Single<Tweets> getTweets(@Query("q") String searchQuery, @Query("count") int count);
}
