/*
 * Implements ResponseFieldMapper for the nested SocialNetwork.Fragments type, passing the given
 * ResponseReader unchanged to its companion invoke and returning the built value.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQuerySocialNetworkFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.SocialNetwork.Fragments> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.SocialNetwork.Fragments =
      EventPersonQuery.SocialNetwork.Fragments.invoke(responseReader)
}
