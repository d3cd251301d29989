package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads the fragments of a user info entry from a response. */
class UserInfoFragmentMapper : ResponseFieldMapper<EventPersonQuery.UserInfo.Fragments> {
  /**
   * Reading is delegated entirely to Fragments.invoke with the same reader.
   */
  override fun map(responseReader: ResponseReader): EventPersonQuery.UserInfo.Fragments =
    EventPersonQuery.UserInfo.Fragments.invoke(responseReader)
}
