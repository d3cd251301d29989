/*
 * Exposes VideoCallRoom.invoke as a plain function value, usable wherever a reader lambda is
 * expected.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VideoCallRoomReader : (ResponseReader) -> MessageFragment.VideoCallRoom {
  override fun invoke(reader: ResponseReader): MessageFragment.VideoCallRoom = MessageFragment.VideoCallRoom.invoke(reader)
}
