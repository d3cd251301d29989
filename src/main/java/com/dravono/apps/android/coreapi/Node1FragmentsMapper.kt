/*
 * Adapts GeneralInfoQuery.Node1.Fragments.invoke to Apollo's ResponseFieldMapper interface, for
 * callers that take a mapper object rather than a function value.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1FragmentsMapper : ResponseFieldMapper<GeneralInfoQuery.Node1.Fragments> {
  override fun map(responseReader: ResponseReader): GeneralInfoQuery.Node1.Fragments = GeneralInfoQuery.Node1.Fragments.invoke(responseReader)
}
