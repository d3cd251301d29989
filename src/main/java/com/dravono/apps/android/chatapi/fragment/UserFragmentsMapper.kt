/*
 * Exposes MessageFragment.User.Fragments.invoke through Apollo's ResponseFieldMapper interface, so
 * a mapper holder builds that Fragments value by calling map with a ResponseReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserFragmentsMapper : ResponseFieldMapper<MessageFragment.User.Fragments> {
  override fun map(responseReader: ResponseReader): MessageFragment.User.Fragments =
      MessageFragment.User.Fragments.invoke(responseReader)
}
