package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact.Fragments
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class AsCoreConnectionContactFragmentsMapper : m {
  /**
   * Builds AsCore_ConnectionContact.Fragments, not the contact itself; the result is typed Any.
   */
  public override fun map(responseReader: o): Any = Fragments(responseReader)
}
