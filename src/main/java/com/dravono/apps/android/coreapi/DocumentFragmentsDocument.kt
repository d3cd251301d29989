/*
 * Reader function that builds the fragment-package Document, not ProgramQuery.Document, by passing
 * the ResponseReader unchanged to its invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.Document
import com.apollographql.apollo.api.internal.ResponseReader

private object DocumentFragmentsDocument : (ResponseReader) -> Document {
  override operator fun invoke(reader: ResponseReader): Document =
      com.dravono.apps.android.coreapi.fragment.Document.invoke(reader)
}
