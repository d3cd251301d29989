package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object SimilarPlanningFromListItem :
    k<ProgramQuery.SimilarPlanning>(1), l<ResponseReader.ListItemReader, ProgramQuery.SimilarPlanning> {
    /**
     * List items go through reader.d with SimilarPlanningFromResponseReader, the same parser used
     * for a single object.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.SimilarPlanning =
        reader.readObject(SimilarPlanningFromResponseReader)
}
