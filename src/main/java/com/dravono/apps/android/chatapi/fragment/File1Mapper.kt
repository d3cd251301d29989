package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter to ResponseFieldMapper; parsing stays in File1.invoke, kept separate from File.
 */
class File1Mapper: ResponseFieldMapper<MessageFragment.File1> {
  override fun map(responseReader: ResponseReader): MessageFragment.File1 =
      MessageFragment.File1.invoke(responseReader)
}
