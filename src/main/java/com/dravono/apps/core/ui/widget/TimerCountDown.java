/*
 * Countdown label: setCountDown and attaching each run tick at once, which writes the time left
 * and reposts itself a second later until it reaches zero.
 */
package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

import java.util.Locale;

/**
 * Shows the time left until a moment as hh:mm:ss, updated every second while attached, and 00:00:00
 * once the moment has passed.
 */
public class TimerCountDown extends AppCompatTextView {
    private static final long TICK_MS = 1000L;
    private ZonedDateTime target;
    private final Runnable ticker = this::tick;

    public TimerCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setCountDown(ZonedDateTime target) {
        this.target = target;
        // Pending ticks are removed first so a new target does not run a second loop beside the
        // old one.
        removeCallbacks(ticker);
        tick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        tick();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    private void tick() {
        if (target == null) {
            return;
        }
        long seconds = Math.max(0L, Duration.between(ZonedDateTime.now(), target).getSeconds());
        // Hours are not wrapped: 3725 s shows 01:02:05 and 90000 s shows 25:00:00.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        if (seconds > 0L) {
            postDelayed(ticker, TICK_MS);
        }
    }
}
