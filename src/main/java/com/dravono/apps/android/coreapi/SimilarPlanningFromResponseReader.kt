/*
 * Parses one SimilarPlanning from a response reader through ProgramQuery.SimilarPlanning.invoke,
 * and SimilarPlanningFromListItem hands it to readObject for each list element.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SimilarPlanningFromResponseReader :
    Lambda<ProgramQuery.SimilarPlanning>(1), Function1<ResponseReader, ProgramQuery.SimilarPlanning> {
    override operator fun invoke(reader: ResponseReader): ProgramQuery.SimilarPlanning =
        ProgramQuery.SimilarPlanning.invoke(reader)
}
