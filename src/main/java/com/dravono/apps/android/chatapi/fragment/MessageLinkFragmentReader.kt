package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Reads the standalone MessageLinkFragment type, not the nested MessageFragment.Link.
 */
internal object MessageLinkFragmentReader : (o) -> MessageLinkFragment {
  override fun invoke(reader: o): MessageLinkFragment = MessageLinkFragment.invoke(reader)
}
