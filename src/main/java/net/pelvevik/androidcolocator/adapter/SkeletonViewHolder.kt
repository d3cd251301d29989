/*
 * Loading placeholder holder that runs a shimmer animation, with an optional placeholder view
 * shown only below the first row.
 */
package net.pelvevik.androidcolocator.adapter

import com.dravono.apps.android.confex.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import net.pelvevik.androidcolocator.theme.Coloring
open class SkeletonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val shimmer: ShimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout)
    /**
     * Nullable because a layout may lack itemPostPlaceholder; bind then skips it.
     */
    private val placeholderView: View? = view.findViewById(R.id.itemPostPlaceholder)

    /**
     * Position 0, and NO_POSITION (-1), hide the placeholder; positions 1 and above show it.
     */
    open fun bind(coloring: Coloring) {
        shimmer.startShimmer()
        // Show or hide the placeholder depending on the position of the view.
        placeholderView?.setVisibility(if (this.bindingAdapterPosition > 0) View.VISIBLE else View.GONE)
    }
}
