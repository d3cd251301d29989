package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Delegates to Node2.invoke with the given reader and keeps no state between calls.
 */
class Node2Mapper : m<GeneralInfoQuery.Node2> {
  override fun map(responseReader: o): GeneralInfoQuery.Node2 = GeneralInfoQuery.Node2.invoke(responseReader)
}
