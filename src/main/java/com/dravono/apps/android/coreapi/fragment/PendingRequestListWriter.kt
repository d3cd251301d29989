package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import net.pelvevik.androidcolocator.c4.p

internal object PendingRequestListWriter : Lambda<Unit>(2),
    Function2<List<PublicUser.PendingRequest>?, p.b, Unit> {
  override fun invoke(list: List<PublicUser.PendingRequest>?, listItemWriter: p.b) {
    // Entries are non-null by type, so each one always supplies a marshaller; a null list writes
    // nothing.
    list?.forEach { value ->
      listItemWriter.c(value.marshaller())
    }
  }
}
