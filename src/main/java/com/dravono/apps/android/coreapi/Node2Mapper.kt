/*
 * Forwards a ResponseReader to GeneralInfoQuery.Node2.invoke, so Node2 can be read through
 * Apollo's ResponseFieldMapper interface.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node2Mapper : ResponseFieldMapper<GeneralInfoQuery.Node2> {
  override fun map(responseReader: ResponseReader): GeneralInfoQuery.Node2 = GeneralInfoQuery.Node2.invoke(responseReader)
}
