package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Node1 is also the element type of PastNodesReader and PastNodesWriter.
 */
class Node1Mapper : m<GeneralInfoQuery.Node1> {
  override fun map(responseReader: o): GeneralInfoQuery.Node1 = GeneralInfoQuery.Node1.invoke(responseReader)
}
