// Stand-in for com.opentok.android.VideoUtils (OpenTok/Vonage Video Android SDK).
package com.opentok.android;

public class VideoUtils {

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
