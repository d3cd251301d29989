package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; parsing stays in ChannelUser1.invoke, kept separate from ChannelUser.
 */
class ChannelUser1Mapper: m<MessageFragment.ChannelUser1> {
  override fun map(responseReader: o): MessageFragment.ChannelUser1 =
      MessageFragment.ChannelUser1.invoke(responseReader)
}
