/*
 * Singleton one-argument function building ExhibitorQuery.ExhibitorMembers by forwarding the
 * reader to ExhibitorMembers.invoke, the same call ExhibitorMembersMapper makes.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataExhibitorMembersReader : Lambda<ExhibitorQuery.ExhibitorMembers>(1),
    Function1<ResponseReader, ExhibitorQuery.ExhibitorMembers> {
    override fun invoke(reader: ResponseReader): ExhibitorQuery.ExhibitorMembers =
        ExhibitorQuery.ExhibitorMembers.invoke(reader)
}
