package net.pelvevik.androidcolocator.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.pelvevik.androidcolocator.coloring.Coloring
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter
import net.pelvevik.androidcolocator.time.DateTime
import net.pelvevik.androidcolocator.ui.SetupProvider
import net.pelvevik.androidcolocator.ui.getColoring
import net.pelvevik.androidcolocator.ui.getItemContext

abstract class BaseViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The Application must implement SetupProvider, or this cast throws while the holder is being
     * constructed.
     */
    protected var dateFormatter: AdjustedDateFormatter =
        (getItemContext(this).applicationContext as SetupProvider).provideDateFormatter()
    /**
     * Reading `item` before the first bind throws UninitializedPropertyAccessException, so
     * overrides of bind must call super.
     */
    lateinit var item: T

    /**
     * The default coloring is looked up again from the item's context on every call.
     */
    open fun bind(item: T, coloring: Coloring = getColoring(getItemContext(this))) {
        this.item = item
    }

    open fun onRecycled() {}

    protected val now: DateTime
        get() = dateFormatter.dateFormatter.dateProvider.now()
}
