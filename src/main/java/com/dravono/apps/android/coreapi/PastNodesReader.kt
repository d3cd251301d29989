package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Takes o.b rather than o and leaves the actual read to PastNodesNodeReader.
 */
internal object PastNodesReader : Function1<o.b, GeneralInfoQuery.Node1> {
  override fun invoke(reader: o.b): GeneralInfoQuery.Node1 = reader.d(PastNodesNodeReader)
}
