package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; any change to Attachment parsing belongs in Attachment.invoke.
 */
class AttachmentMapper: m<MessageFragment.Attachment> {
  override fun map(responseReader: o): MessageFragment.Attachment =
      MessageFragment.Attachment.invoke(responseReader)
}
