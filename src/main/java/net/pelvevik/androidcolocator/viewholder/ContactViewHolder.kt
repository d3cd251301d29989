/*
 * Binds a ContactInfoSection into a card with a rating bar, a tag list, a note, an optional
 * clickable event line and export, print and delete buttons, and hands every user action to a
 * ContactCallbacks implementation. The init block wires the delete buttons and the tag list once
 * per holder. bind resets every view from the item and sets new click listeners that capture that
 * item, so a reused holder acts on the item it last bound. Deleting takes two steps: the
 * contact-delete button reveals delete and cancel, and only delete calls requestDelete. Rating
 * changes reach the callback only after a touch on the bar ends.
 */
package net.pelvevik.androidcolocator.viewholder

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.core.ui.model.FocusTarget
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.binding2.FeedbackItemBinding
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.tags.TagAdapter
import net.pelvevik.androidcolocator.theme.Coloring
import androidx.transition.TransitionManager
import net.pelvevik.androidcolocator.ui.StyledClickableSpan
import net.pelvevik.androidcolocator.ui.TextFormatter
import net.pelvevik.androidcolocator.ui.colorRatingBar
import net.pelvevik.androidcolocator.ui.itemContext
import net.pelvevik.androidcolocator.userprofile.ContactInfoSection

class ContactViewHolder (binding: FeedbackItemBinding, private val callbacks: ContactCallbacks) :
    BaseViewHolder<ContactInfoSection>(binding.root) {

    private val qualificationHeader = binding.qualificationHeader
    private val ratingBar = binding.ratingBar

    private val editNotesButton = binding.editNotesButton
    private val tagsClickableArea = binding.tagsClickableArea
    private val notesClickableArea = binding.notesClickableArea
    private val tagsExplanation = binding.tagsExplanation
    private val tagsAdapter = TagAdapter()
    private val tagsRecyclerView = binding.recyclerView
    private val note = binding.note

    private val contextInfo = binding.contextInfo
    private val contextHeader = binding.contextHeader
    private val contextSeparator = binding.contextSeparator.root

    private val exportButton = binding.exportButton
    private val printButton = binding.printButton

    private val deleteButton = binding.deleteButton
    private val deleteContactButton = binding.deleteContactButton
    private val cancelDeleteButton = binding.cancelDeleteButton

    /**
     * Second step of the delete confirmation; requestDelete gets no item, so the callback side
     * must already know which contact is shown.
     */
    private fun onDeleteClick(view: View) {
        callbacks.requestDelete()
    }

    /**
     * First step: swaps the contact-delete button for the delete and cancel pair, animated.
     */
    private fun onDeleteContactClick(view: View) {
        setButtonsVisible(true, true)
    }
    private fun onCancelDeleteClick(view: View) {
        setButtonsVisible(false, true)
    }

    /**
     * Posting defers onRatingChanged until the bar has handled this ACTION_UP and updated its
     * rating. performClick runs on every touch event, and if it reports a handled click the touch
     * is consumed and the bar's own touch handling is skipped.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            ratingBar.post { onRatingChanged() }
        }
        return view.performClick()
    }

    private fun onRatingChanged() {
        // Re-applies the current rating before passing it on.
        ratingBar.rating = ratingBar.rating
        // Receives the bar's current value, which bind set to 0 when the item had no rating.
        callbacks.onRatingSaved(ratingBar.rating)
    }

    /**
     * A null vCardUrl is passed through unchanged.
     */
    private fun onExportClick(item: ContactInfoSection, view: View) {
        callbacks.exportContact(item.vCardUrl)
    }

    /**
     * The three editor openers differ only in focus target, and each passes the bar's current
     * rating rather than item.rating, so a touched but unsaved change reaches the editor.
     */
    private fun onEditNotesClick(item: ContactInfoSection, view: View) {
        callbacks.openEditor(ratingBar.rating, item.note, item.tags, FocusTarget.NO_FOCUS)
    }
    private fun onNotesClick(item: ContactInfoSection, view: View) {
        callbacks.openEditor(ratingBar.rating, item.note, item.tags, FocusTarget.TEXT)
    }
    private fun onTagsClick(item: ContactInfoSection, view: View) {
        callbacks.openEditor(ratingBar.rating, item.note, item.tags, FocusTarget.TAGS)
    }
    /**
     * With no PDF URL the print click does nothing.
     */
    private fun onPrintClick(item: ContactInfoSection, view: View) {
        if (item.pdfUrl != null) {
            callbacks.openLink(item.pdfUrl)
        }
    }

    /**
     * visible=true shows delete and cancel and hides the contact-delete button, and false does the
     * reverse, so only one of the two states is on screen. The delayed transition must start
     * before the visibility changes to animate them, and it needs itemView to be a ViewGroup.
     */
    private fun setButtonsVisible(visible: Boolean, animated: Boolean) {
        if (animated) {
            TransitionManager.beginDelayedTransition(itemView as ViewGroup)
        }
        for (button in arrayOf<Button?>(cancelDeleteButton, deleteButton)) {
            button!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
        deleteContactButton.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun bind(item: ContactInfoSection, coloring: Coloring) {
        super.bind(item, coloring)
        // A null rating shows as zero stars.
        ratingBar.rating = if (item.rating != null) item.rating else 0F
        tagsAdapter.setItems(if (item.tags != null) item.tags else emptyList())
        // Null or empty tags hide the list and show the explanation text instead, and any tag
        // reverses both.
        tagsRecyclerView.visibility = if (item.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        tagsExplanation.visibility = if (item.tags.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Only null falls back to the no_notes text; an empty note is shown as empty.
        if (item.note == null) {
            note.setText(R.string.no_notes)
        } else {
            note.setText(item.note)
        }

        val delete: String = itemContext.getString(R.string.delete_contact_detail_popup_menu)
        // Rebuilt on each bind from the delete label, the ic_delete drawable, the delete_tint
        // color and a two-space string passed to TextFormatter.prependImage.
        val deleteWithImage: CharSequence = TextFormatter.prependImage(
            delete, itemContext, R.drawable.ic_delete,
            ContextCompat.getColor(itemContext, R.color.delete_tint), "  "
        )
        deleteContactButton.setText(deleteWithImage)

        // The event line appears only when date, event id and event name are all present; if any
        // is null, the line, its header and its separator are hidden.
        if (item.contextDate != null && item.contextEventId != null && item.contextEventName != null) {
            for (view in arrayOf(contextInfo, contextHeader, contextSeparator)) {
                view!!.visibility = View.VISIBLE
            }
            val date: String = dateFormatter.formatWithFormat(item.contextDate, DatePattern.DATETIME_SHORT_YEAR)
            val originalMessage = itemContext.getString(R.string.event_true, date, item.contextEventName)
            val spannableBuffer = Spannable.Factory()
            val spannable = spannableBuffer.newSpannable(originalMessage)
            // The event name inside the message becomes the clickable part.
            val termsOfServiceStart: Int =
                originalMessage.indexOf(item.contextEventName, 0, false)
            // Example: message "Met at Expo" with event name "Expo" gives start 7 and end 7 + 4 =
            // 11. If the name occurs more than once, only the first occurrence becomes clickable.
            val termsOfServiceEnd: Int = termsOfServiceStart + item.contextEventName.length
            val clickableSpan: ClickableSpan = object : StyledClickableSpan(coloring.primaryColor, coloring.primaryColor, true, false) {
                override fun onClick(widget: View) {
                    // The click sends the event id captured from this item.
                    callbacks.openEventLink(item.contextEventId)
                }
            }
            spannable.setSpan(
                clickableSpan, termsOfServiceStart, termsOfServiceEnd,
                0
            )
            contextInfo.setText(spannable)
        } else {
            for (view in arrayOf(contextInfo, contextHeader, contextSeparator)) {
                view!!.visibility = View.GONE
            }
        }

        // Reassigned on every bind so each lambda holds the current item, not one from an earlier
        // bind.
        exportButton.setOnClickListener { v: View? -> onExportClick(item, v!!) }
        editNotesButton.setOnClickListener { v: View? -> onEditNotesClick(item, v!!) }
        notesClickableArea.setOnClickListener { v: View? -> onNotesClick(item, v!!) }
        tagsClickableArea.setOnClickListener { v: View? -> onTagsClick(item, v!!) }
        printButton.setOnClickListener { v: View? -> onPrintClick(item, v!!) }

        // Without animation, so a reused holder never shows a confirmation left open for an
        // earlier item.
        setButtonsVisible(false, false)

        ratingBar.setOnTouchListener { v: View?, event: MotionEvent ->
            onTouch(v!!, event)
        }

        qualificationHeader.setTextColor(coloring.primaryColor)
        ratingBar.colorRatingBar(coloring)
        tagsAdapter.setColoring(coloring)

        contextInfo.setLinkTextColor(coloring.primaryColor)
    }

    /**
     * Runs after the property initializers above, so the bound views exist. It sets up only
     * item-independent wiring, and the cast assumes the list keeps a SimpleItemAnimator.
     */
    init {
        deleteButton.setOnClickListener { v: View? -> onDeleteClick(v!!) }
        deleteContactButton.setOnClickListener { v: View? -> onDeleteContactClick(v!!) }
        cancelDeleteButton.setOnClickListener { v: View? -> onCancelDeleteClick(v!!) }
        tagsRecyclerView.adapter = tagsAdapter
        tagsRecyclerView.layoutManager = FlexboxLayoutManager(itemContext)
        (tagsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    /**
     * Receives every action from this card; openLink gets the non-null PDF URL, while export and
     * event links may get null.
     */
    interface ContactCallbacks {
        fun openLink(pdfUrl: String)

        fun openEditor(rating: Float, note: String?, tags: List<TextTag?>?, focus: FocusTarget?)

        fun openEventLink(contextEventId: String?)

        fun requestDelete()

        fun exportContact(vCardUrl: String?)

        fun onRatingSaved(rating: Float)
    }
}
