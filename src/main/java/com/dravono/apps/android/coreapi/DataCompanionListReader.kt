/*
 * Singleton reader function that produces a ProductViewQuery.List by delegating the ResponseReader
 * to List.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object DataCompanionListReader : (ResponseReader) -> ProductViewQuery.List {
  override fun invoke(reader: ResponseReader): ProductViewQuery.List = ProductViewQuery.List.invoke(reader)
}
