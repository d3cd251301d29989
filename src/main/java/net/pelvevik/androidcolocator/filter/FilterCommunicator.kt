package net.pelvevik.androidcolocator.filter

import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Links a list screen with its filter sheet: the list publishes the filters on offer, the result
 * count and its loading state; the sheet publishes the chosen filters, their labels and the search.
 */
class FilterCommunicator {

    /** A search text; isFinal is true once the user is done typing (submit or focus loss). */
    data class Search(val query: String?, val isFinal: Boolean)

    val filtersRelay: BehaviorRelay<List<EventFilter>> = BehaviorRelay.create()
    val selectedFiltersRelay: BehaviorRelay<List<FilterItem>> = BehaviorRelay.create()
    val selectedFiltersLabelsRelay: BehaviorRelay<List<String>> = BehaviorRelay.create()
    val searchRelay: BehaviorRelay<Search> = BehaviorRelay.create()
    val totalCountRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    @get:JvmName("getIsLoadingRelay")
    val isLoadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The chosen filters as query input: one entry per filter with something checked. */
    val selectedFilterInputs: Observable<List<Core_EventFilterInInput>>
        get() = selectedFiltersRelay.map { filters ->
            filters.map { filter -> filter.options.map { it.id } }
                .filter { it.isNotEmpty() }
                .map { Core_EventFilterInInput(it) }
        }
}
