package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionUser
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

class AsCoreConnectionUserMapper : m {
  /**
   * The result is typed Any; callers must cast to AsCore_ConnectionUser.
   */
  public override fun map(responseReader: o): Any =
      AsCore_ConnectionUser(responseReader)
}
