package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

internal object LinkedPlanningFromListItem :
    k<ProgramQuery.LinkedPlanning>(1), l<ResponseReader.ListItemReader, ProgramQuery.LinkedPlanning> {
    /**
     * List items go through reader.d with LinkedPlanningFromResponseReader, the same parser used
     * for a single object.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.LinkedPlanning =
        reader.readObject(LinkedPlanningFromResponseReader)
}
