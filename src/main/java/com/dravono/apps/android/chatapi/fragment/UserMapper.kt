package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.User.invoke.
 */
class UserMapper : ResponseMapper<MessageFragment.User> {
  override fun map(responseReader: ResponseReader): MessageFragment.User = MessageFragment.User.invoke(responseReader)
}
