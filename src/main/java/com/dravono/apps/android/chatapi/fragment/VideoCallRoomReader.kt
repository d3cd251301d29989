package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Function object form of VideoCallRoom.invoke; holds no state, shared freely.
 */
internal object VideoCallRoomReader : (o) -> MessageFragment.VideoCallRoom {
  override fun invoke(reader: o): MessageFragment.VideoCallRoom = MessageFragment.VideoCallRoom.invoke(reader)
}
