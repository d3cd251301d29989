package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton, so one shared instance can be passed wherever a function from ResponseReader.ListItemReader to Node2
 * is expected.
 */
internal object ExhibitorMembersNodesReader : (ResponseReader.ListItemReader) -> ExhibitorQuery.Node2 {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ExhibitorQuery.Node2 =
      reader.readObject<ExhibitorQuery.Node2> {
        ExhibitorQuery.Node2.invoke(it)
      }
}
