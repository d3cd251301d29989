package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper with no logic of its own; parsing stays in AsExternalMessageAttachment.invoke.
 */
class AsExternalMessageAttachmentMapper: ResponseFieldMapper<MessageFragment.AsExternalMessageAttachment> {
  override fun map(responseReader: ResponseReader): MessageFragment.AsExternalMessageAttachment =
      MessageFragment.AsExternalMessageAttachment.invoke(responseReader)
}
