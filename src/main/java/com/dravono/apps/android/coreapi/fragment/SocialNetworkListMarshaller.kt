package com.dravono.apps.android.coreapi.fragment

import net.pelvevik.androidcolocator.c4.p

internal object SocialNetworkListMarshaller : Function2<List<ExhibitorData.SocialNetwork>?, p.b, Unit> {
  override fun invoke(value: List<ExhibitorData.SocialNetwork>?, listItemWriter: p.b) {
    // A null list writes nothing; each item writes through its own marshaller.
    value?.forEach { listItemWriter.c(it.marshaller()) }
  }
}
