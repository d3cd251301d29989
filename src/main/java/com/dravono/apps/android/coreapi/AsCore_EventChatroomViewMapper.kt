package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless; all parsing happens in ProgramQuery.AsCore_EventChatroomView.invoke, so one instance
 * can be shared.
 */
class AsCore_EventChatroomViewMapper : m<ProgramQuery.AsCore_EventChatroomView> {
  override fun map(responseReader: o): ProgramQuery.AsCore_EventChatroomView =
      ProgramQuery.AsCore_EventChatroomView.invoke(responseReader)
}
