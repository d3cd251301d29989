package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Wraps MessageFragment.Position.invoke as a Function1 value; it holds no state.
 */
internal object MentionPositionReader : Function1<ResponseReader, MessageFragment.Position> {
  override fun invoke(reader: ResponseReader): MessageFragment.Position = MessageFragment.Position.invoke(reader)
}
