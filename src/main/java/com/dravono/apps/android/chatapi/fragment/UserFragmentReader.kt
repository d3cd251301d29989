package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Wraps UserFragment.invoke as a Function1 value; it holds no state.
 */
internal object UserFragmentReader : Function1<ResponseReader, UserFragment> {
  override fun invoke(reader: ResponseReader): UserFragment = UserFragment.invoke(reader)
}
