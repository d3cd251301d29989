/*
 * Binds one chat message into a bubble row and reacts to taps on it. bind reads the message's
 * status, group position, sender, date and reactions, then sets the bubble's tint, corner radii
 * and the visibility of the spacers, header, time, loader, error view, reaction footer and avatar.
 * Subclasses supply the actions callback and may swap the content view or the tinting. Corner
 * radii are kept in dp and turned into pixels on every bind. The companion's inflate builds the
 * outer row for one direction and places the subclass's content layout inside it.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist

import com.dravono.apps.android.confex.R
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.graphics.ColorUtils
import com.dravono.apps.core.ui.widget.DravonoLoader
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.messages.AbstractMessage
import net.pelvevik.androidcolocator.messages.MessagePosition
import net.pelvevik.androidcolocator.messages.MessageStatus
import androidx.transition.TransitionManager
import net.pelvevik.androidcolocator.exhibitor.productlist.BubblePositionKt.isBottomOfGroup
import net.pelvevik.androidcolocator.exhibitor.productlist.BubblePositionKt.isTopOfGroup
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.itemContext
import net.pelvevik.androidcolocator.ui.inflate2
import net.pelvevik.androidcolocator.ui.loadOptimizedImage
import net.pelvevik.androidcolocator.ui.toColorStateList
import net.pelvevik.androidcolocator.util.FloatArrays
import net.pelvevik.androidcolocator.util.StringUtils

/**
 * Every optional child view is looked up once here, and each use is null-guarded, so one holder
 * can serve layouts that leave some of them out.
 */
abstract class MessageViewHolder<MESSAGE : AbstractMessage>(view: View) : BaseViewHolder<MESSAGE>(view) {

    /**
     * onLongPress's Boolean is returned straight to the long-click listener, so it decides whether
     * the press is consumed.
     */
    interface MessageActions {
        fun onRetry(message: AbstractMessage)
        fun onLongPress(message: AbstractMessage, view: View): Boolean
        fun onAvatarClick(message: AbstractMessage)
    }

    /**
     * Nullable because a layout may lack these views; the two Space fields below are non-null, so
     * every layout used must contain both of them.
     */
    private val bubble: View? = view.findViewById(R.id.bubble)
    private val avatar: ImageView? = view.findViewById(R.id.avatar)
    private val headerText: TextView? = view.findViewById(R.id.headerText)
    private val statusText: TextView? = view.findViewById(R.id.statusText)
    private val loader: DravonoLoader? = view.findViewById(R.id.loader)
    private val errorView: TextView? = view.findViewById(R.id.errorView)
    private val footerText: TextView? = view.findViewById(R.id.footerText)
    private val topSpace: Space = view.findViewById(R.id.topSpace)
    private val bottomSpace: Space = view.findViewById(R.id.bottomSpace)
    /**
     * Radii are in dp; applyCornerRadii converts them with itemContext.dpToPx on each bind.
     */
    private val largeCornerRadius: Float = 8f
    private val smallCornerRadius: Float = 3f
    private val tintByDefault: Boolean = true

    protected open fun isTintEnabled(): Boolean = tintByDefault

    protected abstract fun getActions(): MessageActions

