package com.dravono.apps.core.data.network;

import androidx.annotation.Keep;

import com.dravono.apps.core.data.model.twitter.Tweets;
import com.dravono.apps.core.data.model.twitter.TwitterTokenResponse;

import net.pelvevik.androidcolocator.ri.Single;
import net.pelvevik.androidcolocator.wm.Field;
import net.pelvevik.androidcolocator.wm.FormUrlEncoded;
import net.pelvevik.androidcolocator.wm.GET;
import net.pelvevik.androidcolocator.wm.POST;
import net.pelvevik.androidcolocator.wm.Query;

@Keep
public interface TwitterApi {
    /**
     * Sent form-encoded, so grantType travels in the request body as grant_type, not in the URL.
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    Single<TwitterTokenResponse> getAccessToken(@Field("grant_type") String grantType);

    /**
     * count is passed through as given; no range is checked here.
     */
    @GET("/1.1/search/tweets.json")
    Single<Tweets> getTweets(@Query("q") String searchQuery, @Query("count") int count);
}
