/*
 * Wraps ProductViewQuery.Node.Fragments.invoke as an Apollo ResponseFieldMapper; map passes the
 * reader through and returns the built Fragments.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeFragmentsCompanionMapper : ResponseFieldMapper<ProductViewQuery.Node.Fragments> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Node.Fragments = ProductViewQuery.Node.Fragments.invoke(responseReader)
}
