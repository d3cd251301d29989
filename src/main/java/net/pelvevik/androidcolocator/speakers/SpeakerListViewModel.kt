/*
 * Loads a program's attendees page by page through the inherited paging machinery and turns them
 * into person rows grouped under headers. Each fetch maps the repository's person records into
 * list items. onNextPageStart appends placeholder divider rows while a page loads, and submitItems
 * or onPageError then replace the state so those placeholders disappear. mergeItems rebuilds the
 * whole grouped list from the accumulated items and the newly fetched ones.
 */
package net.pelvevik.androidcolocator.speakers

import com.dravono.apps.android.confex.R
import android.content.Context
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.core.ui.base.list.PagingViewModel
import com.apollographql.apollo.api.Input
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson
import net.pelvevik.androidcolocator.people.DividerItem
import net.pelvevik.androidcolocator.people.Header
import net.pelvevik.androidcolocator.people.PersonListItem
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import io.reactivex.rxjava3.core.Observable
import net.pelvevik.androidcolocator.paging.SimplePagingViewState
import net.pelvevik.androidcolocator.ui.PersonMappers
import net.pelvevik.androidcolocator.logging.Logger

class SpeakerListViewModel(private val context: Context) : PagingViewModel<PersonListItem, SimplePagingViewState<PersonListItem>>() {

    /**
     * Starting state returned by getInitialState: no items, the flag false and no error message.
     */
    private val listState = SimplePagingViewState<PersonListItem>(
        emptyList(), false, null
    )

    /**
     * Must be assigned before the first page is requested, since getNextPageObservable reads it
     * and reading an unassigned lateinit property throws.
     */
    lateinit var programId: String

    override fun getNextPageObservable(): Observable<CursorPaginatedResponse<PersonListItem>> {
        // The inherited pageKey becomes the optional cursor for this request.
        val cursorInput: Core_CursorPaginationInput = Core_CursorPaginationInput(Input.optional(pageKey))
        return eventsRepository
            .getProgramAttendeesPage(programId, cursorInput)
            .map(::mapPersons)
    }

    private fun mapPersons(response: CursorPaginatedResponse<BasicEventPersonInfo>): CursorPaginatedResponse<PersonListItem> {
        // Paging metadata is copied through unchanged; only the items are converted, one mapped
        // item per attendee.
        return CursorPaginatedResponse(response.hasNextPage, response.hasPreviousPage, response.startCursor, response.endCursor, response.totalCount, response.unseenCount, response.items.map {
            PersonMappers.toEventPerson(
                it
            )
        })
    }

    override fun onNextPageStart() {
        super.onNextPageStart()
        var newList = state.items
        // Add loading indicator items
        if (newList.lastOrNull() !is DividerItem) {
            newList = newList + List(if (isRefreshing) 7 else 1) { DividerItem.INSTANCE }
        }
        postState(
            SimplePagingViewState(
                newList,
                isRefreshing, null
            ), null
        )
    }

    override fun submitItems(items: List<PersonListItem>) {
        // Remove loading indicator items
        postState(
            SimplePagingViewState(
                items, false, null
            ), null
        )
    }

    override fun onPageError(throwable: Throwable) {
        Logger.d(
            throwable,
            "Error fetching attendees next page"
        )
        val errorMessage: String? =
            exceptionHandler.messageFor(throwable)
        // Placeholders are dropped so a failed page leaves only real rows, with the handler's
        // message, which may be null, as the error.
        val itemsWithoutLoadingIndicator =
            state.items.filter { it !is DividerItem }
        postState(
            SimplePagingViewState(
                itemsWithoutLoadingIndicator,
                false,
                errorMessage
            ), null
        )
    }

    override fun onItemsInserted(position: Int, itemCount: Int) {
        // No-op
    }

    override fun getInitialState(): SimplePagingViewState<PersonListItem> {
        return listState
    }

    override fun mergeItems(
        allItems: List<PersonListItem>,
        newItems: List<PersonListItem>
    ): List<PersonListItem> {

        // Only SimpleEventPerson items survive, so old headers and dividers in allItems are
        // discarded and headers are rebuilt on every merge; duplicates keep their first occurrence
        // by id, and groups follow the order in which each type first appears.
        val list: List<List<PersonListItem>> = (allItems.asSequence() + newItems)
            .filterIsInstance<SimpleEventPerson>()
            .distinctBy { it.id }
            .groupBy { it.type }
            .map { (title, items) ->
                val group = mutableListOf<PersonListItem>()
                // A null type falls back to the generic speakers title.
                group.add(
                    Header(
                        title
                            ?: context
                                .getString(R.string.common_speakers)
                    )
                )
                group.addAll(items)
                group
            }

        val flatList: List<PersonListItem> =
            list.flatten()
        val count: Int =
            flatList.count { it is Header }
        // A single group's header adds nothing, so it is removed: types [A, A, B] give Header A,
        // two people, Header B, one person, while [null, null] give just the two people.
        val removeEverything: Boolean = count == 1
        return if (removeEverything) flatList.filter { it !is Header }
        else flatList
    }
}
