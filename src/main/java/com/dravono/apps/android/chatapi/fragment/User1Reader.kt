package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Function object form of User1.invoke; holds no state, shared freely.
 */
internal object User1Reader : (o) -> MessageFragment.User1 {
  override fun invoke(reader: o): MessageFragment.User1 = MessageFragment.User1.invoke(reader)
}
