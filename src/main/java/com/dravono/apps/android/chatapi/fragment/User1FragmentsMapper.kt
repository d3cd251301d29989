/*
 * Exposes MessageFragment.User1.Fragments.invoke through Apollo's ResponseFieldMapper interface,
 * so a mapper holder builds that Fragments value by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User1FragmentsMapper : ResponseFieldMapper<MessageFragment.User1.Fragments> {
  override fun map(responseReader: ResponseReader): MessageFragment.User1.Fragments =
      MessageFragment.User1.Fragments.invoke(responseReader)
}
