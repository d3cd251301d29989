package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless; called once for each element of the nodes list.
 */
object RecommendedPeopleNodesReader : (ResponseReader.ListItemReader) -> PeopleListQuery.Node2 {
  // Reads one list item as an object.
  override fun invoke(reader: ResponseReader.ListItemReader): PeopleListQuery.Node2 =
      reader.readObject { PeopleListQuery.Node2.invoke(it) }
}
