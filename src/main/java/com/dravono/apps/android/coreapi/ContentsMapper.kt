package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Contents parsing, including its views list, happens in Contents.invoke.
 */
class ContentsMapper : m<EventQuery.Contents?> {
  public override fun map(responseReader: o): EventQuery.Contents? = 
      EventQuery.Contents.invoke(responseReader)
}
