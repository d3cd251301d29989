package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object PastNodesWriter : Function2<List<GeneralInfoQuery.Node1?>?, p.b, Unit> {
  override fun invoke(list: List<GeneralInfoQuery.Node1?>?, listItemWriter: p.b): Unit {
    // A null list writes nothing at all, and an empty list writes nothing either.
    if (list != null){
      // Null elements are not skipped, so c still receives null for each of them.
      list.forEach{listItemWriter.c(it?.marshaller())}
    }
  }
}
