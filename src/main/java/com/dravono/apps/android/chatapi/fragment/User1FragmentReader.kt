package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Builds a UserFragment, the same type and call as UserFragmentReader.
 */
internal object User1FragmentReader : Function1<ResponseReader, UserFragment> {
  override fun invoke(reader: ResponseReader): UserFragment = UserFragment.invoke(reader)
}
