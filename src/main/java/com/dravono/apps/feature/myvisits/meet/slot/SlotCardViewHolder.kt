package com.dravono.apps.feature.myvisits.meet.slot

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.myvisits.meet.SlotsGroup
import net.pelvevik.androidcolocator.ui.G
import net.pelvevik.androidcolocator.ui.b
import net.pelvevik.androidcolocator.ui.h
import net.pelvevik.androidcolocator.lc.a
import net.pelvevik.androidcolocator.adapter.d
import net.pelvevik.androidcolocator.adapter.e
import net.pelvevik.androidcolocator.viewbinding.o
import net.pelvevik.androidcolocator.ye.g
import net.pelvevik.androidcolocator.ye.n
import net.pelvevik.androidcolocator.ye.v

class SlotCardViewHolder(binding: o, private val cardCallbacks: SlotCardCallbacks) : d<n>(binding.root) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val explanation: TextView = binding.explanation
    private val titleText: TextView = binding.titleText
    private val seeMoreButton: ButtonUnderlined = binding.seeMoreButton

    private val slotsAdapter = net.pelvevik.androidcolocator.bf.b()

    init {
        // Change animations are turned off so that rebinding the same rows does not cross-fade
        // them. The cast throws if the animator is not a SimpleItemAnimator.
        with(recyclerView) {
            adapter = slotsAdapter
            layoutManager = LinearLayoutManager(G())
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(e(G(), bottom = 2f, top = 2f))
        }

        n0(j0().c())
    }

    override fun h0(item: n, coloring: a) {
        super.h0(item, coloring)

        explanation.text = G().getString(net.pelvevik.androidcolocator.xb.o.g0, item.a())

        // Only the first item.c() slots are shown, grouped by day. take returns the whole list
        // when it is shorter than item.c().
        slotsAdapter.U(item.b().take(item.c()).groupSlotsByDay())
        slotsAdapter.R(coloring)

        titleText.setTextColor(coloring.d())

        seeMoreButton.h(coloring.d())
        // The button appears only when slots were cut off. For example, with 7 slots and item.c()
        // of 5, five are shown and the button is visible.
        seeMoreButton.visibility = if (item.b().size > item.c()) View.VISIBLE else View.GONE
        seeMoreButton.setOnClickListener { cardCallbacks.onSeeMoreClicked(item.b()) }

        // The callback gets the full item.b() list, not the trimmed one.
        slotsAdapter.X { cardCallbacks.onSlotClicked(it, item.b()) }
    }

    // One header per day, followed by that day's slots.
    private fun List<Slot>.groupSlotsByDay(): List<v> = asSequence()
        .groupBy {
            // The key is the formatted short date string, so slots with the same formatted date
            // share one group. groupBy keeps keys in first-seen order, so days follow the input
            // order.
            j0().e(it.beginsAt, net.pelvevik.androidcolocator.dd.e.DATE_SHORT).b(G())
        }
        .map { entry -> listOf(g(entry.key), SlotsGroup(entry.value)) }
        .flatten()

    interface SlotCardCallbacks {
        fun onSlotClicked(slot: Slot, allSlots: List<Slot>)
        fun onSeeMoreClicked(slots: List<Slot>)
    }

}
