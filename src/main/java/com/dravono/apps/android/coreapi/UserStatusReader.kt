package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Result is nullable, unlike SponsorsByCategoryItemReader, so null passes straight through.
 */
internal object UserStatusReader : Function1<o, EventQuery.UserStatus?> {
  override fun `invoke`(reader: o): EventQuery.UserStatus? =
      EventQuery.UserStatus.invoke(reader)
}
