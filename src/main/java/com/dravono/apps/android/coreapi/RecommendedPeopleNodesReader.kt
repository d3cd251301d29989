package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; called once for each element of the nodes list.
 */
object RecommendedPeopleNodesReader : (o.b) -> PeopleListQuery.Node2 {
  // Reads one list item as an object.
  override fun invoke(reader: o.b): PeopleListQuery.Node2 =
      reader.d { PeopleListQuery.Node2.invoke(it) }
}
