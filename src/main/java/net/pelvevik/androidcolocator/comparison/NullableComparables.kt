/*
 * Orders nullable comparables with null before any value, and supplies one shared natural-order
 * comparator cast to each caller's type.
 */
package net.pelvevik.androidcolocator.comparison

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compare(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/** Compares comparables by their natural order. */
private object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
