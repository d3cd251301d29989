/*
 * Implements ResponseFieldMapper for GeneralInfoQuery.Node1 by forwarding the reader to
 * Node1.invoke, adding no logic of its own.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1Mapper : ResponseFieldMapper<GeneralInfoQuery.Node1> {
  override fun map(responseReader: ResponseReader): GeneralInfoQuery.Node1 = GeneralInfoQuery.Node1.invoke(responseReader)
}
