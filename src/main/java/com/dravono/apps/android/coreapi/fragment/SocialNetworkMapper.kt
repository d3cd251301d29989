/*
 * Exposes ExhibitorData.SocialNetwork.invoke as an Apollo ResponseFieldMapper; instances hold no
 * state, and map only delegates.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SocialNetworkMapper : ResponseFieldMapper<ExhibitorData.SocialNetwork> {
  override fun map(responseReader: ResponseReader): ExhibitorData.SocialNetwork = ExhibitorData.SocialNetwork.invoke(responseReader)
}
