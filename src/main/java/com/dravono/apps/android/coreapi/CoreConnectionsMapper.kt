package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Core_connections
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class CoreConnectionsMapper : m {
  /**
   * The result is typed Any; callers must cast to Core_connections.
   */
  public override fun map(responseReader: o): Any =
      Core_connections(responseReader)
}
