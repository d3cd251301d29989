/*
 * Implements ResponseFieldMapper for SocialNetwork by passing the given ResponseReader unchanged
 * to the SocialNetwork companion's invoke and returning its result.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQuerySocialNetworkCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.SocialNetwork> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.SocialNetwork =
      EventPersonQuery.SocialNetwork.invoke(responseReader)
}
