package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapter to m for Link.Fragments; parsing stays in Fragments.invoke.
 */
class LinkFragmentsMapper: m<MessageFragment.Link.Fragments> {
  override fun map(responseReader: o): MessageFragment.Link.Fragments =
      MessageFragment.Link.Fragments.invoke(responseReader)
}
