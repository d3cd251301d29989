package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m as ResponseMapper
import net.pelvevik.androidcolocator.c4.o as ResponseReader

/**
 * Stateless: parsing of the VideoCallRoom fragments is delegated to
 * MessageFragment.VideoCallRoom.Fragments.invoke.
 */
class VideoCallRoomFragmentsMapper : ResponseMapper<MessageFragment.VideoCallRoom.Fragments> {
  override fun map(responseReader: ResponseReader): MessageFragment.VideoCallRoom.Fragments =
      MessageFragment.VideoCallRoom.Fragments.invoke(responseReader)
}
