package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m with no logic of its own; parsing stays in AsExternalMessageAttachment.invoke.
 */
class AsExternalMessageAttachmentMapper: m<MessageFragment.AsExternalMessageAttachment> {
  override fun map(responseReader: o): MessageFragment.AsExternalMessageAttachment =
      MessageFragment.AsExternalMessageAttachment.invoke(responseReader)
}
