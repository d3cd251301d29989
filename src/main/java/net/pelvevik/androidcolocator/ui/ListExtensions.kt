package net.pelvevik.androidcolocator.ui

/** A copy of this list with the element at [index] replaced by [item]. */
fun <T> List<T>.replace(index: Int, item: T): List<T> = toMutableList().apply { set(index, item) }
