package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m for File1.Fragments; parsing stays in Fragments.invoke.
 */
class File1FragmentsMapper: m<MessageFragment.File1.Fragments> {
  override fun map(responseReader: o): MessageFragment.File1.Fragments =
      MessageFragment.File1.Fragments.invoke(responseReader)
}
