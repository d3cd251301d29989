package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser.Fragments
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class AsCoreConnectionUserFragmentsMapper : m {
  /**
   * Builds AsCore_ConnectionUser.Fragments, not the user itself; the result is typed Any.
   */
  public override fun map(responseReader: o): Any = Fragments(responseReader)
}
