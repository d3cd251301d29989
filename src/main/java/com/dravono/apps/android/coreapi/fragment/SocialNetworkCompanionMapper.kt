/*
 * Adapts PublicUser.SocialNetwork's companion invoke to the ResponseFieldMapper interface by
 * passing the reader straight through.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SocialNetworkCompanionMapper : ResponseFieldMapper<PublicUser.SocialNetwork> {
  override fun map(responseReader: ResponseReader): PublicUser.SocialNetwork =
      PublicUser.SocialNetwork.invoke(responseReader)
}
