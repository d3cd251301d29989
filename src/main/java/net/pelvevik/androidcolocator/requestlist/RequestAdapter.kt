package net.pelvevik.androidcolocator.requestlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.adapter.LoadingAdapter
import net.pelvevik.androidcolocator.requests.DefaultRequest
import net.pelvevik.androidcolocator.requests.Request
import net.pelvevik.androidcolocator.ui.inflate

/**
 * Rows are Request entries; `itemClass` is passed to loading placeholders, and the layout for
 * both depends on `isSkeleton`.
 */
class RequestAdapter : LoadingAdapter<Request, RecyclerView.ViewHolder>() {

    var onAcceptClick: ((Request) -> Unit)? = null
    var onDeclineClick: ((Request) -> Unit)? = null
    var itemClass: Class<out Request> = DefaultRequest::class.java

    /**
     * Both setters call notifyDataSetChanged so every visible row is rebound with the new value.
     */
    var isSkeleton = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var widthRatio: Float? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var lastParentWidth = 0

    /**
     * Rows with the same id count as the same item even if other fields differ.
     */
    override fun areItemsTheSame(oldItem: Request, newItem: Request): Boolean {
        return oldItem.id == newItem.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RequestViewHolder) {
            holder.bind(items[position], layoutConfig)
            val ratio = widthRatio
            if (ratio != null && lastParentWidth > 0 && holder.itemView.layoutParams != null) {
                holder.itemView.layoutParams.width = (lastParentWidth * ratio).toInt()
            }
            // Card layouts (isSkeleton true) never show a separator.
            holder.separatorView.setVisibility(
                if (!isSkeleton && holder.bindingAdapterPosition < itemCount - 1) View.VISIBLE else View.GONE
            )
        }
        if (holder is LoadingViewHolder) {
            holder.bind(itemClass, layoutConfig)
        }
    }

    /**
     * The list layouts (isSkeleton false) take the types shifted by -2, so switching isSkeleton
     * changes every row's type and the rows are created again with the other layouts.
     */
    override fun getItemViewType(position: Int): Int =
        super.getItemViewType(position) - if (isSkeleton) 0 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // -1 (cards) and -3 (list) are the view types of the loading placeholder items
        if (viewType == -1 || viewType == -3) {
            return LoadingViewHolder(
                    parent.inflate(
                            if (isSkeleton) R.layout.item_request_skeleton_card else R.layout.item_request_skeleton
                    )
            )
        }
        // isSkeleton true picks the card layouts, false the plain list layouts.
        val cardView: View = parent.inflate(if (isSkeleton) R.layout.item_request_card else R.layout.item_request)
        val parentWidth = parent.width
        if (parentWidth > 0) lastParentWidth = parentWidth
        // Width is overridden only when a ratio is set and the parent has been measured, since
        // width is 0 before layout. For example, a 1080 px parent with ratio 0.8 gives 864 px.
        if (widthRatio != null && parentWidth > 0 && cardView.getLayoutParams() != null) {
            cardView.getLayoutParams().width = (parentWidth * widthRatio!!).toInt()
        }
        return RequestViewHolder(cardView, this)
    }
}
