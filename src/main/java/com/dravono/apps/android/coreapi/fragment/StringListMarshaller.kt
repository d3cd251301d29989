package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.p

internal object StringListMarshaller : Function2<List<String?>?, p.b, Unit> {
  override fun invoke(value: List<String?>?, listItemWriter: p.b) {
    // A null list writes nothing; null items are passed on unchanged, in order.
    value?.forEach { listItemWriter.b(it) }
  }
}
