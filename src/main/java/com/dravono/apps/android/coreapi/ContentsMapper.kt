/*
 * A ResponseFieldMapper adapter for Contents, where map returns whatever Contents.invoke produces
 * for the reader and parses nothing itself.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentsMapper : ResponseFieldMapper<EventQuery.Contents?> {
  public override fun map(responseReader: ResponseReader): EventQuery.Contents? = 
      EventQuery.Contents.invoke(responseReader)
}
