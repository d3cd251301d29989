/*
 * A stateless function object that parses an Exhibitor by passing the given reader straight to
 * Exhibitor.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCoreExhibitorAdvertisementExhibitorReader : (ResponseReader) -> EventQuery.Exhibitor {
  public override fun invoke(reader: ResponseReader): EventQuery.Exhibitor = EventQuery.Exhibitor.invoke(reader)
}
