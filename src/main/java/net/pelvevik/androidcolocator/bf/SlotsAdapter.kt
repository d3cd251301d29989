/*
 * Builds slot rows in code, with no layout files: getItemViewType maps a SlotsDayHeader to type 0
 * and any other row to type 1, onCreateViewHolder makes a TextView or a vertical LinearLayout for
 * those types, and onBindViewHolder casts the holder by the same item test. Both holders are bound
 * with the adapter's layoutConfig as their Coloring. GroupHolder is an inner class, so its buttons
 * reach the adapter's current click listener.
 */
package net.pelvevik.androidcolocator.bf

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.myvisits.meet.SlotsGroup
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ye.SlotsDayHeader
import net.pelvevik.androidcolocator.ye.SlotListRow

/**
 * Meeting slots grouped by day: a day header, then one row holding a button per slot of that day.
 * A tap on a slot goes to the listener set with setOnSlotClicked.
 */
class SlotsAdapter : BaseRecyclerAdapter<SlotListRow, RecyclerView.ViewHolder>() {

    /**
     * Starts as a no-op, so taps made before setOnSlotClicked is called do nothing.
     */
    private var onSlotClicked: (Slot) -> Unit = {}

    fun setOnSlotClicked(listener: (Slot) -> Unit) {
        onSlotClicked = listener
    }

    /**
     * The 0 and 1 here must match the viewType checks in onCreateViewHolder, or the casts in
     * onBindViewHolder fail.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is SlotsDayHeader) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            DayHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // setPadding takes raw pixels, so this is 8 px above and 4 px below the title.
                setPadding(0, 8, 0, 4)
            })
        } else {
            // Vertical orientation stacks the group's slot buttons one under another.
            GroupHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because getItemViewType gave this position a holder of the matching
        // kind.
        when (val item = items[position]) {
            is SlotsDayHeader -> (holder as DayHolder).bind(item, layoutConfig)
            is SlotsGroup -> (holder as GroupHolder).bind(item, layoutConfig)
        }
    }

    private class DayHolder(private val title: TextView) : BaseViewHolder<SlotsDayHeader>(title) {
        override fun bind(item: SlotsDayHeader, coloring: Coloring) {
            super.bind(item, coloring)
            title.text = item.title
            title.setTextColor(coloring.textColor)
        }
    }

    private inner class GroupHolder(private val row: LinearLayout) : BaseViewHolder<SlotsGroup>(row) {
        init {
            // Runs once per holder, so every later bind reuses the same formatter.
            dateFormatter = dateFormatter.withAuto()
        }

        override fun bind(item: SlotsGroup, coloring: Coloring) {
            super.bind(item, coloring)
            // Holders are recycled, so the previous group's buttons are removed before this
            // group's are added.
            row.removeAllViews()
            item.slots.forEach { slot ->
                row.addView(Button(row.context, null, 0, com.dravono.apps.android.confex.R.style.SlotButton).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    isAllCaps = false
                    // The label is the start time and end time, each formatted with TIME_ONLY and
                    // joined by " - ".
                    text = dateFormatter.formatWithFormat(slot.beginsAt, DatePattern.TIME_ONLY) + " - " +
                        dateFormatter.formatWithFormat(slot.endsAt, DatePattern.TIME_ONLY)
                    setTextColor(coloring.primaryColor)
                    // The lambda reads onSlotClicked when tapped, not when bound, so a listener
                    // set after binding still gets the tap.
                    setOnClickListener { onSlotClicked(slot) }
                })
            }
        }
    }
}
