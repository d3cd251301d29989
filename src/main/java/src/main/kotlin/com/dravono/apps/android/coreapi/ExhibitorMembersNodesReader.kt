package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless singleton, so one shared instance can be passed wherever a function from o.b to Node2
 * is expected.
 */
internal object ExhibitorMembersNodesReader : (o.b) -> ExhibitorQuery.Node2 {
  override operator fun invoke(reader: o.b): ExhibitorQuery.Node2 =
      reader.d<ExhibitorQuery.Node2> {
        ExhibitorQuery.Node2.invoke(it)
      }
}
