/*
 * Empty-state view that plays an animation set and keeps a title, message and action button text
 * in step with the animation now playing. The constructor reads parallel text arrays from
 * attributes, validates their sizes, hands the animation names to the child
 * LottieAnimationSetView, registers itself as that view's Listener and shows the texts for
 * position 0. Each onItemStarted fades the texts over to that position's entries and rebinds the
 * button so a click reports that position. Playback begins when restartAnimations calls startSet
 * on the child.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * LottieEmptyActionView is an empty state view which plays an animation set view and, for every animation,
 * displays the matching title, message and action button text.
 * Also this view handles action clicks, passing the position of the current animation.
 *
 * For this view you have to provide sets whose sizes should coincide. For example *animationSet*'s size should coincide
 * with size of each title, message or buttonTitle set.
 */

public final class LottieEmptyActionView extends android.widget.FrameLayout implements LottieAnimationSetView.Listener {
    /**
     * Animation asset names, passed unchanged to the child set view; position i of each other set
     * pairs with entry i here.
     */
    private java.util.List<? extends java.lang.CharSequence> animationSet;

    private java.util.List<java.lang.String> titleSet;

    private java.util.List<java.lang.String> messageSet;

    private java.util.List<java.lang.String> buttonTextSet;

    /**
     * Fixed button text; when non-null it takes precedence over buttonTextSet and the button text
     * then stays the same for every item.
     */
    private java.lang.String buttonTitle;

    /**
     * Invoked with the position of the animation that was current when the button was clicked.
     */
    private Function1<? super java.lang.Integer, Unit> onActionClickListener;

    public LottieEmptyActionView(android.content.Context context, android.util.AttributeSet set) {
        this(context, set, 0);
    }

    public LottieEmptyActionView(android.content.Context context, android.util.AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        ViewExtensionsKt.inflate(this, R.layout.view_lottie_empty_action, true);
        TypedArray a = context.getTheme().obtainStyledAttributes(set, R.styleable.LottieEmptyActionView, defStyleAttr, 0);

        try {
            CharSequence[] textArray = a.getTextArray(R.styleable.LottieEmptyActionView_lottieAnimationSet);
            // Unlike buttonTextSet, the animation, title and message arrays are read here without
            // a null check.
            this.animationSet = ArraysKt.toList(textArray);
            CharSequence[] textArray2 = a.getTextArray(R.styleable.LottieEmptyActionView_titleSet);
            ArrayList<String> titles = new ArrayList<>(textArray2.length);

            for (CharSequence text : textArray2) {
                titles.add(text.toString());
            }

            this.titleSet = titles;
            CharSequence[] textArray3 = a.getTextArray(R.styleable.LottieEmptyActionView_messageSet);
            ArrayList<String> messages = new ArrayList<>(textArray3.length);

            for (CharSequence text : textArray3) {
                messages.add(text.toString());
            }

            this.messageSet = messages;
            CharSequence[] buttonTexts = a.getTextArray(R.styleable.LottieEmptyActionView_buttonTextSet);
            ArrayList<String> buttonTextList;
            // The button text array is optional; leaving it null is accepted by validateSets only
            // when buttonTitle is set.
            if (buttonTexts == null) {
                buttonTextList = null;
            } else {
                buttonTextList = new ArrayList<>(buttonTexts.length);

                for (CharSequence text : buttonTexts) {
                    buttonTextList.add(text.toString());
                }
            }

            this.buttonTextSet = buttonTextList;
            this.buttonTitle = a.getString(R.styleable.LottieEmptyActionView_buttonTitle);
            // Defaults to -1; only a positive value fixes the message's line count and ellipsizes
            // it at the end.
            int maxLines = a.getInteger(R.styleable.LottieEmptyActionView_messageMaxLines, -1);
            if (maxLines > 0) {
                ((TextView) this.findViewById(R.id.messageText)).setLines(maxLines);
                ((TextView) this.findViewById(R.id.messageText)).setEllipsize(TextUtils.TruncateAt.END);
            }

            // Must run before the get(0) reads below, which rely on the sets being non-empty and
            // of equal size.
            this.validateSets();
            ((LottieAnimationSetView) this.findViewById(R.id.animationSetView)).setSet(this.animationSet);
            ((LottieAnimationSetView) this.findViewById(R.id.animationSetView)).setListener(this);
            String buttonText;
            // Initial button text follows the same precedence as onItemStarted: buttonTitle,
            // otherwise the first entry of buttonTextSet.
            if (this.buttonTitle != null) {
                ((Button) this.findViewById(R.id.actionButton)).setText(this.buttonTitle);
            } else {
                Button actionButton = (Button) this.findViewById(R.id.actionButton);
                java.util.List<String> buttonTextSet = this.buttonTextSet;
                if (buttonTextSet != null) {
                    buttonText = buttonTextSet.get(0);
                } else {
                    buttonText = null;
                }

                actionButton.setText(buttonText);
            }

            ((TextView) this.findViewById(R.id.titleText)).setText((CharSequence) this.titleSet.get(0));
            ((TextView) this.findViewById(R.id.messageText)).setText((CharSequence) this.messageSet.get(0));
        } finally {
            a.recycle();
        }
    }

