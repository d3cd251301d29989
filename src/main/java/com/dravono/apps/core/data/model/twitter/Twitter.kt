/*
 * Data classes that hold Twitter's token answer and tweet search answer, where Tweets reads its
 * list from the JSON field statuses.
 */
package com.dravono.apps.core.data.model.twitter

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The token answer of Twitter's OAuth2 endpoint. */
data class TwitterTokenResponse(val tokenType: String?, val accessToken: String)

/** A page of Twitter's tweet search. */
data class Tweets(@SerializedName("statuses") val tweets: List<Tweet>)

/**
 * A single tweet with its author and entities; entities.media is null when the answer has no media
 * list.
 */
data class Tweet(
    val idStr: String,
    val text: String,
    val createdAt: Date,
    val user: TwitterUser,
    val entities: TweetEntities
)

data class TwitterUser(val name: String, val screenName: String, val profileImageUrlHttps: String?)

data class TweetEntities(val media: List<TweetMedia>?)

data class TweetMedia(val mediaUrlHttps: String)
