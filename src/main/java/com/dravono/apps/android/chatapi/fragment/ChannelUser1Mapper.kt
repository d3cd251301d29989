package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; parsing stays in ChannelUser1.invoke, kept separate from ChannelUser.
 */
class ChannelUser1Mapper: ResponseFieldMapper<MessageFragment.ChannelUser1> {
  override fun map(responseReader: ResponseReader): MessageFragment.ChannelUser1 =
      MessageFragment.ChannelUser1.invoke(responseReader)
}
