package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1 as l
import kotlin.jvm.internal.Lambda as k

/**
 * Single-object reader; parsing rules for members live in ExhibitorQuery.ExhibitorMembers.
 */
internal object DataExhibitorMembersReader : k<ExhibitorQuery.ExhibitorMembers>(1),
    l<ResponseReader, ExhibitorQuery.ExhibitorMembers> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.ExhibitorMembers =
        ExhibitorQuery.ExhibitorMembers.invoke(reader)
}
