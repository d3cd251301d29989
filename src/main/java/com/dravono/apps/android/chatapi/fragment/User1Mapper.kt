package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.User1.invoke.
 */
class User1Mapper : ResponseMapper<MessageFragment.User1> {
  override fun map(responseReader: ResponseReader): MessageFragment.User1 = MessageFragment.User1.invoke(responseReader)
}
