package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.p

internal object LinkedExhibitorListMarshaller : Function2<List<ExhibitorData.LinkedExhibitor>?, p.b, Unit> {
  override fun invoke(value: List<ExhibitorData.LinkedExhibitor>?, listItemWriter: p.b) {
    // A null list writes nothing; each item writes through its own marshaller.
    value?.forEach { listItemWriter.c(it.marshaller()) }
  }
}
