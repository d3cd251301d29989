/*
 * Binds one exhibitor section: a header, a nested list of its items and an optional see-all
 * button. The nested RecyclerView, its ExhibitorAdapter and its layout manager are wired once in
 * init, and each bind pushes the section's items and coloring into that adapter. One callbacks
 * object serves both the adapter's item events and this holder's see-all clicks, which forward the
 * bound section. Instances come from create, which inflates the section layout.
 */
package net.pelvevik.androidcolocator.usecase

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.ui.adapter.exhibitor.ExhibitorsLayoutManager
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.exhibitor.ExhibitorAdapter
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.ui.TextFormatter
import net.pelvevik.androidcolocator.ui.itemContext
import net.pelvevik.androidcolocator.ui.inflate
import net.pelvevik.androidcolocator.ui.setTextOrHide
import net.pelvevik.androidcolocator.ui.tintTextView
import com.dravono.apps.android.confex.R

/**
 * Item view holder for an exhibitor section.
 */
class ExhibitorSectionViewHolder private constructor(view: View, private val callbacks: ExhibitorSectionViewHolder.Callbacks, isFirst: Boolean, isLast: Boolean) : BaseViewHolder<ExhibitorListSection>(view){

    /**
     * Created once per holder and reused across binds; setItems swaps in each section's items.
     */
    private val adapter: ExhibitorAdapter

    private val recyclerView: RecyclerView

    private val headerView: TextView

    private val seeAllButton: ButtonUnderlined

    @SuppressLint("SetTextI18n")
    override fun bind(item: ExhibitorListSection, coloring: Coloring) {
        super.bind(item, coloring)
        headerView.setTextOrHide(item.title)
        adapter.setItems(item.items)
        // Only Exhibitor entries count as shown, so the button appears when the section has more
        // than it lists; for example, totalCount 12 with 5 exhibitors shows it, labelled with the
        // see_all text followed by (12) as formatted by TextFormatter.localizeNumber.
        val itemCount: Int = item.items.count{ it is Exhibitor }
        seeAllButton.visibility =
            if (item.totalCount > itemCount) View.VISIBLE else View.GONE
        seeAllButton.text = itemContext.getString(R.string.see_all) +
                " (" + TextFormatter.localizeNumber(item.totalCount, itemContext) + ")"
        // The listener is replaced on each bind, so a recycled holder reports the section it was
        // bound to last.
        seeAllButton.setOnClickListener { view -> handleSeeAllClick(item, view) }
        adapter.setColoring(coloring)
        seeAllButton.tintTextView(coloring.textColor)
    }

    private fun handleSeeAllClick(section: ExhibitorListSection, view: View) {
        callbacks.onSeeAllClicked(section)
    }

    /**
     * Extends the adapter's callbacks so the same object can be handed to both the adapter and
     * this holder.
     */
    interface Callbacks : ExhibitorAdapter.Callbacks{
        fun onSeeAllClicked(section: ExhibitorListSection?)
    }

    companion object FACTORY {
        fun create(parent: ViewGroup, callbacks: ExhibitorSectionViewHolder.Callbacks, isFirst: Boolean = false, isLast: Boolean = false): ExhibitorSectionViewHolder {
            return ExhibitorSectionViewHolder(parent.inflate(R.layout.exhibitor_section), callbacks, isFirst, isLast)
        }
    }

    init {
        // isFirst and isLast are only passed on to the adapter; the holder keeps neither.
        adapter = ExhibitorAdapter( callbacks, isFirst, false, isLast)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = ExhibitorsLayoutManager(itemContext, adapter)
        recyclerView.adapter = adapter
        val itemAnimator = recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        headerView = itemView.findViewById(R.id.header)
        seeAllButton = itemView.findViewById(R.id.seeAllButton)
    }
}
