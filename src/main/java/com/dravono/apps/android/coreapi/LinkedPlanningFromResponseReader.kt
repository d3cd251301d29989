/*
 * Parses one LinkedPlanning from an Apollo response reader by handing the reader to
 * ProgramQuery.LinkedPlanning.invoke, and LinkedPlanningFromListItem reuses it for list items.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object LinkedPlanningFromResponseReader :
    Lambda<ProgramQuery.LinkedPlanning>(1), Function1<ResponseReader, ProgramQuery.LinkedPlanning> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.LinkedPlanning =
        ProgramQuery.LinkedPlanning.invoke(reader)
}
