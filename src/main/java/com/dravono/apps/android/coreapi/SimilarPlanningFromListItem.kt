package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SimilarPlanningFromListItem :
    Lambda<ProgramQuery.SimilarPlanning>(1), Function1<ResponseReader.ListItemReader, ProgramQuery.SimilarPlanning> {
    /**
     * List items go through reader.readObject with SimilarPlanningFromResponseReader, the same parser used
     * for a single object.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.SimilarPlanning =
        reader.readObject(SimilarPlanningFromResponseReader)
}
