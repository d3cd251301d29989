package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object form, for callers that take a plain (o) -> value.
 */
internal object AsExternalMessageAttachmentReader : (o) -> MessageFragment.AsExternalMessageAttachment {
  override fun invoke(reader: o): MessageFragment.AsExternalMessageAttachment =
      MessageFragment.AsExternalMessageAttachment.invoke(reader)
}
