/*
 * Writes a nullable channel-user list into an Apollo list writer, one object per element, via each
 * element's marshaller().
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ChannelUsersWriter : Function2<List<MessageFragment.ChannelUser>?, ListItemWriter, Unit> {
  override fun invoke(channel_users: List<MessageFragment.ChannelUser>?, listItemWriter: ListItemWriter) {
    // Null input is skipped by the safe call, so no items are written.
    channel_users?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
