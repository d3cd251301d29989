package com.dravono.apps.core.data.network;

import androidx.annotation.Keep;

import com.dravono.apps.core.data.model.general.LogoutBody;

import net.pelvevik.androidcolocator.ri.Completable;
import net.pelvevik.androidcolocator.wm.Body;
import net.pelvevik.androidcolocator.wm.POST;

@Keep
public interface AuthRestApi {

    @POST("/auth/api/logout")
    Completable logOut(@Body LogoutBody body);
}
