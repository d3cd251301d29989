/*
 * Declares a Retrofit logout call that posts a LogoutBody; the Completable signals only completion
 * or error.
 */
package com.dravono.apps.core.data.network;

import androidx.annotation.Keep;

import com.dravono.apps.core.data.model.general.LogoutBody;

import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Keep
public interface AuthRestApi {

    @POST("/auth/api/logout")
    Completable logOut(@Body LogoutBody body);
}
