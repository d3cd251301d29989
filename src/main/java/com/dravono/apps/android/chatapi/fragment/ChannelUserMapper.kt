package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; ChannelUser fields are read only by ChannelUser.invoke.
 */
class ChannelUserMapper: m<MessageFragment.ChannelUser> {
  override fun map(responseReader: o): MessageFragment.ChannelUser =
      MessageFragment.ChannelUser.invoke(responseReader)
}
