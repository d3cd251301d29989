package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object form, for callers that take a plain (ResponseReader) -> value.
 */
internal object AsExternalMessageAttachmentReader : (ResponseReader) -> MessageFragment.AsExternalMessageAttachment {
  override fun invoke(reader: ResponseReader): MessageFragment.AsExternalMessageAttachment =
      MessageFragment.AsExternalMessageAttachment.invoke(reader)
}
