package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.UserInfo
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a user info fragment with the given reader. */
internal object UserInfoReader : Function1<ResponseReader, UserInfo> {
  /**
   * Lets UserInfo reading be passed as a one-argument function.
   */
  override fun invoke(reader: ResponseReader): UserInfo = UserInfo.invoke(reader)
}
