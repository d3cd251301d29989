package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object form of File1.invoke; kept separate from FileReader.
 */
internal object File1Reader : (o) -> MessageFragment.File1 {
  override fun invoke(reader: o): MessageFragment.File1 = MessageFragment.File1.invoke(reader)
}
