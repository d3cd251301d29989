package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object delegating event contents parsing to Contents.invoke, stateless.
 */
internal object CoreEventContentsReader : (o) -> EventQuery.Contents {
  public override fun invoke(reader: o): EventQuery.Contents = EventQuery.Contents.invoke(reader)
}
