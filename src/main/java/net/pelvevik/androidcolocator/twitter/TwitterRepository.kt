/*
 * Fetches tweets for a search query through a Retrofit TwitterApi, first obtaining a bearer token
 * when none is stored. Every request passes an interceptor that sets its Authorization header from
 * the token stored in PreferencesManager, or from Basic credentials built from the consumer key
 * and secret when no token exists. fetchTweets chooses between requesting a token and then tweets,
 * or requesting tweets directly. requestTweetsWithToken stores the token before the tweets call so
 * the interceptor sends it.
 */
package net.pelvevik.androidcolocator.twitter

import android.util.Base64
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.model.twitter.Tweets
import com.dravono.apps.core.data.model.twitter.TwitterTokenResponse
import com.dravono.apps.core.data.network.TwitterApi
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Headers
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import net.pelvevik.androidcolocator.config.Backend
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider
import kotlin.text.Charsets
import okhttp3.Interceptor
import retrofit2.Retrofit
import java.net.URLEncoder

class TwitterRepository(
    private val networkLogger: Interceptor,
    private val preferencesManager: PreferencesManager,
    private val schedulerProvider: SchedulerProvider
) {

    private val baseUrl = Backend.url("https://api.twitter.com/")
    private val consumerKey = "YOUR_TWITTER_CONSUMER_KEY"
    private val consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET"
    private val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
    private val httpClient: OkHttpClient
    private val twitterApi: TwitterApi

    init {
        val gson: Gson = GsonBuilder()
            .setDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        // Key and secret are URL-encoded before joining with a colon, then Base64-encoded with
        // NO_WRAP so the header value contains no line break.
        val encodedKey = URLEncoder.encode(consumerKey, "UTF-8")
        val encodedSecret = URLEncoder.encode(consumerSecret, "UTF-8")
        val credentials = "$encodedKey:$encodedSecret"
        val basicAuthorization = "Basic ${Base64.encodeToString(
            credentials.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )}"
        // Application interceptors run before network interceptors, so the logger added here sees
        // the rewritten headers.
        httpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(networkLogger)
            .build()
            .newBuilder()
            .addInterceptor(Interceptor { chain ->
                // Basic client credentials are used until a bearer token has been stored
                val authorization =
                    preferencesManager.twitterAccessToken ?: basicAuthorization
                // headers(headers) replaces every header on the request, so headers set elsewhere
                // are dropped and this Content-Type goes on every call.
                val headers = Headers.Builder()
                    .add("Authorization", authorization)
                    .add("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                    .build()
                chain.proceed(chain.request().newBuilder().headers(headers).build())
            }).build()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(httpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        twitterApi = retrofitBuilder.build().create(TwitterApi::class.java)
    }

    private fun requestTweetsWithToken(
        query: String,
        count: Int,
        response: TwitterTokenResponse
    ): SingleSource<Tweets> {
        // This must happen before getTweets, because the interceptor reads the preference when the
        // request is made; the "Bearer " prefix lets the value be sent as is.
        preferencesManager.twitterAccessToken = "Bearer ${response.accessToken}"
        return twitterApi.getTweets(query, count)
    }


    fun fetchTweets(query: String, count: Int): Single<Tweets> {
        return if (preferencesManager.twitterAccessToken == null) {
            // Only this branch sets subscribeOn; the other branch returns the API's Single
            // unchanged.
            return twitterApi.getAccessToken("client_credentials")
                .subscribeOn(schedulerProvider.ioScheduler)
                .flatMap { response -> requestTweetsWithToken(query, count, response) }
        } else {
            twitterApi.getTweets(query, count)
        }
    }
}
