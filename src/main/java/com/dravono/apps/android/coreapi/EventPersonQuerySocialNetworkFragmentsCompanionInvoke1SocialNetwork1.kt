package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.SocialNetwork
import com.apollographql.apollo.api.internal.ResponseReader as o

internal object EventPersonQuerySocialNetworkFragmentsCompanionInvoke1SocialNetwork1 : Function1<o, SocialNetwork> {
  /**
   * Builds the shared fragment SocialNetwork, not the query's nested SocialNetwork type.
   */
  override fun invoke(reader: o): SocialNetwork = SocialNetwork.invoke(reader)
}
