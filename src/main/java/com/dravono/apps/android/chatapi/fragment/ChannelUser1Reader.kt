package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object form of ChannelUser1.invoke; holds no state, shared freely.
 */
internal object ChannelUser1Reader : (o) -> MessageFragment.ChannelUser1 {
  override fun invoke(reader: o): MessageFragment.ChannelUser1 = MessageFragment.ChannelUser1.invoke(reader)
}
