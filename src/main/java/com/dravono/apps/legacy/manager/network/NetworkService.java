package com.dravono.apps.legacy.manager.network;

import com.dravono.apps.legacy.bo.graphql.body.GenericBody;
import com.dravono.apps.legacy.bo.graphql.body.JoinEventBody;
import com.dravono.apps.legacy.bo.graphql.body.UserBody;

import java.util.HashMap;

import net.pelvevik.androidcolocator.bh.c;
import net.pelvevik.androidcolocator.bh.d;
import net.pelvevik.androidcolocator.wm.a;
import net.pelvevik.androidcolocator.wm.e;
import net.pelvevik.androidcolocator.wm.l;
import net.pelvevik.androidcolocator.wm.o;
import net.pelvevik.androidcolocator.wm.q;
import net.pelvevik.androidcolocator.wm.y;

import okhttp3.k;
import okhttp3.n;

import retrofit2.b;

@SuppressWarnings("WeakerAccess")
public interface NetworkService {

    /**
     * The form field is named username but carries the email address.
     */
    @o("/send-email")
    @e
    b<c> sendPasswordEmail(@net.pelvevik.androidcolocator.wm.c("username") String email);

    @l
    @o("media/upload")
    b<n> uploadImageObsolete(@q k.c file);

    /**
     * These GraphQL calls differ only by the fixed identifier in their path and their body type.
     * Copy an identifier exactly when adding or changing a call.
     */
    @o("graphql/v1/22434124-db69-11e7-82b4-0242ac120002")
    net.pelvevik.androidcolocator.ri.o<d> applyEventProfil(@a GenericBody body);

    @o("graphql/v1/9549a167-dfeb-11e7-82b4-0242ac120002")
    net.pelvevik.androidcolocator.ri.o<d> discardEventProfil(@a GenericBody body);

    @o("graphql/v1/15633193-df31-11e7-82b4-0242ac120002")
    net.pelvevik.androidcolocator.ri.o<d> eventProfile(@a GenericBody body);

    @o("graphql/v1/070f5c58-b019-11e7-a9da-0242ac120005")
    net.pelvevik.androidcolocator.ri.o<d> updateUser(@a UserBody body);

    @o("graphql/v1/50bee8b6-b019-11e7-a9da-0242ac120005")
    net.pelvevik.androidcolocator.ri.o<d> createUser(@a UserBody body);

    @o("graphql/v1/858d1f27-9d51-11e7-a9da-0242ac120005")
    net.pelvevik.androidcolocator.ri.o<d> joinEvent(@a JoinEventBody body);

    /**
     * This call takes no body, unlike the other GraphQL calls.
     */
    @o("graphql/v1/1695bca4-e406-11e7-82b4-0242ac120002")
    net.pelvevik.androidcolocator.ri.o<d> getMyProfil();

    /**
     * This call has no fixed path. Each caller passes the full target as url.
     */
    @o
    net.pelvevik.androidcolocator.ri.o<String> logOut(@y String url, @a HashMap<String, String> Map);
}
