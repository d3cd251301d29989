/*
 * Exposes ExhibitorData.Product.invoke as an Apollo ResponseFieldMapper; map holds no state and
 * only delegates the reader.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductMapper : ResponseFieldMapper<ExhibitorData.Product> {
  override fun map(responseReader: ResponseReader): ExhibitorData.Product = ExhibitorData.Product.invoke(responseReader)
}
