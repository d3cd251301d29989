package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.MyConnectionsQuery.AsCore_ConnectionContact
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object NodeAsCoreConnectionContactReader : k<AsCore_ConnectionContact>(1),
    l<o, AsCore_ConnectionContact> {
  /**
   * Same construction as AsCoreConnectionContactMapper, but the result keeps its
   * AsCore_ConnectionContact type.
   */
  override fun invoke(reader: o): AsCore_ConnectionContact = AsCore_ConnectionContact(reader)
}
