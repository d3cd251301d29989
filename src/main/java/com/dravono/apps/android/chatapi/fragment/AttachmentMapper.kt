package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; any change to Attachment parsing belongs in Attachment.invoke.
 */
class AttachmentMapper: ResponseFieldMapper<MessageFragment.Attachment> {
  override fun map(responseReader: ResponseReader): MessageFragment.Attachment =
      MessageFragment.Attachment.invoke(responseReader)
}
