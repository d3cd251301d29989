package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.Position.invoke.
 */
class PositionMapper : ResponseMapper<MessageFragment.Position> {
  override fun map(responseReader: ResponseReader): MessageFragment.Position = MessageFragment.Position.invoke(responseReader)
}
