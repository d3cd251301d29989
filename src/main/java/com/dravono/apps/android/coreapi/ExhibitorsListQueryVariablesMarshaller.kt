package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class ExhibitorsListQueryVariablesMarshaller(private val query: ExhibitorsListQuery) : f {

    @Throws(IOException::class)
    override fun marshal(writer: g) {
        writer.f("viewId", CustomType.ID, query.viewId)

        // search is written only when query.search.b is true; otherwise the key is left out
        // entirely, which differs from sending an explicit null.
        if (query.search.b) {
            writer.g("search", query.search.a as String?)
        }

        writer.f("eventId", CustomType.ID, query.eventId)

        if (query.cursor.b) {
            writer.e("cursor", (query.cursor.a as Core_CursorPaginationInput?)?.marshaller())
        }

        if (query.filters.b) {
            // When filters.b is true but the list is null, the key is still written, with a null
            // value.
            val _filters = query.filters.a as List<Core_EventExhibitorListViewFilterInput>?
            writer.b("filters",
                if (_filters != null) {
                    ExhibitorsListQueryFiltersListWriter(
                        _filters
                    )
                } else {
                    null
                })
        }

        // includeFilters has no flag check, so it is written on every call.
        writer.h("includeFilters", query.includeFilters)
    }
}