    /**
     * A failed send retries first. A bottom-of-group bubble does nothing, because bind already
     * shows its time. For any other bubble a tap toggles the time line.
     */
    protected open fun onMessageClick(item: MESSAGE) {
        when {
            item.status == MessageStatus.SENDING_ERROR -> getActions().onRetry(item)
            isBottomOfGroup(item.position) -> {}
            statusText == null -> {}
            else -> {
                // The delayed transition on the parent animates the row's height change as
                // statusText appears or disappears.
                TransitionManager.beginDelayedTransition(itemView.parent as ViewGroup)
                statusText.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }

    protected fun onMessageLongClick(item: MESSAGE): Boolean {
        return getActions().onLongPress(item, itemView)
    }

    private fun getCornerRadii(message: MESSAGE): FloatArray {
        val outgoing = message.status.isReceived()
        return if (outgoing) {
            getOutgoingCornerRadii(message.position)
        } else {
            getIncomingCornerRadii(message.position)
        }
    }

    protected open fun getContentView(): View? = bubble

    protected open fun applyCornerRadii(item: MESSAGE, cornersRadiiInDp: FloatArray) {
        val contentView = getContentView()
        // mutate() gives this view its own drawable state, so changing the radii does not change
        // other bubbles that share the same background. Backgrounds that are not a
        // GradientDrawable are left alone.
        val drawable = (contentView?.background?.mutate() as? GradientDrawable) ?: return
        val radiiInPx = cornersRadiiInDp.map { itemContext.dpToPx(it).toFloat() }
        drawable.cornerRadii = radiiInPx.toFloatArray()
    }

    override fun bind(item: MESSAGE, coloring: Coloring) {
        super.bind(item, coloring)
        val isReceived = item.status.isReceived()
        // The primary-colour tint is set only in this case and is not cleared in the other.
        if (!isReceived && isTintEnabled()) {
            getContentView()?.backgroundTintList = coloring.primaryColor.toColorStateList()
        }
        applyCornerRadii(item, getCornerRadii(item))
        // The spacers open a gap above the first and below the last bubble of a group, so groups
        // stand apart while bubbles inside a group sit close.
        topSpace.visibility = if (isTopOfGroup(item.position)) View.VISIBLE else View.GONE
        bottomSpace.visibility = if (isBottomOfGroup(item.position)) View.VISIBLE else View.GONE
        headerText?.apply {
            visibility = if (isTopOfGroup(item.position)) View.VISIBLE else View.GONE
            text = item.sender.name
        }
        statusText?.apply {
            val showStatus = isBottomOfGroup(item.position) && item.status != MessageStatus.SENDING_ERROR
            visibility = if (showStatus) View.VISIBLE else View.GONE
            // The time is always formatted, even while hidden, so a later tap in onMessageClick
            // can show it with no rebind.
            text = dateFormatter.formatWithFormat(item.date, DatePattern.TIME_ONLY)
        }
        // Listeners are set again on every bind so that they capture the message now shown, since
        // the view is reused for other items.
        getContentView()?.setOnClickListener { onMessageClick(item) }
        getContentView()?.setOnLongClickListener { onMessageLongClick(item) }
        loader?.apply {
            visibility = if (item.status == MessageStatus.SENDING) View.VISIBLE else View.GONE
            applyColoring(coloring)
        }
        errorView?.apply {
            visibility = if (item.status == MessageStatus.SENDING_ERROR) View.VISIBLE else View.GONE
            setOnClickListener { getActions().onRetry(item) }
        }
        footerText?.apply {
            visibility = if (item.reactions.isNotEmpty()) View.VISIBLE else View.GONE
            text = getSearchText(item)
        }
        // The tint is the reaction background colour with 18% of the accent colour mixed in.
        if (item.myReaction != null) {
            footerText?.backgroundTintList = ColorUtils.blendARGB(
                itemContext.getContextColor(R.color.reaction_background),
                coloring.accentColor,
                0.18f
            ).toColorStateList()
        } else {
            // It is cleared explicitly because a recycled row may still carry the tint from an
            // earlier message.
            footerText?.backgroundTintList = null
        }
        avatar?.apply {
            // INVISIBLE rather than GONE keeps the avatar's space, so bubbles higher in the group
            // keep the same indent as the bottom one.
            visibility = if (isBottomOfGroup(item.position)) View.VISIBLE else View.INVISIBLE
            setOnClickListener { getActions().onAvatarClick(item) }
            loadOptimizedImage(item.sender.image, R.drawable.avatar_placeholder)
        }
    }

    /**
     * Builds the footer label from the reactions, highest count first. For example, symbol A with
     * count 2 and symbol B with count 5 give "B5 A2 ", which is then passed through
     * StringUtils.nullIfBlank.
     */
    private fun getSearchText(message: MESSAGE): String? {
        val searchText = StringBuilder()
        message.reactions.asSequence().sortedByDescending { it.count }.forEach {
            searchText.append(it.symbol)
            searchText.append(it.count)
            searchText.append(' ')
        }
        return searchText.toString().nullIfBlank()
    }

    /**
     * SINGLE uses only the large radius. TOP, MIDDLE and BOTTOM mix in the small radius at slots
     * that differ from the incoming table.
     */
    private fun getOutgoingCornerRadii(position: MessagePosition): FloatArray {
        return when (position) {
            MessagePosition.SINGLE -> FloatArrays.INSTANCE.ofFiveValues(largeCornerRadius, largeCornerRadius, largeCornerRadius, largeCornerRadius, largeCornerRadius)
            MessagePosition.TOP -> FloatArrays.INSTANCE.ofFiveValues(largeCornerRadius, largeCornerRadius, largeCornerRadius, largeCornerRadius, smallCornerRadius)
            MessagePosition.MIDDLE -> FloatArrays.INSTANCE.ofFourValues(smallCornerRadius, largeCornerRadius, largeCornerRadius, smallCornerRadius)
            MessagePosition.BOTTOM -> FloatArrays.INSTANCE.ofFiveValues(largeCornerRadius, smallCornerRadius, largeCornerRadius, largeCornerRadius, largeCornerRadius)
        }
    }

    private fun getIncomingCornerRadii(position: MessagePosition): FloatArray {
        return when (position) {
            MessagePosition.SINGLE -> FloatArrays.INSTANCE.ofFiveValues(largeCornerRadius, largeCornerRadius, largeCornerRadius, largeCornerRadius, largeCornerRadius)
            MessagePosition.TOP -> FloatArrays.INSTANCE.ofFiveValues(largeCornerRadius, largeCornerRadius, largeCornerRadius, smallCornerRadius, largeCornerRadius)
            MessagePosition.MIDDLE -> FloatArrays.INSTANCE.ofFourValues(largeCornerRadius, smallCornerRadius, smallCornerRadius, largeCornerRadius)
            MessagePosition.BOTTOM -> FloatArrays.INSTANCE.ofFiveValues(largeCornerRadius, largeCornerRadius, smallCornerRadius, largeCornerRadius, largeCornerRadius)
        }
    }

    private fun String?.nullIfBlank(): String? = StringUtils.nullIfBlank(this)

    protected companion object {
        // isOutgoing picks the outer row layout, and contentLayout is inflated into its
        // messageContainer with true passed. The outer view is returned, ready for a subclass
        // constructor.
        fun inflate(parent: ViewGroup, @LayoutRes contentLayout: Int, isOutgoing: Boolean): View {
            val inflated = parent.inflate2(if (isOutgoing) R.layout.outgoing_message else R.layout.incoming_message)
            val messageContainer = inflated.findViewById<FrameLayout>(R.id.messageContainer)
            messageContainer.inflate2(contentLayout, true)
            return inflated
        }
    }
}
