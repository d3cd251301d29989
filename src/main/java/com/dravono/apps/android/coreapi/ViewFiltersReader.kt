package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; called once for each element of the filters list.
 */
object ViewFiltersReader : (o.b) -> PeopleListQuery.Filter {
  // Reads one list item as an object.
  override fun invoke(reader: o.b): PeopleListQuery.Filter =
      reader.d { PeopleListQuery.Filter.invoke(it) }
}
