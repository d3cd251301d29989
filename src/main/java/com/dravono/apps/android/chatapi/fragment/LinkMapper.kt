package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; any change to Link parsing belongs in Link.invoke.
 */
class LinkMapper: m<MessageFragment.Link> {
  override fun map(responseReader: o): MessageFragment.Link =
      MessageFragment.Link.invoke(responseReader)
}
