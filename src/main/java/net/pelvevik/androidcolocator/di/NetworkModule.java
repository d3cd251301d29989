/*
 * Builds two network objects: a Gson with custom deserializers for User, Token and OauthInfo, and
 * an AuthRestApi backed by Retrofit over a supplied OkHttpClient. The methods share no state;
 * provideAuthRestApi takes its Gson as an argument, so passing the one from provideGson gives the
 * API those same parsing rules.
 */
package net.pelvevik.androidcolocator.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravono.apps.core.data.network.AuthRestApi;
import com.dravono.apps.legacy.deserializer.OauthInfoDeserializer;
import com.dravono.apps.legacy.deserializer.TokenDeserializer;
import com.dravono.apps.legacy.deserializer.UserDeserializer;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import net.pelvevik.androidcolocator.model.OauthInfo;
import net.pelvevik.androidcolocator.model.Token;
import net.pelvevik.androidcolocator.model.User;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.config.Backend;
import retrofit2.Retrofit;

public final class NetworkModule {
  public final Gson provideGson() {
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(User.class, new UserDeserializer());
    builder.registerTypeAdapter(Token.class, new TokenDeserializer());
    builder.registerTypeAdapter(OauthInfo.class, new OauthInfoDeserializer());
    // Keeps characters such as < and = literal in output instead of writing them as unicode
    // escapes.
    builder.disableHtmlEscaping();
    // Null fields are written as explicit nulls rather than dropped from the output.
    builder.serializeNulls();


    // Lenient mode lets the parser accept loosely formed JSON that strict parsing would reject.
    Gson gson = builder.setLenient().create();
    Intrinsics.checkNotNullExpressionValue(gson, "gsonBuilder.setLenient().create()");
    return gson;
  }

  public final AuthRestApi provideAuthRestApi(OkHttpClient httpClient, Gson gson) {
    Intrinsics.checkNotNullParameter(httpClient, "httpClient");
    Intrinsics.checkNotNullParameter(gson, "gson");
    // The base URL comes from Backend.url on the given host; Retrofit needs a base URL ending in a
    // slash.
    Object o = new Retrofit.Builder()
            .baseUrl(Backend.url("https://events.app.example/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(AuthRestApi.class);
    // The string only becomes the message of the exception thrown when o is null.
    Intrinsics.checkNotNullExpressionValue(o, "Builder()\n" +
            "            .baseUrl(\"https://${BuildConfig.UNIVERSAL_LINK_HOST}/\")\n" +
            "            .client(httpClient)\n" +
            "            .addConverterFactory(GsonConverterFactory.create(gson))\n" +
            "            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())\n" +
            "            .build().create(AuthRestApi::class.java)");
    return (AuthRestApi) o;
  }

}
