/*
 * Call modes, each carrying the limit that VideoSessionClient compares its count of media-carrying
 * subscribers against; VIDEO_CALL's limit can never be exceeded.
 */
package com.dravono.apps.feature.chat.video.client;

public enum VideoCallMode {
    VIDEO_CALL(Integer.MAX_VALUE),
    ROUNDTABLE(8),
    ROUNDTABLE_AUDIO(50);

    private final int maxActivePublishers;

    VideoCallMode(int maxActivePublishers) {
        this.maxActivePublishers = maxActivePublishers;
    }

    public final int getMaxActivePublishers() {
        return this.maxActivePublishers;
    }
}
