package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object LinkedPlanningFromListItem :
    Lambda<ProgramQuery.LinkedPlanning>(1), Function1<ResponseReader.ListItemReader, ProgramQuery.LinkedPlanning> {
    /**
     * List items go through reader.readObject with LinkedPlanningFromResponseReader, the same parser used
     * for a single object.
     */
    override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.LinkedPlanning =
        reader.readObject(LinkedPlanningFromResponseReader)
}
