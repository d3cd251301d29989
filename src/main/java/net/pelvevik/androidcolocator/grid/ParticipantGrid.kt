/*
 * Lays out participant tiles inside a FlexboxLayout, with one child view per item in list order.
 * Each child is tagged with a holder that binds video, initials, avatar, speaking highlight and
 * name. Assigning items compares the old list with the new one: a size change schedules a full
 * rebuild, and an equal size rebinds only the positions whose content changed. Rebuilds are posted
 * to the container, so they read the list after it has been stored. attach must run before items,
 * coloring or clear are used, because the container is late-initialised.
 */
package net.pelvevik.androidcolocator.grid

import com.dravono.apps.android.confex.R
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.opentok.android.VideoUtils
import net.pelvevik.androidcolocator.ui.coloring
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.inflate
import net.pelvevik.androidcolocator.ui.loadImage
import net.pelvevik.androidcolocator.ui.toColorStateList
import net.pelvevik.androidcolocator.ui.withAlpha
import net.pelvevik.androidcolocator.ui.withIcon
import net.pelvevik.androidcolocator.participants.ParticipantItem
import net.pelvevik.androidcolocator.participants.PublisherVideo
import net.pelvevik.androidcolocator.participants.SubscriberVideo
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.logging.Logger
import kotlin.math.ceil

class ParticipantGrid {

    private val context
        get() = container.context

    private lateinit var container: FlexboxLayout

    /**
     * Starts as an all-zero coloring. Each distinct new value triggers a full refresh, and an
     * equal value is ignored.
     */
    var coloring = Coloring(0, 0, 0)
        set(value) {
            if (value == field) return
            field = value
            refresh()
        }

    var items = listOf<ParticipantItem>()
        set(value) {
            // diffItems runs while field still holds the old list. A posted refresh reads items
            // later, and the in-place path only runs when both lists have the same size.
            diffItems(field, value)
            field = value
        }

    val itemCount
        get() = items.size

    fun attach(container: FlexboxLayout) {
        this.container = container
        // Replacing the initial coloring with the context's coloring also schedules the first
        // refresh whenever the two differ.
        coloring = container.context.coloring
    }

    fun clear() {
        container.removeAllViews()
        refresh()
    }

    fun refresh() {
        container.post {
            refreshViews()
        }
    }

    private fun refreshViews() {
        for ((index, item) in items.withIndex()) {
            createItemView(index, item)
        }

        val view = container
        // Views beyond the list length are left over from a longer earlier list. For example, 5
        // children and 3 items remove 2 views starting at index 3.
        val diff = view.childCount - items.size

        if (diff > 0) {
            view.removeViews(items.size, diff)
        }
    }

    private fun diffItems(oldList: List<ParticipantItem>, newList: List<ParticipantItem>) {
        if (oldList.size != newList.size) {
            refresh()
            return
        }

        for ((index, newItem) in newList.withIndex()) {
            val oldItem = oldList[index]

            if (newItem.isContentEqual(oldItem)) {
                continue
            }
            val layout = container
            val view = layout.getChildAt(index)
            // A missing child or an untagged view gets a new tile; otherwise the existing holder
            // is rebound.
            val holder = view?.tag as? TileHolder

            if (holder == null) {
                createItemView(index, newItem)
            } else {
                holder.bind(index, newItem, coloring)
            }
        }
    }

    private fun createItemView(position: Int, item: ParticipantItem) {
        Logger.log("Creating view at position: $position, $item")

        val layout = container
        var view = layout.getChildAt(position)

        if (view == null) {
            view = layout.inflate(R.layout.participant_tile)
            layout.addView(view, position)
        }

        // Up to 2 items use one column, 3 to 6 items use two, and more than 6 use three. For
        // example, 5 items give 2 columns and ceil(5/2) = 3 rows.
        val columnsCount = if (itemCount <= 2) 1 else if (itemCount > 6) 3 else 2
        val rowCount = ceil(itemCount / columnsCount.toFloat()).toInt()

        val layoutHeight = (container.height * 1.0 / rowCount).toInt()

        // Share of the container width; shrunk so a tile is never wider than a row is high
        var width = 1F / columnsCount
        // For example, a 1000 by 600 px container with one item has one row 600 px high. Because
        // 1000 × 1 > 600, the width share drops to 0.6.
        if (container.width * width > layoutHeight) {
            width = (layoutHeight * 1F / container.width)
        }

        // A lone tile fills the container with no gap. With several tiles, each gets 4 dp of
        // padding on every side.
        val padding = if (itemCount > 1) context.dpToPx(4f) else 0

        view.setPadding(padding, padding, padding, padding)

        val layoutParams = view.layoutParams as FlexboxLayout.LayoutParams
        layoutParams.flexBasisPercent = width
        view.layoutParams = layoutParams

        val holder = view.tag as? TileHolder ?: TileHolder(view)
        view.tag = holder

        holder.bind(position, item, coloring)
    }

    private class TileHolder(view: View) {

        private val context = view.context
        private val root = view.findViewById<ConstraintLayout>(R.id.tileRoot)
        private val card = view.findViewById<CardView>(R.id.videoCard)
        private val nameView = view.findViewById<TextView>(R.id.nameText)
        private val initialsView = view.findViewById<TextView>(R.id.initials)
        private val avatarView = view.findViewById<ImageView>(R.id.image)
        private val speakingView = view.findViewById<View>(R.id.speakingBackground)

        init {
            initialsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            avatarView.clipToOutline = true
        }

        fun bind(index: Int, item: ParticipantItem, coloring: Coloring) {
            Logger.log("Binding item at index $index, $item")
            val videoView = item.view

            if (item.hasVideo() && videoView != null) {
                // The video view is swapped only when a different one is shown, which avoids
                // removing and re-adding it on every rebind.
                if (card.getChildAt(0) != videoView) {
                    card.removeAllViews()
                    // A view can only have one parent, so detach it first
                    (videoView.parent as? ViewGroup)?.removeView(videoView)
                    card.addView(videoView)
                }

                // Posted so that the root's width and height are read after layout.
                root.post {
                    // Ask for a subscriber resolution that matches the tile size
                    val subscriber = item.let { it as? SubscriberVideo }?.subscriber
                    subscriber?.preferredResolution = VideoUtils.Size(root.width, root.height)
                }
            } else {
                card.setCardBackgroundColor(coloring.backgroundColor)
                card.removeAllViews()
            }

            // Initials show whenever there is no video; the avatar additionally requires an image.
            initialsView.isVisible = !item.hasVideo()
            avatarView.isVisible = !item.hasVideo() && item.participant.image != null
            avatarView.loadImage(item.participant.image)

            speakingView.isVisible = item.isSpeaking
            speakingView.backgroundTintList =
                coloring.accentColor.withAlpha(200).toColorStateList()
            // Takes the first character of each space-separated word. Empty pieces from repeated
            // spaces have no first character and are dropped.
            initialsView.text = item.name
                .split(" ")
                .mapNotNull { it.firstOrNull() }
                .joinToString("")
            nameView.text =
                if (item is PublisherVideo) context.getString(R.string.local_participant_name) else item.name
            // Runs after the name is chosen, so a muted participant gets the indicator combined
            // with whichever name applies.
            if (!item.hasAudio()) {
                nameView.text = nameView.text.toString()
                    .withIcon(
                        context,
                        R.drawable.muted_indicator,
                        context.getContextColor(R.color.muted_indicator_tint)
                    )
            }
        }
    }
}
