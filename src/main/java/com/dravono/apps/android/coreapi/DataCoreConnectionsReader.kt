package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Core_connections
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object DataCoreConnectionsReader : k<Core_connections>(1),
    l<o, Core_connections> {
  /**
   * Same construction as CoreConnectionsMapper, but typed as Core_connections instead of Any.
   */
  override fun invoke(reader: o): Core_connections = Core_connections(reader)
}
