/*
 * Wraps ProductViewQuery.Node1.Fragments.invoke as an Apollo ResponseFieldMapper; map passes the
 * reader through and returns the built Fragments.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1FragmentsCompanionMapper : ResponseFieldMapper<ProductViewQuery.Node1.Fragments> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Node1.Fragments = ProductViewQuery.Node1.Fragments.invoke(responseReader)
}
