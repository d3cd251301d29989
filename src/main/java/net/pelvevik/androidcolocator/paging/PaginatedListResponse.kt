package net.pelvevik.androidcolocator.paging

/**
 * One page of a page-numbered list: its number, counted from 0, whether another follows, and the
 * items.
 */
data class PaginatedListResponse<T>(
    val page: Int,
    val hasNextPage: Boolean,
    val items: List<T>
)
