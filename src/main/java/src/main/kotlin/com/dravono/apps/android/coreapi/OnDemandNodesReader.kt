package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Same shape as the exhibitor members reader, but it builds Node1 instead of Node2.
 */
internal object OnDemandNodesReader : (o.b) -> ExhibitorQuery.Node1 {
  override operator fun invoke(reader: o.b): ExhibitorQuery.Node1 =
      reader.d<ExhibitorQuery.Node1> {
        ExhibitorQuery.Node1.invoke(it)
      }
}
