/*
 * Function object over EventQuery.SponsorsByCategory.invoke; SponsorsByCategoryListReader passes
 * it to readObject to build each list element.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object SponsorsByCategoryItemReader : Function1<ResponseReader, EventQuery.SponsorsByCategory
        > {
    override fun `invoke`(reader: ResponseReader): EventQuery.SponsorsByCategory =
        EventQuery.SponsorsByCategory.invoke(reader)
}
