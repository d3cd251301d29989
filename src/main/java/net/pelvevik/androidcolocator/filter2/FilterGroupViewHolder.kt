/*
 * Shows one filter group as a row with a title, a collapse arrow, a summary line and a nested
 * RecyclerView of its options. Whether a group is expanded is stored in the parent FilterAdapter
 * under the item's id rather than in the holder. That keeps the state across rebinding and view
 * reuse. bind restores the stored state without animation, and taps on the title, summary or arrow
 * flip it with a 200 ms transition.
 */
package net.pelvevik.androidcolocator.filter2

import com.dravono.apps.android.confex.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.filter.FilterItem
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

open class FilterGroupViewHolder<F : FilterItem>(
    view: View,
    private val parentAdapter: FilterAdapter
) : BaseViewHolder<F>(view) {

    private val title: TextView = view.findViewById(R.id.title)
    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
    private val separator: View = view.findViewById(R.id.separator)
    private val collapseButton: ImageButton = view.findViewById(R.id.collapseButton)
    private val selectedFilters: TextView = view.findViewById(R.id.selectedFilters)
    private val space: Space = view.findViewById(R.id.space)
    private val titlelessSpace: Space = view.findViewById(R.id.titlelessSpace)

    private fun isExpanded(id: String): Boolean = parentAdapter.isFilterExpanded(id)

    /**
     * A 180° rotationX flips the arrow when the group is expanded, and 0° restores it.
     */
    private fun setExpanded(item: FilterItem, expanded: Boolean, animate: Boolean) {
        val rotation = if (expanded) 180f else 0f
        // With animation, the adapter's expanded state is written here, before the transition
        // starts, so a transition ignored by a pending one cannot lose it. Without animation it is
        // written at once, before the views below change.
        if (animate) {
            parentAdapter.setFilterExpanded(item.id, expanded)
            AutoTransition().apply {
                setDuration(200)
            }.also {
                collapseButton.animate().rotationX(rotation)
                TransitionManager.beginDelayedTransition(itemView.parent as ViewGroup, it)
            }
        } else {
            collapseButton.rotationX = rotation
            parentAdapter.setFilterExpanded(item.id, expanded)
        }

        // The summary joins the labels of every option in item. If collapsed with options labelled
        // Red and Blue, it shows "Red, Blue" and hides the plain spacer. When expanded, the nested
        // list and spacer show and the summary hides.
        val selectedFilterNames = item.options.map { it.label }
        val showSelectedFilters = !expanded && selectedFilterNames.isNotEmpty()
        // Activated state follows expansion, so state-list drawables on the row can style open
        // groups.
        itemView.isActivated = expanded

        run {
            recyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
            space.visibility = if (showSelectedFilters) View.GONE else View.VISIBLE
            selectedFilters.apply {
                visibility = if (showSelectedFilters) View.VISIBLE else View.GONE
                text = selectedFilterNames.joinToString()
            }
        }
    }

    private fun toggleExpanded(item: FilterItem) {
        setExpanded(item, !isExpanded(item.id), true)
    }

    override fun bind(item: F, coloring: Coloring) {
        super.bind(item, coloring)

        separator.apply {
            // Only groups after the first get a divider. A holder with no adapter position (-1)
            // also gets none.
            visibility = if (this@FilterGroupViewHolder.bindingAdapterPosition > 0) View.VISIBLE else View.GONE
        }

        title.apply {
            text = item.title
            visibility = if (item.showTitle) View.VISIBLE else View.GONE
        }

        // Keeps some top padding for groups that have no title and cannot be collapsed.
        titlelessSpace.visibility =
            if (!item.showTitle && !item.collapsible) View.VISIBLE else View.GONE

        collapseButton.apply {
            // The arrow needs a visible title to sit beside, so collapsing also requires
            // showTitle.
            val canBeCollapsed = item.collapsible && item.showTitle
            visibility = if (canBeCollapsed) View.VISIBLE else View.GONE
            if (canBeCollapsed) {
                setExpanded(item, isExpanded(item.id), false)
            }
        }

        arrayOf(title, selectedFilters, collapseButton).forEach { view ->
            view.setOnClickListener { toggleExpanded(item) }
        }
    }
}
