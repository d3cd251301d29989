/*
 * RecyclerView that ignores all touch input until setTouchEnabled(true) is called; touchEnabled
 * starts false.
 */
package com.dravono.apps.core.ui.widget;

import android.view.MotionEvent;

public final class NonTouchableRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    private boolean touchEnabled;

    public NonTouchableRecyclerView(android.content.Context context, android.util.AttributeSet set) {
        this(context, set, 0);
    }

    public NonTouchableRecyclerView(android.content.Context context, android.util.AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, the short-circuit skips super, so neither this view nor its children
        // receive the event.
        return this.touchEnabled && super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return this.touchEnabled && super.onTouchEvent(e);
    }

    public final void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }
}
