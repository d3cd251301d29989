// Stand-in for the proximity SDK's broadcast actions (vendor repo, not served).
package net.pelvevik.androidcolocator.utils;

public enum BroadcastAction {
    BROADCAST_ACTION_STATS("net.pelvevik.androidcolocator.STATS"),
    ACTION_RECONNECT("net.pelvevik.androidcolocator.RECONNECT");

    public final String value;

    BroadcastAction(String value) {
        this.value = value;
    }
}
