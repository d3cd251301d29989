/*
 * Parses a VideoCallRoom from a ResponseReader by delegating to VideoCallRoom.invoke, packaged as
 * a Function1 object.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VideoCallRoomFragmentReader : Function1<ResponseReader, VideoCallRoom> {
  override fun invoke(reader: ResponseReader): VideoCallRoom = VideoCallRoom.invoke(reader)
}
