/*
 * Maps a response reader to ExhibitorQuery.Products by delegating to its invoke factory; all field
 * reading happens in that factory, not here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductsResponseMapper : ResponseFieldMapper<ExhibitorQuery.Products> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.Products =
          ExhibitorQuery.Products.invoke(responseReader)
}
