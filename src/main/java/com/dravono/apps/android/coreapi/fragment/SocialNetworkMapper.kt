package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; the result comes straight from ExhibitorData.SocialNetwork.invoke.
 */
class SocialNetworkMapper : m<ExhibitorData.SocialNetwork> {
  override fun map(responseReader: o): ExhibitorData.SocialNetwork = ExhibitorData.SocialNetwork.invoke(responseReader)
}
