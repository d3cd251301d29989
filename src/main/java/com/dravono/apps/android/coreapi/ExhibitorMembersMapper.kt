package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Same target as DataExhibitorMembersReader; both defer to ExhibitorMembers' invoke.
 */
class ExhibitorMembersMapper : m<ExhibitorQuery.ExhibitorMembers> {
  override fun map(reader: o): ExhibitorQuery.ExhibitorMembers =
      ExhibitorQuery.ExhibitorMembers.invoke(reader)
}
