package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to Node1.Fragments.invoke and keeps no state between calls.
 */
class Node1FragmentsMapper : m<GeneralInfoQuery.Node1.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.Node1.Fragments = GeneralInfoQuery.Node1.Fragments.invoke(responseReader)
}
