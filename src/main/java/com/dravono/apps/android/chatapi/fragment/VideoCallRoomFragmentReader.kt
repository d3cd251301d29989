package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Builds the top-level VideoCallRoom, not the nested MessageFragment.VideoCallRoom.
 */
internal object VideoCallRoomFragmentReader : Function1<ResponseReader, VideoCallRoom> {
  override fun invoke(reader: ResponseReader): VideoCallRoom = VideoCallRoom.invoke(reader)
}
