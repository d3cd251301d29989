package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.p

internal object PhoneNumberListMarshaller : Function2<List<ExhibitorData.PhoneNumber>?, p.b, Unit> {
  override fun invoke(value: List<ExhibitorData.PhoneNumber>?, listItemWriter: p.b) {
    // A null list writes nothing; each item writes through its own marshaller.
    value?.forEach { listItemWriter.c(it.marshaller()) }
  }
}
