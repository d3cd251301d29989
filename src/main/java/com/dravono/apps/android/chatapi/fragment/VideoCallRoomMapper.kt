package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.VideoCallRoom.invoke, nested type.
 */
class VideoCallRoomMapper : ResponseMapper<MessageFragment.VideoCallRoom> {
  override fun map(responseReader: ResponseReader): MessageFragment.VideoCallRoom =
      MessageFragment.VideoCallRoom.invoke(responseReader)
}
