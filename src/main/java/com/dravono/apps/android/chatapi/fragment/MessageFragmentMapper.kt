package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Top-level adapter to m; builds a whole MessageFragment through MessageFragment.invoke.
 */
class MessageFragmentMapper: m<MessageFragment> {
  override fun map(responseReader: o): MessageFragment = MessageFragment.invoke(responseReader)
}
