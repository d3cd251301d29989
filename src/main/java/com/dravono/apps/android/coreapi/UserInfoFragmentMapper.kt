package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/** Reads the fragments of a user info entry from a response. */
class UserInfoFragmentMapper : m<EventPersonQuery.UserInfo.Fragments> {
  /**
   * Reading is delegated entirely to Fragments.invoke with the same reader.
   */
  override fun map(responseReader: o): EventPersonQuery.UserInfo.Fragments =
    EventPersonQuery.UserInfo.Fragments.invoke(responseReader)
}
