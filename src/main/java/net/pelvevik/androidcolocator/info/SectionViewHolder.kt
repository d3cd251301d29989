/*
 * Shows one titled section of info rows. The pair's text goes into the title, and its list feeds a
 * nested vertical list that has its own adapter.
 */
package net.pelvevik.androidcolocator.info

import com.dravono.apps.android.confex.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import net.pelvevik.androidcolocator.ui.inflate
import net.pelvevik.androidcolocator.ui.itemContext
import kotlin.Pair
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration
class SectionViewHolder(view: View) : BaseViewHolder<Pair<String, List<InfoRow>>>(view) {

    companion object Factory {

        fun create(parent: ViewGroup): SectionViewHolder =
            SectionViewHolder(parent.inflate(R.layout.section_item))
    }

    private val title = view.findViewById<TextView>(R.id.sectionTitle)
    private val recyclerView = view.findViewById<RecyclerView>(R.id.sectionItems)
    private val adapter = InfoRowAdapter(R.layout.default_layout, false)

    init {
        // The see-more button in the shared layout is always hidden in this holder.
        view.findViewById<ButtonUnderlined>(R.id.seeMoreButton).visibility = View.GONE

        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(itemContext)
        // Adds spacing between the nested rows through the shared decoration.
        recyclerView.addItemDecoration(SpacingItemDecoration(itemContext, 0f, 8f, 0f, 8f))
    }

    override fun bind(item: Pair<String, List<InfoRow>>, coloring: Coloring) {
        title.text = item.first
        // The coloring is passed on every bind, so the nested rows follow the current theme.
        adapter.setItems(item.second, false)
        adapter.setColoring(coloring)
    }
}
