/*
 * Maps a response reader to ExhibitorQuery.Product by delegating to its invoke factory; all field
 * reading happens in that factory, not here.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductResponseMapper : ResponseFieldMapper<ExhibitorQuery.Product> {
  public override fun map(responseReader: ResponseReader): ExhibitorQuery.Product =
          ExhibitorQuery.Product.invoke(responseReader)
}
