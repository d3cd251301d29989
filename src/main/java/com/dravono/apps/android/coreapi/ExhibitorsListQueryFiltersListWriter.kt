/*
 * Writes exhibitor list-view filter inputs as an Apollo list variable: write marshals each filter
 * into one object item, keeping list order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldWriter

class ExhibitorsListQueryFiltersListWriter(
    internal val `value`: List<Core_EventExhibitorListViewFilterInput>
) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        this.`value`.forEach { it.let {
            // An empty list writes no items.
            listItemWriter.writeObject(it.marshaller())
        } }
    }
}
