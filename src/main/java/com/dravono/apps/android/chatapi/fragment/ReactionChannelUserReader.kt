package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps MessageFragment.ChannelUser.invoke as a Function1 object, so a ChannelUser can be parsed
 * from a ResponseReader wherever a reader function is expected.
 */
internal object ReactionChannelUserReader : Function1<ResponseReader, MessageFragment.ChannelUser> {
  override fun invoke(reader: ResponseReader): MessageFragment.ChannelUser = MessageFragment.ChannelUser.invoke(reader)
}
