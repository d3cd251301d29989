package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; any change to File parsing belongs in File.invoke.
 */
class FileMapper: ResponseFieldMapper<MessageFragment.File> {
  override fun map(responseReader: ResponseReader): MessageFragment.File =
      MessageFragment.File.invoke(responseReader)
}
