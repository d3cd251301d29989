package net.pelvevik.androidcolocator.social

import java.io.Serializable

/**
 * One social network profile of a person or exhibitor: the link as entered or returned by the
 * back end, and the network it belongs to.
 */
data class SocialMediaLink(
    val url: String,
    val type: SocialNetworkType
) : Serializable
