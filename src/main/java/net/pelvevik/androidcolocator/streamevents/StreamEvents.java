/*
 * Static hooks for OpenTok subscriber stream creation and destruction; both bodies are empty and
 * leave their arguments untouched.
 */
package net.pelvevik.androidcolocator.streamevents;

import com.opentok.android.SubscriberKit;

public final class StreamEvents {

    public static void onStreamCreated(SubscriberKit.StreamListener listener, SubscriberKit subscriberKit) {

    }

    public static void onStreamDestroyed(SubscriberKit.StreamListener listener, SubscriberKit subscriberKit) {

    }
}
