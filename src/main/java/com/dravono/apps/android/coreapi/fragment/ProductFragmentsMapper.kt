/*
 * Exposes the parsing of ExhibitorData.Product.Fragments as an Apollo ResponseFieldMapper, keeping
 * no state between calls.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductFragmentsMapper : ResponseFieldMapper<ExhibitorData.Product.Fragments> {
  /**
   * The reader goes unchanged to Fragments.invoke.
   */
  override fun map(responseReader: ResponseReader): ExhibitorData.Product.Fragments =
    ExhibitorData.Product.Fragments.invoke(responseReader)
}
