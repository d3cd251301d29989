package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton that passes the reader unchanged to BasicEventPersonInfo.invoke.
 */
internal object Node2FragmentsBasicEventPersonInfoReader : (o) -> BasicEventPersonInfo {
  override operator fun invoke(reader: o): BasicEventPersonInfo =
      BasicEventPersonInfo.invoke(
    reader = reader
  )
}
