package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Holds no state; only the Fragments part of Product is built here.
 */
class ProductFragmentsMapper : m<ExhibitorData.Product.Fragments> {
  override fun map(responseReader: o): ExhibitorData.Product.Fragments =
    ExhibitorData.Product.Fragments.invoke(responseReader)
}
