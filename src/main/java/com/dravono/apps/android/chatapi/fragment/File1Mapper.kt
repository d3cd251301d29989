package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; parsing stays in File1.invoke, kept separate from File.
 */
class File1Mapper: m<MessageFragment.File1> {
  override fun map(responseReader: o): MessageFragment.File1 =
      MessageFragment.File1.invoke(responseReader)
}
