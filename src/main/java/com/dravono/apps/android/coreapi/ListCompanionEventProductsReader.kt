/*
 * Singleton reader function that builds a ProductViewQuery.EventProducts by passing the
 * ResponseReader directly to EventProducts.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object ListCompanionEventProductsReader : (ResponseReader) -> ProductViewQuery.EventProducts {
  override fun invoke(reader: ResponseReader): ProductViewQuery.EventProducts = ProductViewQuery.EventProducts.invoke(reader)
}
