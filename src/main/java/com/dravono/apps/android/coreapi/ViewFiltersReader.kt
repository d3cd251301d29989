package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless; called once for each element of the filters list.
 */
object ViewFiltersReader : (ResponseReader.ListItemReader) -> PeopleListQuery.Filter {
  // Reads one list item as an object.
  override fun invoke(reader: ResponseReader.ListItemReader): PeopleListQuery.Filter =
      reader.readObject { PeopleListQuery.Filter.invoke(it) }
}
