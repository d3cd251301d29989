/*
 * Wraps an expandable text view with a switch button that toggles it between expanded and
 * collapsed. The button is shown only while the text view reports that it is expandable, and its
 * label switches between a see-more string and a show-less string loaded once in the constructor.
 * The layout registers itself as the text view's expand listener, so the onExpanded and
 * onCollapsed callbacks relabel the button. Button visibility is recomputed when the text is set,
 * on each toggle, and once more from a posted task after construction. setTextOrHide also hides
 * the whole layout when there is no visible text.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.ui.ViewColoringKt;

public final class ExpandableTextLayout extends LinearLayout implements ExpandableTextView.OnExpandListener {
    private final String seeMoreText;
    private final String showLessText;

    public ExpandableTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ExpandableTextLayout(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.seeMoreText = context.getString(R.string.common_see_more);

        this.showLessText = context.getString(R.string.extend_description_label_text_show_less);

        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_expandable_text, this, true);

        // This first check runs before any text is set.
        updateButtonVisibility();
        findViewById(R.id.switchButton).setOnClickListener(view -> onSeeMoreClicked(this, view));
        ExpandableTextView textView = (ExpandableTextView) findViewById(R.id.textView);
        textView.addOnExpandListener(this);

        // The posted task re-runs the check later from the view's message queue, when
        // isExpandable() may give a different answer than it did during construction.
        textView.post(() -> refreshButton(this));

        // With this movement method, links in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static final void onSeeMoreClicked(ExpandableTextLayout this$0, View it) {
        this$0.toggleExpanded();
    }

    private static final void refreshButton(ExpandableTextLayout this$0) {
        this$0.updateButtonVisibility();
    }

    /**
     * When the text is expanded the label becomes the show-less text, and when it is collapsed the
     * label becomes the see-more text. When the text is not expandable the button becomes GONE and
     * its label is left as it was.
     */
    private final void updateButtonVisibility() {
        int visibility;
        Button button;
        if (((ExpandableTextView) findViewById(R.id.textView)).isExpandable()) {
            boolean t = ((ExpandableTextView) findViewById(R.id.textView)).isExpanded();
            String string = t ? this.showLessText : this.seeMoreText;
            ((ButtonUnderlined) findViewById(R.id.switchButton)).setText(string);
            button = (ButtonUnderlined) findViewById(R.id.switchButton);
            visibility = VISIBLE;
        } else {
            button = (ButtonUnderlined) findViewById(R.id.switchButton);
            visibility = GONE;
        }
        button.setVisibility(visibility);
    }

    @Override
    public void onExpanded(ExpandableTextView view) {
        ((ButtonUnderlined) findViewById(R.id.switchButton)).setText(this.showLessText);
    }

    @Override
    public void onCollapsed(ExpandableTextView view) {
        ((ButtonUnderlined) findViewById(R.id.switchButton)).setText(this.seeMoreText);
    }

    public final CharSequence getText() {
        return ((ExpandableTextView) findViewById(R.id.textView)).getText();
    }

    public final ExpandableTextView getTv() {
        return (ExpandableTextView) findViewById(R.id.textView);
    }

    public final void setTextColors(int textColor, int linkColor) {
        ExpandableTextView textView = (ExpandableTextView) findViewById(R.id.textView);
        textView.setTextColor(textColor);
        textView.setLinkTextColor(linkColor);
    }

    /**
     * Visibility is computed before toggle(), so the label it sets reflects the old state. The
     * label for the new state is set by the onExpanded or onCollapsed callback.
     */
    public final void toggleExpanded() {
        updateButtonVisibility();
        ((ExpandableTextView) findViewById(R.id.textView)).toggle();
    }

    public final void setSeeMorePressedColor(int color) {
        ButtonUnderlined buttonUnderlined = (ButtonUnderlined) findViewById(R.id.switchButton);
        ViewColoringKt.tintTextView(buttonUnderlined, color);
    }

    /**
     * The button is recomputed after every text change, because expandability depends on the text.
     */
    public final void setText(CharSequence value) {
        ExpandableTextView textView = (ExpandableTextView) findViewById(R.id.textView);
        textView.setText(value);
        updateButtonVisibility();
    }

    /**
     * This uses the Context overload of setTextAppearance on the inner text view.
     */
    public final void setTextAppearance(int resId) {
        getTv().setTextAppearance(getContext(), resId);
    }

    public final void setTextOrHide(CharSequence value) {
        // Null is passed on as an empty string, so the inner text view never receives null.
        setText(value == null ? "" : value);

        // For example, "  " is blank, so the layout is hidden even though those spaces are still
        // set as the text.
        boolean hasText = !(value == null || StringsKt.isBlank(value));

        // The whole layout is hidden when no text is shown
        int visibility;
        // Hiding uses GONE, so the hidden layout takes no space.
        if ((hasText ^ true)){
            visibility = View.GONE;
        }
        else{
            visibility = View.VISIBLE;
        }
        setVisibility(visibility);
    }
}
