package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

private object ContentsMarshaller : (List<ProgramQuery.View>?, p.b) -> Unit {
  override operator fun invoke(list: List<ProgramQuery.View>?, listItemWriter: p.b) {
    // A null or empty list writes no items; item order follows the list order.
    list?.forEach { value -> listItemWriter.c(value.marshaller()) }
  }
}
