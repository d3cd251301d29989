/*
 * Wraps invoke of the fragment-package SocialNetwork, not the nested query type, as a Function1
 * that takes a ResponseReader.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.SocialNetwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object EventPersonQuerySocialNetworkFragmentsCompanionInvoke1SocialNetwork1 : Function1<ResponseReader, SocialNetwork> {
  override fun invoke(reader: ResponseReader): SocialNetwork = SocialNetwork.invoke(reader)
}
