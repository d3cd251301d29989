/*
 * Supplies BasicEventPersonInfo parsing as a function value of type (ResponseReader) ->
 * BasicEventPersonInfo.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that passes the reader unchanged to BasicEventPersonInfo.invoke.
 */
internal object Node2FragmentsBasicEventPersonInfoReader : (ResponseReader) -> BasicEventPersonInfo {
  /**
   * Which fields are read, and in what order, is decided entirely by BasicEventPersonInfo.invoke.
   */
  override operator fun invoke(reader: ResponseReader): BasicEventPersonInfo =
      BasicEventPersonInfo.invoke(
    reader = reader
  )
}
