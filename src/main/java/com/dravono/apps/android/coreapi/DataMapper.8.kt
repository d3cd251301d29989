package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.Data
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class DataMapper : m {
  /**
   * The result is typed Any; callers must cast to MyConnectionsQuery.Data.
   */
  public override fun map(responseReader: o): Any = Data(responseReader)
}
