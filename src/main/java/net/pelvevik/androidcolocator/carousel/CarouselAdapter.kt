package net.pelvevik.androidcolocator.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import net.pelvevik.androidcolocator.pages.PageFragment

/**
 * Pages of a carousel, made by its FragmentFactory and kept under the factory's item ids.
 */
class CarouselAdapter(
    private val fragmentFactory: FragmentFactory,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragmentFactory.count

    override fun createFragment(position: Int): Fragment = fragmentFactory.createFragment(position)

    override fun getItemId(position: Int): Long = fragmentFactory.getItemId(position)

    override fun containsItem(itemId: Long): Boolean = fragmentFactory.contains(itemId)

    /** The page shown at this position, if the pager has created it; FragmentStateAdapter tags it "f" + item id. */
    fun getFragmentAt(position: Int): PageFragment<*, *>? {
        if (position < 0 || position >= itemCount) return null
        return fragmentManager.findFragmentByTag("f${getItemId(position)}") as? PageFragment<*, *>
    }

    /** The page at this position has slid out: it leaves the carousel. */
    fun onPageAnimationEnd(position: Int) {
        if (position < 0 || position >= itemCount) return
        fragmentFactory.remove(position)
        notifyItemRemoved(position)
    }
}
