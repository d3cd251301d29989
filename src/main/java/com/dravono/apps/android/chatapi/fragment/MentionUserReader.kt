package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Wraps MessageFragment.User.invoke as a Function1 value; it holds no state.
 */
internal object MentionUserReader : Function1<ResponseReader, MessageFragment.User> {
  override fun invoke(reader: ResponseReader): MessageFragment.User = MessageFragment.User.invoke(reader)
}
