package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless: all parsing is delegated to MessageFragment.VideoCallRoom.invoke, nested type.
 */
class VideoCallRoomMapper : ResponseMapper<MessageFragment.VideoCallRoom> {
  override fun map(responseReader: ResponseReader): MessageFragment.VideoCallRoom =
      MessageFragment.VideoCallRoom.invoke(responseReader)
}
