/*
 * Rating bar that also reports the rating to an optional listener each time a touch gesture ends,
 * on top of the usual rating handling. The listener is held in one field that the getter and
 * setter expose, and setting it to null turns the callback off.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class SwapRatingBar extends AppCompatRatingBar {

    private SwapRatingBar.OnRatingBarClickedListener ratingBarClickListener;

    public SwapRatingBar(Context context, AttributeSet attrs) {
        // Uses the app's own ratingBarStyle attribute as the default style.
        this(context, attrs, R.attr.ratingBarStyle);
    }

    public SwapRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final OnRatingBarClickedListener getOnRatingBarClickedListener() {
        return this.ratingBarClickListener;
    }

    public final void setOnRatingBarClickedListener(SwapRatingBar.OnRatingBarClickedListener ratingBarClickListener) {
        this.ratingBarClickListener = ratingBarClickListener;
    }


    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The superclass runs first, so the rating has already been updated from this touch when
        // it is read below.
        boolean handled = super.onTouchEvent(event);
        // Action 1 is MotionEvent.ACTION_UP, so the listener fires once when the finger lifts, not
        // on every move.
        if (event.getAction() == 1 && this.ratingBarClickListener != null) {
            OnRatingBarClickedListener listener = this.ratingBarClickListener;

            listener.onRatingClicked(this.getRating());
        }

        // The superclass's result is returned unchanged, whether or not a listener was called.
        return handled;
    }

    public interface OnRatingBarClickedListener {
        void onRatingClicked(float rating);
    }
}
