package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import net.pelvevik.androidcolocator.c4.p

internal object StringListWriter : Lambda<Unit>(2), Function2<List<String?>?, p.b, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: p.b) {
    // A null list writes nothing, and null entries are passed on unchanged, so item positions are
    // kept.
    list?.forEach { value ->
      listItemWriter.b(value)
    }
  }
}
