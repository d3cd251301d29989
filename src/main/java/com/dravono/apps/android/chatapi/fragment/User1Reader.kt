package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object form of User1.invoke; holds no state, shared freely.
 */
internal object User1Reader : (o) -> MessageFragment.User1 {
  override fun invoke(reader: o): MessageFragment.User1 = MessageFragment.User1.invoke(reader)
}
