package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

internal object EventPersonQueryUserInfoCompanionInvoke1PendingRequests1 : Function1<o.b,
    EventPersonQuery.PendingRequest?> {
  /**
   * The lambda's reader, an o, shadows the outer o.b and is what the element mapper receives.
   */
  override fun invoke(reader: o.b): EventPersonQuery.PendingRequest? =
      reader.d<EventPersonQuery.PendingRequest> { reader ->
    EventPersonQueryUserInfoCompanionInvoke1PendingRequests11.invoke(reader)
  }
}
