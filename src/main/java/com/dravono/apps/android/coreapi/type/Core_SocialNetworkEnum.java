/*
 * Lists the social networks the API can name, each constant carrying the same string as its name.
 * Incoming strings go through safeValueOf, which returns the first constant whose raw string
 * equals the input and UNKNOWN__ when none does, so an unlisted network name does not make parsing
 * throw.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_SocialNetworkEnum implements EnumValue {
    LINKEDIN("LINKEDIN"),
    TWITTER("TWITTER"),
    FACEBOOK("FACEBOOK"),
    SKYPE("SKYPE"),
    GOOGLEPLUS("GOOGLEPLUS"),
    YOUTUBE("YOUTUBE"),
    VIMEO("VIMEO"),
    VINE("VINE"),
    INSTAGRAM("INSTAGRAM"),
    PINTEREST("PINTEREST"),
    TUMBLR("TUMBLR"),
    FLICKR("FLICKR"),
    VIADEO("VIADEO"),
    SOUNDCLOUD("SOUNDCLOUD"),
    FOURSQUARE("FOURSQUARE"),
    GITHUB("GITHUB"),
    DRIBBBLE("DRIBBBLE"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Returned by getRawValue for the EnumValue interface; changing it changes which input
     * safeValueOf accepts for that constant.
     */
    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_SocialNetworkEnum.safeValueOf(..).
     */
    public static Core_SocialNetworkEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_SocialNetworkEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_SocialNetworkEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_SocialNetworkEnum[] values = Core_SocialNetworkEnum.values();
            // Linear scan over eighteen constants in declaration order; the raw strings are
            // distinct, so at most one can match.
            for (Core_SocialNetworkEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_SocialNetworkEnum.UNKNOWN__;
        }
    }
}
