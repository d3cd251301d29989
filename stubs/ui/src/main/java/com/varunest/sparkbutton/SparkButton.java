// Stand-in for SparkButton (com.github.varunest:sparkbutton, JitPack only): a toggle icon that
// shows its active or inactive image, tints the active one, and reports taps to its listener with
// a short pop animation. Only what the app calls.
package com.varunest.sparkbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {
    private final ImageView imageView;
    private int activeImage;
    private int inactiveImage;
    private int activeImageTint;
    private boolean isChecked;
    private SparkEventListener listener;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            setChecked(!isChecked);
            if (listener != null) {
                listener.onEvent(imageView, isChecked);
            }
            if (isChecked) {
                playAnimation();
            }
        });
    }

    public void setActiveImage(int resId) {
        activeImage = resId;
        refresh();
    }

    public void setInactiveImage(int resId) {
        inactiveImage = resId;
        refresh();
    }

    public void setActiveImageTint(int color) {
        activeImageTint = color;
        refresh();
    }

    /** Sets the two particle colours of the burst; the stand-in draws no burst. */
    public void setColors(int startColor, int endColor) {
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        refresh();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub, only the icon pops from 70% size back to full size in place of SparkButton's
     * expanding circle and dot burst, though the listener still hears the start and end callbacks
     * around it.
     */
    public void playAnimation() {
        if (listener != null) {
            listener.onEventAnimationStart(imageView, isChecked);
        }
        imageView.setScaleX(0.7f);
        imageView.setScaleY(0.7f);
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction(() -> {
            if (listener != null) {
                listener.onEventAnimationEnd(imageView, isChecked);
            }
        }).start();
    }

    private void refresh() {
        int image = isChecked ? activeImage : inactiveImage;
        if (image != 0) {
            imageView.setImageResource(image);
        }
        imageView.setImageTintList(isChecked && activeImageTint != 0 ? ColorStateList.valueOf(activeImageTint) : null);
    }
}
