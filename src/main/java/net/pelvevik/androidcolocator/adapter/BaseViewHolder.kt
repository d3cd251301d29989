/*
 * Generic RecyclerView holder base that stores the bound item and a date formatter read from the
 * application, leaving subclasses to extend bind and onRecycled.
 */
package net.pelvevik.androidcolocator.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter
import org.threeten.bp.ZonedDateTime
import net.pelvevik.androidcolocator.ui.ScreenConfig
import net.pelvevik.androidcolocator.ui.coloring
import net.pelvevik.androidcolocator.ui.itemContext

abstract class BaseViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The Application must implement ScreenConfig, or this cast throws while the holder is being
     * constructed.
     */
    protected var dateFormatter: AdjustedDateFormatter =
        (itemContext.applicationContext as ScreenConfig).dateFormatter
    /**
     * Set only by bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: T

    /**
     * Overrides must call super.bind, or item stays unset.
     */
    open fun bind(item: T, coloring: Coloring = itemContext.coloring) {
        this.item = item
    }

    open fun onRecycled() {}

    /**
     * Read from the formatter's date provider on every access, so it is never cached.
     */
    protected val now: ZonedDateTime
        get() = dateFormatter.formatter.dateProvider.now()
}
