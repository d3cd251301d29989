/*
 * Holds one fixed set of environment values (ids, hosts, endpoint URLs, version, debug flag,
 * slug), all set once in the constructor into final fields and read back through getters. equals,
 * hashCode and toString each walk the same ten fields, and isWhiteLabel is the only value worked
 * out from them rather than stored.
 */
package net.pelvevik.androidcolocator.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable app configuration: identity, link host, endpoint URLs, version, debug flag and app
 * slug. Every string argument is required at construction.
 */
public final class EnvironmentConfig {
	private final String applicationId;
	private final String apiBaseUrl;
	private final String apiSubscriptionUrl;
	private final String appSlug;
	private final String chatApiUrl;
	private final String chatSubscriptionsUrl;
	private final boolean isDebug;
	private final String trackingApiUrl;
	private final String universalLinkHost;
	private final String versionName;

	/**
	 * The argument order differs from the field declaration order. equals, hashCode and toString
	 * all follow this constructor order.
	 */
	public EnvironmentConfig(String applicationId, String universalLinkHost, String apiBaseUrl, String apiSubscriptionUrl, String chatApiUrl, String chatSubscriptionsUrl, String trackingApiUrl, String versionName, boolean isDebug, String appSlug) {
        // Each check throws before any field is assigned, so a null argument leaves no object
        // behind; isDebug is a primitive boolean and needs no check.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(universalLinkHost, "universalLinkHost");
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(apiSubscriptionUrl, "apiSubscriptionUrl");
        Intrinsics.checkNotNullParameter(chatApiUrl, "chatApiUrl");
        Intrinsics.checkNotNullParameter(chatSubscriptionsUrl, "chatSubscriptionsUrl");
        Intrinsics.checkNotNullParameter(trackingApiUrl, "trackingApiUrl");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(appSlug, "appSlug");
        this.applicationId = applicationId;
        this.universalLinkHost = universalLinkHost;
        this.apiBaseUrl = apiBaseUrl;
        this.apiSubscriptionUrl = apiSubscriptionUrl;
        this.chatApiUrl = chatApiUrl;
        this.chatSubscriptionsUrl = chatSubscriptionsUrl;
        this.trackingApiUrl = trackingApiUrl;
        this.versionName = versionName;
        this.isDebug = isDebug;
        this.appSlug = appSlug;
    }

    /**
     * Each getter hands back the value exactly as it was passed to the constructor; no URL
     * rewriting or trimming happens in this class.
     */
    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public final String getApiSubscriptionUrl() {
        return this.apiSubscriptionUrl;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    public final String getChatApiUrl() {
        return this.chatApiUrl;
    }

    public final String getChatSubscriptionsUrl() {
        return this.chatSubscriptionsUrl;
    }

    /**
     * Equality is strict field by field: configs that differ only by a trailing slash in one URL,
     * or only in isDebug, are not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnvironmentConfig)) {
            return false;
        }
        EnvironmentConfig other = (EnvironmentConfig) obj;
        // Intrinsics.areEqual is a null-aware equals; since the constructor rejects nulls, it
        // behaves here like String.equals on each pair.
        if (!Intrinsics.areEqual(this.applicationId, other.applicationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.universalLinkHost, other.universalLinkHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiBaseUrl, other.apiBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiSubscriptionUrl, other.apiSubscriptionUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatApiUrl, other.chatApiUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatSubscriptionsUrl, other.chatSubscriptionsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingApiUrl, other.trackingApiUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, other.versionName)) {
            return false;
        }
        // The boolean is compared directly; it sits between versionName and appSlug, matching the
        // constructor order.
        if (this.isDebug != other.isDebug) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appSlug, other.appSlug)) {
            return false;
        }
        return true;
    }

    public final String getTrackingApiUrl() {
        return this.trackingApiUrl;
    }

    public final String getUniversalLinkHost() {
        return this.universalLinkHost;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public int hashCode() {
        // Fields fold in constructor order, each step being h = h*31 + next hash. For two strings
        // a then b that gives a*31 + b. A new field must be added both here and in equals.
        int hashCode = this.apiSubscriptionUrl.hashCode() + ((this.apiBaseUrl.hashCode() + ((this.universalLinkHost.hashCode() + (this.applicationId.hashCode() * 31)) * 31)) * 31);
        // Worked example with every field hash taken as 1: the first line gives
        // ((1*31+1)*31+1)*31+1 = 30784, and each later line folds two more fields the same way.
        // Any sum past the int range wraps around.
        int hashCode2 = this.chatSubscriptionsUrl.hashCode() + ((this.chatApiUrl.hashCode() + (hashCode * 31)) * 31);
        // Builds on hashCode2, so the three partial results must stay chained in this order for
        // equal configs to keep equal hashes.
        int hashCode3 = this.versionName.hashCode() + ((this.trackingApiUrl.hashCode() + (hashCode2 * 31)) * 31);
        // isDebug counts as 1 or 0 before the final appSlug step.
        int debug = this.isDebug ? 1 : 0;
        // With hashCode3 = h, isDebug true and appSlug hash s, the result is (h*31 + 1)*31 + s, so
        // flipping isDebug alone changes the hash by 31.
        return ((hashCode3 * 31 + debug) * 31) + this.appSlug.hashCode();
    }

    public final boolean isDebug() {
        return this.isDebug;
    }

    /**
     * Only the exact slug "dravono" is not white label; every other slug returns true.
     */
    public final boolean isWhiteLabel() {
        // The comparison is exact and case-sensitive, so a slug such as "Dravono" or "dravono "
        // also counts as white label.
        return !Intrinsics.areEqual(this.appSlug, "dravono");
    }

    public String toString() {
        // The prefix reads "Config(" rather than the class name. The output contains every URL and
        // the application id.
        StringBuilder sb = new StringBuilder("Config(applicationId=");
        sb.append(this.applicationId);
        sb.append(", universalLinkHost=");
        sb.append(this.universalLinkHost);
        sb.append(", apiBaseUrl=");
        sb.append(this.apiBaseUrl);
        sb.append(", apiSubscriptionUrl=");
        sb.append(this.apiSubscriptionUrl);
        sb.append(", chatApiUrl=");
        sb.append(this.chatApiUrl);
        sb.append(", chatSubscriptionsUrl=");
        sb.append(this.chatSubscriptionsUrl);
        sb.append(", trackingApiUrl=");
        sb.append(this.trackingApiUrl);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", isDebug=");
        sb.append(this.isDebug);
        sb.append(", appSlug=");
        sb.append(this.appSlug);
        // The closing parenthesis ends the text; every value is appended as is, so an empty string
        // shows as nothing after its equals sign.
        sb.append(')');
        return sb.toString();
    }
}
