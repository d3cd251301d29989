package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Delegates to Node.Fragments.invoke and holds no reading logic of its own.
 */
class NodeFragmentsMapper : m<GeneralInfoQuery.Node.Fragments> {
  override fun map(responseReader: o): GeneralInfoQuery.Node.Fragments = GeneralInfoQuery.Node.Fragments.invoke(responseReader)
}
