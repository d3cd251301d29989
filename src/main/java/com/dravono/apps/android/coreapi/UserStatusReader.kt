/*
 * Function object that hands a response reader to EventQuery.UserStatus.invoke and returns its
 * result, typed as nullable.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserStatusReader : Function1<ResponseReader, EventQuery.UserStatus?> {
  override fun `invoke`(reader: ResponseReader): EventQuery.UserStatus? =
      EventQuery.UserStatus.invoke(reader)
}
