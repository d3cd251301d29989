/*
 * Exposes MessageFragment.VideoCallRoom.invoke through Apollo's ResponseFieldMapper interface, so
 * callers holding a mapper parse the room by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VideoCallRoomMapper : ResponseFieldMapper<MessageFragment.VideoCallRoom> {
  override fun map(responseReader: ResponseReader): MessageFragment.VideoCallRoom =
      MessageFragment.VideoCallRoom.invoke(responseReader)
}
