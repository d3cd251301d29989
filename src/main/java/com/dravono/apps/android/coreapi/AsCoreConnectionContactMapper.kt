package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class AsCoreConnectionContactMapper : m {
  /**
   * Returns Any, so callers lose the AsCore_ConnectionContact type without a cast.
   */
  public override fun map(responseReader: o): Any =
      AsCore_ConnectionContact(responseReader)
}
