/*
 * An EditText that marks @-mentions of participants as colored spans. As the user types,
 * onTextChanged looks back from the cursor for an unspanned '@' and reports the partial query, or
 * a cancel, through Callbacks. insertMention then replaces that query with "@name " and puts a
 * span over "@name". After each edit a text watcher trims or removes spans whose text no longer
 * matches, and selection ends are snapped out of mentions. getTextMessage exports the plain string
 * with each span's range and profile.
 */
package com.dravono.apps.feature.chat.chatroom

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.messages.Mention
import net.pelvevik.androidcolocator.messages.Profile
import net.pelvevik.androidcolocator.ui.ScreenConfig
import net.pelvevik.androidcolocator.ui.SimpleTextWatcher
import net.pelvevik.androidcolocator.logging.Logger

class MessageInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatEditText(context, attrs, defStyleAttr) {

    var callbacks: Callbacks? = null
    var coloring: Coloring

    init {
        // The application context must implement ScreenConfig; otherwise this cast throws when the
        // view is built.
        coloring = (context.applicationContext as ScreenConfig).coloringConfig
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                fixParticipantSpans()
            }
        })
    }

    /**
     * Inner so that updateDrawState reads the view's current coloring each time the span is drawn.
     */
    private inner class ParticipantSpan(val participant: Profile): CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            tp.color = coloring.color()
        }
    }

    // Walks back from the cursor to the '@' opening the current mention; -1 if a span or the start is hit first.
    private fun findMentionStart(spannable: Spannable, i: Int): Int {
        if (i < 0) return -1
        if (i > 0) {
            // The span check runs before the '@' check, so an '@' inside an existing mention never
            // reopens a query.
            for(c in i-1 downTo 0) {
                val spans = spannable.getSpans(c, c, ParticipantSpan::class.java)
                if (spans.isNotEmpty()) return -1
                if (spannable[c] == '@') return c
            }
        }
        return -1
    }

    // Keeps each participant span covering exactly "@name" after edits, dropping mentions that were cut into.
    private fun fixParticipantSpans() {
        val text = text ?: return
        val spans = text.getSpans(0, text.length, ParticipantSpan::class.java)
        for(span in spans) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val desiredLength = 1+span.participant.name.length
            // Only one character is dropped per pass. For example, "@Ann" needs 4, so a span that
            // has grown to 5 is cut back to 4.
            if (desiredLength < (end-start)) {
                Logger.log("Span too long: start:$start, end:$end, desiredLength:$desiredLength")
                text.setSpan(span, start, end-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (desiredLength > (end-start)) {
                // A shortened span is restored if the full "@name" still starts at its start.
                // Otherwise the broken mention text is deleted, and that deletion fires the
                // watcher again.
                if (text.length >= start+desiredLength && text.subSequence(start, start+desiredLength).toString() == "@" + span.participant.name) {
                    Logger.log("Still contains the full participant name!")
                    text.setSpan(span, start, start+desiredLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    Logger.log("Span too short: start:$start, end:$end, desiredLength:$desiredLength")
                    text.removeSpan(span)
                    text.delete(start, end)
                }
            }
        }
    }

    interface Callbacks {
        fun onMentionQuery(text: CharSequence, query: CharSequence, index:Int)
        fun onMentionCancel()
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        notifyMentionQuery(text as? Spannable ?: return)
    }

    // Snaps selection ends that fall inside a mention to the nearer edge of that mention.
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = text ?: return
        val span = text.getSpans(selStart, selEnd, ParticipantSpan::class.java).firstOrNull() ?: return
        val ss = text.getSpanStart(span)
        val se = text.getSpanEnd(span)
        var a = selStart
        var b = selEnd
        // Example: a span over 10..14 has midpoint 12, so a start at 11 snaps to 10 and a start at
        // 13 snaps to 14.
        if (a >= ss) a = if (a < (ss+se)/2) ss else se
        if (b <= se) b = if (b < (ss+se)/2) ss else se
        // This re-enters onSelectionChanged. Ends already at a span edge map to themselves.
        setSelection(a, b)
    }

    private fun notifyMentionQuery(text: Spannable) {
        val atMentionStart = findMentionStart(text, selectionStart)
        if(atMentionStart < 0) {
            callbacks?.onMentionCancel()
        } else {
            // The query is the text between '@' and the cursor. It is empty when the cursor sits
            // right after '@'.
            val subSequence: CharSequence = if (atMentionStart == selectionStart-1) "" else
                text.subSequence(atMentionStart+1, selectionStart)
            callbacks?.onMentionQuery(text, subSequence, atMentionStart)
        }
    }

    fun insertMention(participant: Profile) {
        val text = text ?: return
        val atMentionStart = findMentionStart(text, selectionStart)
        val insert = "@${participant.name} "
        // With no open query, the mention goes at the end of the text, not at the cursor.
        val spanStart = if (atMentionStart < 0) {
            val spanStart = text.length
            text.append(insert)
            spanStart
        } else {
            text.replace(atMentionStart, selectionStart, insert)
            atMentionStart
        }
        // The span covers "@name" but not the trailing space. For "Ann", the inserted text is 5
        // characters and the span is 4, which matches desiredLength in fixParticipantSpans.
        text.setSpan(ParticipantSpan(participant), spanStart, spanStart+insert.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        callbacks?.onMentionCancel()
    }

    fun getTextMessage(): Pair<String, List<Mention>> {
        // Null text yields an empty string and no mentions. Each Mention range is a pair of
        // character offsets into the returned string, with the end exclusive.
        val text = text ?: SpannableString("")
        return text.toString() to text.getSpans(0, text.length, ParticipantSpan::class.java).map {span -> Mention(
            text.getSpanStart(span),
            text.getSpanEnd(span),
            span.participant) }
    }
}
