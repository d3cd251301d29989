package net.pelvevik.androidcolocator.pagination

/**
 * One page of a cursor-paginated list: the items, the cursors around them, whether more pages
 * follow either way, the total count and, for request lists, how many are unseen.
 */
data class CursorPaginatedResponse<T>(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
    val totalCount: Int,
    val unseenCount: Int?,
    val items: List<T>
) {
    /** This page followed by the next one: its items appended, its cursor and flags taken. */
    fun mergeWithNext(next: CursorPaginatedResponse<T>): CursorPaginatedResponse<T> = copy(
        hasNextPage = next.hasNextPage,
        endCursor = next.endCursor,
        totalCount = maxOf(totalCount, next.totalCount),
        items = items + next.items
    )

    /** The same page with each item mapped; items mapped to null are left out. */
    fun <R : Any> mapItems(transform: (T) -> R?): CursorPaginatedResponse<R> = CursorPaginatedResponse(
        hasNextPage, hasPreviousPage, startCursor, endCursor, totalCount, unseenCount, items.mapNotNull(transform)
    )

    companion object {
        @JvmStatic
        fun <T> empty(): CursorPaginatedResponse<T> = CursorPaginatedResponse(false, false, null, null, 0, null, emptyList())
    }
}
