/*
 * Shows a PastMeetingsSection as a title above a vertical list whose rows come from a
 * PastMeetingAdapter built with the same callbacks. Factory.create inflates section_past_meetings,
 * binds it and builds the holder. init sets up the list once, and bind updates only the title, the
 * rows and their coloring.
 */
package net.pelvevik.androidcolocator.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration
import net.pelvevik.androidcolocator.binding2.RecyclerTextBinding
import net.pelvevik.androidcolocator.meetings.PastMeetingAdapter
import net.pelvevik.androidcolocator.meetings.PastMeetingAdapter.PastMeetingAdapterCallbacks
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ui.itemContext
import net.pelvevik.androidcolocator.ui.inflate
import net.pelvevik.androidcolocator.userprofile.PastMeetingsSection

class PastMeetingsViewHolder(binding: RecyclerTextBinding, private val callbacks: PastMeetingsCallbacks) :
    BaseViewHolder<PastMeetingsSection>(binding.root) {

    private val recyclerView = binding.recyclerView
    private val titleText = binding.titleText
    private val adapter = PastMeetingAdapter(callbacks)

    override fun bind(item: PastMeetingsSection, coloring: Coloring) {
        super.bind(item, coloring)
        // Only a count of exactly one gets the singular title; 0 or 3 meetings both use
        // past_meetings_title.
        val titleRes = if (item.meetings.size == 1) R.string.past_meeting_title else R.string.past_meetings_title
        titleText.setText(titleRes)
        adapter.setItems(item.meetings)
        adapter.setColoring(coloring)
    }

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(itemContext)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(SpacingItemDecoration(itemContext, 2f, 0f, 0f, 2f))
    }
    /**
     * Adds no members of its own; it lets a holder callback object serve as the adapter's
     * callbacks.
     */
    interface PastMeetingsCallbacks : PastMeetingAdapterCallbacks

    companion object Factory {
        fun create(parent: ViewGroup, callbacks: PastMeetingsCallbacks): PastMeetingsViewHolder {
            val binding: RecyclerTextBinding =
                RecyclerTextBinding.bind(parent.inflate(R.layout.section_past_meetings))
            return PastMeetingsViewHolder(binding, callbacks)
        }
    }
}
