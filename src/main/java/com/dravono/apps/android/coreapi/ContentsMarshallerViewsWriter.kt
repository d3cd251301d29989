package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

/**
 * A null list writes nothing; views are written in list order.
 */
internal object ContentsMarshallerViewsWriter : (List<EventQuery.View>?, p.b) -> Unit {
  public override fun invoke(item: List<EventQuery.View>?, listItemWriter: p.b) {
    item?.forEach { listItemWriter.c(it.marshaller()) }
  }
}
