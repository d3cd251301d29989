package net.pelvevik.androidcolocator.social

import com.dravono.apps.android.coreapi.type.Core_SocialNetworkEnum

/**
 * The social networks a profile can link to. LinkedIn has a personal profile and a company page.
 */
enum class SocialNetworkType {
    DRIBBBLE,
    FACEBOOK,
    FLICKR,
    FOURSQUARE,
    GITHUB,
    GOOGLEPLUS,
    INSTAGRAM,
    LINKED_IN_COMPANY,
    LINKED_IN_PERSONAL,
    PINTEREST,
    SKYPE,
    SOUNDCLOUD,
    TUMBLR,
    TWITTER,
    VIADEO,
    VIMEO,
    VINE,
    YOUTUBE;

    companion object {
        /**
         * The network of a back-end link. A LinkedIn link is the company page of an exhibitor's
         * profile and a person's own profile otherwise. Unknown networks give null.
         */
        @JvmStatic
        fun fromSocialNetwork(type: Core_SocialNetworkEnum, isProfileLink: Boolean): SocialNetworkType? =
            when (type) {
                Core_SocialNetworkEnum.LINKEDIN -> if (isProfileLink) LINKED_IN_COMPANY else LINKED_IN_PERSONAL
                Core_SocialNetworkEnum.UNKNOWN__ -> null
                else -> values().firstOrNull { it.name == type.name }
            }
    }
}
