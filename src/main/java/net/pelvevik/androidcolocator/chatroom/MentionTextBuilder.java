/*
 * Turns message text into a SpannableString in which each mention becomes a clickable, coloured
 * range. buildMentionText first runs validateMentions over the whole mention list. If any mention
 * is out of bounds or collides with another, the plain text comes back with no spans at all.
 * Otherwise, one MentionSpan per mention reports clicks to the supplied callback and draws with
 * the builder's current colours.
 */
package net.pelvevik.androidcolocator.chatroom;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.TextContent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MentionTextBuilder {

    /**
     * Mutable through the setters. Each span copies the values when it is built, so a change
     * affects only text built afterwards.
     */
    private int textColor;
    private int highlightColor;

    /**
     * Styles its range without underline, in the given text colour on the highlight background,
     * and passes its own mention to the callback on click.
     */
    private static final class MentionSpan extends ClickableSpan {
        private final Mention mention;

        private final Function1<Mention, Unit> onMentionClicked;

        private final int textColor;

        private final int highlightColor;

        /**
         * Highlight colour comes before text colour here, and buildMentionText passes them in that
         * order.
         */
        public MentionSpan(Mention mention, Function1<? super Mention, Unit> onMentionClicked, int highlightColor, int textColor) {

            this.mention = mention;
            this.onMentionClicked = (Function1)onMentionClicked;
            this.textColor = textColor;
            this.highlightColor = highlightColor;
        }

        public void onClick(View widget) {
            this.onMentionClicked.invoke(this.mention);
        }

        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(this.textColor);
            ds.bgColor = this.highlightColor;
        }
    }

    /**
     * Every mention must start at 0 or later, not after its end, and end at or before the text length. A later mention
     * may not have its start or end inside an earlier one's inclusive [start, end]. Touching
     * ranges count as overlap, so [0,5] and [5,9] are rejected. Each pair is checked once, earlier
     * against later.
     */
    private boolean validateMentions(TextContent message) {
        int lastIndex = message.getText().length();
        int iMention = 0;
        Iterator mentionsIterator = message.getMentions().iterator();

        // The outer pass walks every mention with a running index, and the inner pass fetches each
        // later mention by position. An empty list skips the loop and passes. Example on a
        // 10-character text: [0,3] then [5,9] passes, while [0,5] then [3,8] fails because 3 lies
        // inside [0,5].
        while(mentionsIterator.hasNext()) {
            Object lastIterator = mentionsIterator.next();
            int j = iMention + 1;
            // Fires only if the running counter wraps past Integer.MAX_VALUE.
            if (iMention < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Mention currentMention = (Mention)lastIterator;
            if (currentMention.getStartIndex() >= 0 && currentMention.getStartIndex() <= currentMention.getEndIndex() && currentMention.getEndIndex() <= lastIndex) {
                int innerLoopSize = message.getMentions().size();
                if (j < innerLoopSize) {
                    int k = j;

                    do {
                        int otherIndex = k;
                        ++k;
                        Mention otherMention = (Mention)message.getMentions().get(otherIndex);
                        if ((otherMention.getStartIndex() >= currentMention.getStartIndex() && otherMention.getStartIndex() <= currentMention.getEndIndex()) || (otherMention.getEndIndex() >= currentMention.getStartIndex() && otherMention.getEndIndex() <= currentMention.getEndIndex())) {
                            Logger.error("Two mentions overlap: " + currentMention + " and " + otherMention);
                            return false;
                        }
                    } while(k < innerLoopSize);
                }
            } else {
                Logger.error("Mention: " + currentMention + ", starts before 0 index or finishes after the last index");
                return false;
            }

            iMention = j;
        }

        return true;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getHighlightColor() {
        return this.highlightColor;
    }

    public final SpannableString buildMentionText(TextContent message, Function1<? super Mention, Unit> onMentionClicked) {
        // Built before validation so that the unchanged text can be returned when validation
        // fails.
        SpannableString mentionText = new SpannableString((CharSequence)message.getText());
        if (!this.validateMentions(message)) {
            return mentionText;
        } else {
            Iterator mentionsIterator = message.getMentions().iterator();

            while(mentionsIterator.hasNext()) {
                Object element = mentionsIterator.next();
                Mention it = (Mention)element;
                MentionSpan mentionSpan = new MentionSpan(it, onMentionClicked, this.getHighlightColor(), this.getTextColor());
                // The mention's end index becomes the exclusive span end, so [3,7] on "Hi @Ann!"
                // covers "@Ann".
                mentionText.setSpan(mentionSpan, it.getStartIndex(), it.getEndIndex(), 0);
            }

            return mentionText;
        }
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public MentionTextBuilder(int textColor, int highlightColor) {
        this.textColor = textColor;
        this.highlightColor = highlightColor;
    }
}
