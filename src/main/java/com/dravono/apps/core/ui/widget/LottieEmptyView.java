/*
 * Empty-state view showing one Lottie animation, a title, a message and an optional action button
 * inflated from a layout. Title, message and action text live only in the child views, and their
 * getters read them back from there. The constructor applies the attributes through the public
 * setters, so attribute values and later setter calls follow the same rules. The button's click
 * handler looks up onActionClickedListener when clicked, so the listener can be set or replaced at
 * any time.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import net.pelvevik.androidcolocator.util.StringUtils;

/**
 * LottieEmptyView is an empty state view which shows a lottie animation together with a title, a message
 * and an optional action button. The button is only shown when an action text is set.
 */

public final class LottieEmptyView extends FrameLayout {
    /**
     * Asset name last passed to setAnimFile; null leaves the animation view's current animation as
     * it was.
     */
    private String animFile;

    private boolean loop;

    private Function0<Unit> onActionClickedListener;

    public LottieEmptyView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public LottieEmptyView(Context context, final AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        ViewExtensionsKt.inflate(this, R.layout.view_lottie_empty, true);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(set, R.styleable.LottieEmptyView, defStyleAttr, 0);
        try {
            this.setTitle(typedArray.getString(R.styleable.LottieEmptyView_title));
            this.setMessage(typedArray.getString(R.styleable.LottieEmptyView_message));
            // Looping defaults to true when the attribute is absent.
            this.setLoop(typedArray.getBoolean(R.styleable.LottieEmptyView_loop, true));
            this.setAnimFile(typedArray.getString(R.styleable.LottieEmptyView_animFile));
            // An absent actionText attribute gives null, which hides the button.
            this.setActionText(typedArray.getString(R.styleable.LottieEmptyView_actionText));
        } finally {
            typedArray.recycle();
        }

        final LottieEmptyView owner = this;
        ((Button)this.findViewById(R.id.actionButton)).setOnClickListener((view) -> handleActionClick(owner, view));
    }

    private static final void handleActionClick(LottieEmptyView owner, View it) {
        Function0<Unit> listener = owner.getOnActionClickedListener();
        if (listener != null) {
            listener.invoke();
        }

    }

    /**
     * Colors the animation and tints the button background with the palette's primary color.
     */
    public final void applyColoring(Coloring coloring) {
        ((ColorableLottieAnimationView)this.findViewById(R.id.animationView)).applyColoring(coloring);
        ((Button)this.findViewById(R.id.actionButton))
                .setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
    }

    public final void playAnimation() {
        ((ColorableLottieAnimationView)this.findViewById(R.id.animationView)).playAnimation();
    }

    public final String getActionText() {
        // Reads the text back from the button and passes it through StringUtils.nullIfEmpty.
        return StringUtils.nullIfEmpty(((Button)this.findViewById(R.id.actionButton)).getText().toString());
    }

    public final String getAnimFile() {
        return this.animFile;
    }

    public final boolean getLoop() {
        return this.loop;
    }

    public final String getMessage() {
        return ((TextView)this.findViewById(R.id.messageText)).getText().toString();
    }

    public final Function0<Unit> getOnActionClickedListener() {
        return this.onActionClickedListener;
    }

    public final String getTitle() {
        return ((TextView)this.findViewById(R.id.titleText)).getText().toString();
    }

    public final void setActionText(String value) {
        ((Button)this.findViewById(R.id.actionButton)).setText((CharSequence)value);
        Button actionButton = (Button)this.findViewById(R.id.actionButton);
        // Visibility depends only on null: an empty string still shows an empty button.
        actionButton.setVisibility(value != null ? View.VISIBLE : View.GONE);
    }

    public final void setAnimFile(String animFile) {
        this.animFile = animFile;
        if (this.animFile != null) {
            ((ColorableLottieAnimationView)this.findViewById(R.id.animationView)).setAnimation(this.animFile);
        }
    }

    public final void setLoop(boolean value) {
        // Stored and pushed straight to the animation view, so getLoop mirrors the last value
        // applied.
        this.loop = value;
        ((ColorableLottieAnimationView)this.findViewById(R.id.animationView)).loop(this.loop);
    }

    public final void setMessage(String msg) {
        ((TextView)this.findViewById(R.id.messageText)).setText((CharSequence)msg);
    }

    public final void setOnActionClickedListener(Function0<Unit> listener) {
        this.onActionClickedListener = listener;
    }

    public final void setTitle(String title) {
        ((TextView)this.findViewById(R.id.titleText)).setText((CharSequence)title);
    }
}
