/*
 * Exposes ChannelUser1.invoke as a function value, passable wherever a reader lambda is expected.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChannelUser1Reader : (ResponseReader) -> MessageFragment.ChannelUser1 {
  override fun invoke(reader: ResponseReader): MessageFragment.ChannelUser1 = MessageFragment.ChannelUser1.invoke(reader)
}
