/*
 * Implements ResponseFieldMapper for the nested PublicUser.SocialNetwork.Fragments type by passing
 * the reader unchanged to its companion invoke.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SocialNetworkFragmentsCompanionMapper : ResponseFieldMapper<PublicUser.SocialNetwork.Fragments> {
  override fun map(responseReader: ResponseReader): PublicUser.SocialNetwork.Fragments =
      PublicUser.SocialNetwork.Fragments.invoke(responseReader)
}
