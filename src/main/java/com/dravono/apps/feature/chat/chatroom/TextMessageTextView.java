/*
 * Shows a message's text with clickable mentions. setMessage stores the content and renders it
 * through the mention builder, whose click callback forwards each tapped mention to the listener.
 * setLinkColors updates the builder's colors and then renders the stored message again.
 */
package com.dravono.apps.feature.chat.chatroom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.dravono.apps.core.ui.widget.SwapTextView;

import net.pelvevik.androidcolocator.chatroom.MentionTextBuilder;
import kotlin.Unit;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.TextContent;

public final class TextMessageTextView extends SwapTextView {

    public interface MentionClickListener {
        void onMentionClicked(Mention mention);
    }

    private MentionClickListener onMentionClickedListener;
    private TextContent message;
    /**
     * Starts from the view's own default link color and highlight color, read at construction.
     */
    private MentionTextBuilder linkStyle = new MentionTextBuilder(getLinkTextColors().getDefaultColor(), getHighlightColor());

    public TextMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final TextContent getMessage() {
        return message;
    }

    public final void setMessage(TextContent message) {
        this.message = message;

        // A null message clears the text instead of building mention text.
        if (message == null) {
            setText(null);
        }
        else {
            setMessageInternal(message);
        }
    }

    public final MentionClickListener getOnMentionClickedListener() {
        return onMentionClickedListener;
    }

    public final void setOnMentionClickedListener(MentionClickListener onMentionClickedListener) {
        this.onMentionClickedListener = onMentionClickedListener;
    }

    public final void setLinkColors(@ColorInt int linkColor, @ColorInt int highlightColor) {
        linkStyle.setTextColor(linkColor);
        linkStyle.setHighlightColor(highlightColor);
        // Rendering again is what makes the new colors take effect on the shown text; with no
        // message stored, this just clears the text.
        setMessage(message);
    }

    private void setMessageInternal(TextContent message) {
        setText(linkStyle.buildMentionText(message, mention -> {
            // The listener is looked up at click time, so one set after rendering still gets
            // clicks; with no listener, a tap is ignored.
            MentionClickListener listener = getOnMentionClickedListener();
            if (listener != null) {
                listener.onMentionClicked(mention);
            }
            return Unit.INSTANCE;
        }));
    }
}
