package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ExhibitorsListQueryVariablesMarshaller(private val query: ExhibitorsListQuery) : InputFieldMarshaller {

    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("viewId", CustomType.ID, query.viewId)

        // search is written only when query.search.defined is true; otherwise the key is left out
        // entirely, which differs from sending an explicit null.
        if (query.search.defined) {
            writer.writeString("search", query.search.value)
        }

        writer.writeCustom("eventId", CustomType.ID, query.eventId)

        if (query.cursor.defined) {
            writer.writeObject("cursor", query.cursor.value?.marshaller())
        }

        if (query.filters.defined) {
            // When filters.defined is true but the list is null, the key is still written, with a null
            // value.
            val _filters = query.filters.value
            writer.writeList("filters",
                if (_filters != null) {
                    ExhibitorsListQueryFiltersListWriter(
                        _filters
                    )
                } else {
                    null
                })
        }

        // includeFilters has no flag check, so it is written on every call.
        writer.writeBoolean("includeFilters", query.includeFilters)
    }
}
