/*
 * Exposes MessageFragment.VideoCallRoom.Fragments.invoke through Apollo's ResponseFieldMapper
 * interface, so a holder of this mapper builds that Fragments value by calling map with a
 * ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VideoCallRoomFragmentsMapper : ResponseFieldMapper<MessageFragment.VideoCallRoom.Fragments> {
  override fun map(responseReader: ResponseReader): MessageFragment.VideoCallRoom.Fragments =
      MessageFragment.VideoCallRoom.Fragments.invoke(responseReader)
}
