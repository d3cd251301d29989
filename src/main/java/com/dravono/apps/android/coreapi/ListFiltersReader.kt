/*
 * Reads one item of a filters list: the item is read as an object with ListFilterReader, which in
 * turn calls the Filter factory.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ListFiltersReader : Lambda<ExhibitorsListQuery.Filter>(1), Function1<ResponseReader.ListItemReader, ExhibitorsListQuery.Filter> {
    override fun invoke(reader: ResponseReader.ListItemReader): ExhibitorsListQuery.Filter {
        return reader.readObject(ListFilterReader)
    }
}
