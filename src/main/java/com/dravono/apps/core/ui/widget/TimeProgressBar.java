/*
 * Progress bar tied to a time range: setTimeRange sets the maximum to the range's length in
 * seconds and the progress to the seconds passed. While attached, a self-reposting runnable
 * updates the progress every second and passes the seconds left to the listener, stopping after
 * onFinish once the range has ended.
 */
package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import net.pelvevik.androidcolocator.theme.Coloring;

import org.threeten.bp.Duration;
import org.threeten.bp.ZonedDateTime;

/**
 * Horizontal bar showing how much of a time range has passed. While attached it ticks every
 * second, reporting the seconds left, and reports the end of the range once.
 */
public class TimeProgressBar extends ProgressBar {

    public interface OnStateChangedListener {
        void onTick(long remainingSeconds);

        void onFinish();
    }

    private static final long TICK_MS = 1000L;
    private ZonedDateTime begins;
    private ZonedDateTime ends;
    private OnStateChangedListener listener;
    private final Runnable ticker = this::tick;

    public TimeProgressBar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute as default style gives the flat bar instead of
        // the spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Returns false, keeping the old range, when the range ends before it begins.
     */
    public final boolean setTimeRange(ZonedDateTime begins, ZonedDateTime ends) {
        if (ends.isBefore(begins)) {
            return false;
        }
        this.begins = begins;
        this.ends = ends;
        // A 10:00 to 10:05 range gives max 300; an empty range still gets max 1.
        setMax((int) Math.max(1L, Duration.between(begins, ends).getSeconds()));
        updateProgress();
        return true;
    }

    public final long getSecondsLeft() {
        if (ends == null) {
            return 0L;
        }
        // Never negative: after the end it stays 0, and with no range set it is 0 too.
        return Math.max(0L, Duration.between(ZonedDateTime.now(), ends).getSeconds());
    }

    public final void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public final void applyColoring(Coloring coloring) {
        setProgressTintList(ColorStateList.valueOf(coloring.getAccentColor()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(ticker, TICK_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    private void updateProgress() {
        if (begins == null) {
            return;
        }
        long passed = Duration.between(begins, ZonedDateTime.now()).getSeconds();
        // Clamped to 0..max: before the start the bar is empty, after the end it is full.
        setProgress((int) Math.min(getMax(), Math.max(0L, passed)));
    }

    private void tick() {
        updateProgress();
        long left = getSecondsLeft();
        // Read once, so onTick and onFinish reach the same listener even if onTick replaces it.
        OnStateChangedListener current = listener;
        if (current != null) {
            current.onTick(left);
        }
        // With no range set the seconds left are 0 yet the loop keeps going, reporting onTick(0)
        // each second.
        if (ends != null && left == 0L) {
            if (current != null) {
                current.onFinish();
            }
            return;
        }
        postDelayed(ticker, TICK_MS);
    }
}
