package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m; any change to File parsing belongs in File.invoke.
 */
class FileMapper: m<MessageFragment.File> {
  override fun map(responseReader: o): MessageFragment.File =
      MessageFragment.File.invoke(responseReader)
}
