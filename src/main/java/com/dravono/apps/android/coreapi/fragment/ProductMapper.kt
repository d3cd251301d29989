package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; the result comes straight from ExhibitorData.Product.invoke.
 */
class ProductMapper : m<ExhibitorData.Product> {
  override fun map(responseReader: o): ExhibitorData.Product = ExhibitorData.Product.invoke(responseReader)
}
