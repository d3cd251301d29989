/*
 * A stateless function object that parses Contents by passing the given reader to Contents.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CoreEventContentsReader : (ResponseReader) -> EventQuery.Contents {
  public override fun invoke(reader: ResponseReader): EventQuery.Contents = EventQuery.Contents.invoke(reader)
}