    /**
     * Skips the animation when the text already equals newText; otherwise fades out over 200 ms,
     * and only when that ends does fadeInText swap the text and fade in over 250 ms, so the change
     * is never visible mid-fade.
     */
    private final void animateTextChange(final TextView textView, final java.lang.String newText) {
        if (!Objects.equals(newText, textView.getText())) {
            YoYo.with(Techniques.FadeOut).duration(200L).onEnd((animator) -> fadeInText(textView, newText, animator)).playOn(textView);
        }
    }

    private static final void fadeInText(TextView textView, java.lang.String newText, android.animation.Animator animator) {
        textView.setText((CharSequence) newText);
        YoYo.with(Techniques.FadeIn).duration((long) 250).playOn(textView);
    }

    private static final void notifyActionClick(LottieEmptyActionView owner, int position, android.view.View it) {
        // The listener is looked up at click time, so setOnActionClickListener takes effect even
        // after the button was bound.
        Function1<Integer, Unit> listener = owner.getOnActionClickListener();
        if (listener != null) {
            listener.invoke(position);
        }

    }

    /** @throws IllegalStateException if the animation set is empty or the sets have different sizes */
    private final void validateSets() {
        // Example: three animations, titles and messages with no buttonTitle and two button texts
        // fails the final check; with buttonTitle set, buttonTextSet's size is not checked at all.
        if (this.animationSet.isEmpty()) {
            throw new IllegalStateException("View initialized with empty animation set!");
        } else {
            int size = this.animationSet.size();
            boolean sizesMatch = this.titleSet.size() == size && this.messageSet.size() == size;
            if (!sizesMatch)
                throw new IllegalStateException("All of the given arrays: animationSet, titleSet, messageSet, buttonTextSet has to the same size!");
            else {
                if (this.buttonTitle == null) {
                    java.util.List<String> buttonTexts = this.buttonTextSet;
                    if (!(buttonTexts != null && buttonTexts.size() == size))
                        throw new IllegalStateException("You have to specify either buttonTitle or buttonTitleSet that has the same size as animationSet!");
                }
            }
        }
    }

    public final Function1<Integer, Unit> getOnActionClickListener() {
        return (Function1<Integer, Unit>) this.onActionClickListener;
    }

    @Override
    public final void onItemCompleted(int position) {
    }

    @Override
    public final void onItemStarted(int position) {
        // position is the child's currentIndex, which validateSets has made valid for titleSet and
        // messageSet.
        TextView titleText = (TextView)this.findViewById(R.id.titleText);
        this.animateTextChange(titleText, this.titleSet.get(position));
        TextView messageText = (TextView)this.findViewById(R.id.messageText);
        this.animateTextChange(messageText, this.messageSet.get(position));
        if (this.buttonTitle == null) {
            Button actionButton = (Button)this.findViewById(R.id.actionButton);
            // Falls back to an empty string when there is no button text set or the entry is null.
            java.lang.String buttonText = "";
            java.util.List<String> buttonTexts = this.buttonTextSet;
            if (buttonTexts != null) {
                java.lang.String text = buttonTexts.get(position);
                if (text != null) {
                    buttonText = text;
                }
            }

            this.animateTextChange(actionButton, buttonText);
        }

        // Rebinding on every item captures the new position; until the first onItemStarted the
        // button has no click handler from this class.
        final LottieEmptyActionView owner = this;
        ((Button)this.findViewById(R.id.actionButton)).setOnClickListener(view -> notifyActionClick(owner, position, view));
    }

    /**
     * startSet resets the child to position 0, so playback always restarts from the first item.
     */
    public final void restartAnimations() {
        ((LottieAnimationSetView)this.findViewById(R.id.animationSetView)).startSet();
    }

    public final void setOnActionClickListener(Function1<? super Integer, Unit> listener) {
        this.onActionClickListener = listener;
    }
}
