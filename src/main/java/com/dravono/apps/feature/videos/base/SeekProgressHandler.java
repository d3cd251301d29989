/*
 * Takes each emitted progress value in seconds and moves the SeekBar to the matching share of its
 * max. It also shows elapsed and total time, and on the last second rewinds through the player
 * callbacks.
 */
package com.dravono.apps.feature.videos.base;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SeekProgressHandler extends  Lambda implements Function1 {

    final SeekBar seekBar;
    final VideoChromeClient videoClient;
    final TextView timeElapsedText;

    SeekProgressHandler(SeekBar seekBar, VideoChromeClient videoClient, TextView timeElapsedText) {
        super(1);
        this.seekBar = seekBar;
        this.videoClient = videoClient;
        this.timeElapsedText = timeElapsedText;
    }

    public final void updateProgress(int currentSeconds) {
        // The scaling is done in float. With duration 200 and max 100, second 50 gives 50 / 200 *
        // 100 = 25.
        int calculatedValue = (int)((float)currentSeconds / videoClient.getDuration() * (float)this.seekBar.getMax());
        seekBar.setProgress(calculatedValue);
        timeElapsedText.setText(VideoChromeClient.access$formatTime(videoClient, currentSeconds)
                + " / "
                + VideoChromeClient.access$formatTime(videoClient, videoClient.getDuration()));

        // Restart from the beginning once the last second is reached
        if (currentSeconds + 1 == videoClient.getDuration()) {
            seekBar.setProgress(0);
            // With duration 200 this fires at second 199, so the bar and the player are sent back
            // to 0 before a final tick can arrive.
            VideoChromeClient.access$getCallbacks$p(videoClient).onSeek(0);
        }
    }

    @Override
    public Object invoke(Object p1) {
        updateProgress(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
