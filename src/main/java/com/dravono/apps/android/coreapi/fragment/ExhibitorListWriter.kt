package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import net.pelvevik.androidcolocator.c4.p

internal object ExhibitorListWriter : Lambda<Unit>(2), Function2<List<PublicUser.ExhibitorList?>?, p.b, Unit> {
  override fun invoke(list: List<PublicUser.ExhibitorList?>?, listItemWriter: p.b) {
    // A null list writes nothing, and a null entry passes null instead of a marshaller.
    list?.forEach { value ->
      listItemWriter.c(value?.marshaller())
    }
  }
}
