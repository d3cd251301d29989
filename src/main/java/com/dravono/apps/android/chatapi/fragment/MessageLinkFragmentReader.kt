package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads the standalone MessageLinkFragment type, not the nested MessageFragment.Link.
 */
internal object MessageLinkFragmentReader : (o) -> MessageLinkFragment {
  override fun invoke(reader: o): MessageLinkFragment = MessageLinkFragment.invoke(reader)
}
