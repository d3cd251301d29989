package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates every read to PublicUser.SocialNetwork.Fragments.invoke and keeps no state of its own.
 */
class SocialNetworkFragmentsCompanionMapper : m<PublicUser.SocialNetwork.Fragments> {
  override fun map(responseReader: o): PublicUser.SocialNetwork.Fragments =
      PublicUser.SocialNetwork.Fragments.invoke(responseReader)
}
