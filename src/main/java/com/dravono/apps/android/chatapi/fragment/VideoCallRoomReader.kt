package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object form of VideoCallRoom.invoke; holds no state, shared freely.
 */
internal object VideoCallRoomReader : (o) -> MessageFragment.VideoCallRoom {
  override fun invoke(reader: o): MessageFragment.VideoCallRoom = MessageFragment.VideoCallRoom.invoke(reader)
}
