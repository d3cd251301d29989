package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates every read to PublicUser.SocialNetwork.invoke and keeps no state of its own.
 */
class SocialNetworkCompanionMapper : m<PublicUser.SocialNetwork> {
  override fun map(responseReader: o): PublicUser.SocialNetwork =
      PublicUser.SocialNetwork.invoke(responseReader)
}
