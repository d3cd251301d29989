/*
 * Wraps MessageLinkFragment.invoke, a top-level fragment rather than a MessageFragment member, as
 * a reader function.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MessageLinkFragmentReader : (ResponseReader) -> MessageLinkFragment {
  override fun invoke(reader: ResponseReader): MessageLinkFragment = MessageLinkFragment.invoke(reader)
}
