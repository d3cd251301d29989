package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; ChannelUser fields are read only by ChannelUser.invoke.
 */
class ChannelUserMapper: ResponseFieldMapper<MessageFragment.ChannelUser> {
  override fun map(responseReader: ResponseReader): MessageFragment.ChannelUser =
      MessageFragment.ChannelUser.invoke(responseReader)
}
