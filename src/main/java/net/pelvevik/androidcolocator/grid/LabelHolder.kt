/*
 * Builds square grid cells that show a participant's avatar text. The cell is tinted differently
 * for a count entry, and clicks are reported through a callback.
 */
package net.pelvevik.androidcolocator.grid

import com.dravono.apps.android.confex.R
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.pelvevik.androidcolocator.ui.inflate
import net.pelvevik.androidcolocator.ui.toColorStateList
import net.pelvevik.androidcolocator.participants.Participant
import net.pelvevik.androidcolocator.participants.ParticipantsCount
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.adapter.BaseViewHolder

class LabelHolder private constructor(view: View, callbacks: Callback) :
    BaseViewHolder<Participant>(view) {

    companion object Factory {

        fun create(parent: ViewGroup, callbacks: Callback): LabelHolder {
            // Each cell is an eighth of the parent width on both sides, so a 640 px wide parent
            // gives 80 px square cells. A parent that is not yet laid out has width 0, which gives
            // 0 px cells.
            val size = parent.width / 8
            val view = parent.inflate(R.layout.participant_label)
            val params = view.layoutParams
            params.width = size
            params.height = size
            view.layoutParams = params
            return LabelHolder(view, callbacks)
        }
    }

    private val label = view.findViewById<TextView>(R.id.labelText)
    private val normalTint = Color.parseColor("#1f5103").toColorStateList()
    private val activeTint = Color.parseColor("#303030").toColorStateList()

    init {
        // The listener reads item at click time, so it reports whichever participant was bound
        // last.
        label.setOnClickListener {
            callbacks.onItemSelected(item)
        }
    }

    override fun bind(item: Participant, coloring: Coloring) {
        super.bind(item, coloring)
        label.text = item.avatarText
        label.backgroundTintList = if (item is ParticipantsCount) activeTint else normalTint
    }

    interface Callback {
        fun onItemSelected(item: Participant)
    }
}
