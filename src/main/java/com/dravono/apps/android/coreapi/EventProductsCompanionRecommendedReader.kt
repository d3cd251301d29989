/*
 * Singleton reader function that builds a ProductViewQuery.Recommended by handing the
 * ResponseReader straight to Recommended.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

object EventProductsCompanionRecommendedReader : (ResponseReader) -> ProductViewQuery.Recommended {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Recommended = ProductViewQuery.Recommended.invoke(reader)
}
