/*
 * Implements ResponseFieldMapper for UserInfo, passing the given ResponseReader unchanged to the
 * UserInfo companion's invoke and returning a non-null UserInfo.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQueryUserInfoCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.UserInfo> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.UserInfo =
      EventPersonQuery.UserInfo.invoke(responseReader)
}
