package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Node
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class NodeMapper : m {
  /**
   * The result is typed Any; callers must cast to MyConnectionsQuery.Node.
   */
  public override fun map(responseReader: o): Any = Node(responseReader)
}
