package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.UserInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/** Reads a user info fragment with the given reader. */
internal object UserInfoReader : Function1<o, UserInfo> {
  /**
   * Lets UserInfo reading be passed as a one-argument function.
   */
  override fun invoke(reader: o): UserInfo = UserInfo.invoke(reader)
}
