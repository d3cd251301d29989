/*
 * Wraps the Filter factory as a ResponseReader function; ListFiltersReader hands it to readObject
 * to build each filter item.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ListFilterReader : Lambda<ExhibitorsListQuery.Filter>(1), Function1<ResponseReader, ExhibitorsListQuery.Filter> {
    override fun invoke(reader: ResponseReader): ExhibitorsListQuery.Filter {
        return ExhibitorsListQuery.Filter.invoke(reader)
    }
}
