package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

/**
 * Takes a list item rather than a ResponseReader, and hands ReactionChannelUserReader to it.
 */
internal object ReactionChannelUsersReader : Function1<ListItemReader, MessageFragment.ChannelUser> {
  // Reads each list item as a nested object
  override fun invoke(reader: ListItemReader): MessageFragment.ChannelUser = reader.readObject(ReactionChannelUserReader)
}
