package com.dravono.apps.feature.myvisits.meet.slot

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.myvisits.meet.SlotsGroup
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.ui.itemContext
import net.pelvevik.androidcolocator.ui.tintTextView
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration
import net.pelvevik.androidcolocator.bf.SlotsAdapter
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.viewbinding.SlotCardBinding
import net.pelvevik.androidcolocator.ye.SlotsDayHeader
import net.pelvevik.androidcolocator.meeting.ExhibitorSection
import net.pelvevik.androidcolocator.ye.SlotListRow

class SlotCardViewHolder(binding: SlotCardBinding, private val cardCallbacks: SlotCardCallbacks) : BaseViewHolder<ExhibitorSection>(binding.root) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val explanation: TextView = binding.explanation
    private val titleText: TextView = binding.titleText
    private val seeMoreButton: ButtonUnderlined = binding.seeMoreButton

    private val slotsAdapter = SlotsAdapter()

    init {
        // Change animations are turned off so that rebinding the same rows does not cross-fade
        // them. The cast throws if the animator is not a SimpleItemAnimator.
        with(recyclerView) {
            adapter = slotsAdapter
            layoutManager = LinearLayoutManager(itemContext)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(SpacingItemDecoration(itemContext, 2f, 0f, 0f, 2f))
        }

        dateFormatter = dateFormatter.withAuto()
    }

    override fun bind(item: ExhibitorSection, coloring: Coloring) {
        super.bind(item, coloring)

        explanation.text = itemContext.getString(R.string.request_meeting_info, item.name)

        // Only the first item.maxSlots slots are shown, grouped by day. take returns the whole list
        // when it is shorter than item.maxSlots.
        slotsAdapter.setItems(item.slots.take(item.maxSlots).groupSlotsByDay())
        slotsAdapter.setColoring(coloring)

        titleText.setTextColor(coloring.primaryColor)

        seeMoreButton.tintTextView(coloring.primaryColor)
        // The button appears only when slots were cut off. For example, with 7 slots and item.maxSlots
        // of 5, five are shown and the button is visible.
        seeMoreButton.visibility = if (item.slots.size > item.maxSlots) View.VISIBLE else View.GONE
        seeMoreButton.setOnClickListener { cardCallbacks.onSeeMoreClicked(item.slots) }

        // The callback gets the full item.slots list, not the trimmed one.
        slotsAdapter.setOnSlotClicked { cardCallbacks.onSlotClicked(it, item.slots) }
    }

    // One header per day, followed by that day's slots.
    private fun List<Slot>.groupSlotsByDay(): List<SlotListRow> = asSequence()
        .groupBy {
            // The key is the formatted short date string, so slots with the same formatted date
            // share one group. groupBy keeps keys in first-seen order, so days follow the input
            // order.
            dateFormatter.formatWithFormat(it.beginsAt, DatePattern.DATE_SHORT)
        }
        .map { entry -> listOf(SlotsDayHeader(entry.key), SlotsGroup(entry.value)) }
        .flatten()

    interface SlotCardCallbacks {
        fun onSlotClicked(slot: Slot, allSlots: List<Slot>)
        fun onSeeMoreClicked(slots: List<Slot>)
    }

}
