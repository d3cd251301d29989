/*
 * Feeds a carousel one product fragment per list entry, with item ids hashed from each product's
 * id.
 */
package com.dravono.apps.android.ui.product

import androidx.annotation.Keep
import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import net.pelvevik.androidcolocator.util.StringUtils
import net.pelvevik.androidcolocator.products2.Product

@Keep
data class ProductFragmentFactory(
    private val products: List<Product>,
    private val eventId: String?,
    private val displayHintAt: Int = 0
) : FragmentFactory {

    override fun getCount(): Int = products.size

    /**
     * Only the page at displayHintAt gets the hint; the default 0 flags the first product.
     */
    override fun createFragment(position: Int) =
        ProductFragment.newInstance(products[position], eventId, position == displayHintAt)

    /**
     * Positions outside the list, including any on an empty list, give -1.
     */
    override fun getItemId(position: Int): Long =
        if (position in 0..products.size - 1) StringUtils.hashAsLong(products[position].id) else -1L

    override fun contains(itemId: Long) = products.asSequence().any {
        itemId == StringUtils.hashAsLong(it.id)
    }

    override fun remove(position: Int): Unit =
        TODO("Operation not supported!")
}
