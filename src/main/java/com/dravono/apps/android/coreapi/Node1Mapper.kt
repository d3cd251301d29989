package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Node1 is also the element type of PastNodesReader and PastNodesWriter.
 */
class Node1Mapper : m<GeneralInfoQuery.Node1> {
  override fun map(responseReader: o): GeneralInfoQuery.Node1 = GeneralInfoQuery.Node1.invoke(responseReader)
}
