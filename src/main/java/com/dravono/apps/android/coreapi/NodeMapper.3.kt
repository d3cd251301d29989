package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Node, Node1 and Node2 are distinct types, so each one has its own mapper.
 */
class NodeMapper : m<GeneralInfoQuery.Node> {
  override fun map(responseReader: o): GeneralInfoQuery.Node = GeneralInfoQuery.Node.invoke(responseReader)
}
