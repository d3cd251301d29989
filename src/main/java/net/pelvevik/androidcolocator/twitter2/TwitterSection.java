/*
 * Value holder for a tweet feed section: the hashtag, whether tweets are loading, whether loading
 * failed, and the tweets. equals, hashCode and toString cover all four fields, so two sections
 * with the same values compare equal and hash alike.
 */
package net.pelvevik.androidcolocator.twitter2;

import com.dravono.apps.core.data.model.twitter.Tweet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TwitterSection extends EventSection {
	private final boolean didFail;
	private final String hashtag;
	private final boolean isLoading;
	private final List<Tweet> tweets;

	public TwitterSection(String hashtag, boolean isLoading, boolean didFail, List<Tweet> tweets) {
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // in equals and hashCode.
        super(null);
        Intrinsics.checkNotNullParameter(hashtag, "hashtag");
        Intrinsics.checkNotNullParameter(tweets, "tweets");
        this.hashtag = hashtag;
        this.isLoading = isLoading;
        this.didFail = didFail;
        this.tweets = tweets;
    }

    public final boolean getDidFail() {
        return this.didFail;
    }

    public final String getHashtag() {
        return this.hashtag;
    }

    public final List<Tweet> getTweets() {
        return this.tweets;
    }

    public final boolean getIsLoading() {
        return this.isLoading;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TwitterSection)) {
            return false;
        }
        TwitterSection twitterSection = (TwitterSection) other;
        if (!Intrinsics.areEqual(this.hashtag, twitterSection.hashtag)) {
            return false;
        }
        if (this.isLoading != twitterSection.isLoading) {
            return false;
        }
        if (this.didFail != twitterSection.didFail) {
            return false;
        }
        // Tweets compare by list equality, element by element and in order.
        if (!Intrinsics.areEqual(this.tweets, twitterSection.tweets)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is folded in with multiplier 31, with booleans as 1 or 0. For hashtag hash h,
        // loading true and failed false, the result is ((h*31+1)*31+0)*31 plus the list's hash,
        // wrapping on int overflow.
        int result = this.hashtag.hashCode() * 31;
        int loading = this.isLoading ? 1 : 0;
        result = (result + loading) * 31;
        int failed = this.didFail ? 1 : 0;
        return ((result + failed) * 31) + this.tweets.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TwitterSection(hashtag=");
        sb.append(this.hashtag);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", didFail=");
        sb.append(this.didFail);
        sb.append(", tweets=");
        sb.append(this.tweets);
        sb.append(')');
        return sb.toString();
    }
}
