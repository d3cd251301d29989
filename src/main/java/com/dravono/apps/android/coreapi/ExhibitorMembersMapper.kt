/*
 * Mapper form of DataExhibitorMembersReader: map forwards the reader to ExhibitorMembers.invoke,
 * so both paths build the object identically.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExhibitorMembersMapper : ResponseFieldMapper<ExhibitorQuery.ExhibitorMembers> {
  override fun map(reader: ResponseReader): ExhibitorQuery.ExhibitorMembers =
      ExhibitorQuery.ExhibitorMembers.invoke(reader)
}
