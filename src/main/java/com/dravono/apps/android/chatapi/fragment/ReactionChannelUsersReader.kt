package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o.b as ListItemReader

/**
 * Takes a list item rather than a ResponseReader, and hands ReactionChannelUserReader to it.
 */
internal object ReactionChannelUsersReader : Function1<ListItemReader, MessageFragment.ChannelUser> {
  // Reads each list item as a nested object
  override fun invoke(reader: ListItemReader): MessageFragment.ChannelUser = reader.d(ReactionChannelUserReader)
}
