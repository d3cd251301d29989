/*
 * Reader function that turns one ResponseReader into a ProgramQuery.View by delegating to
 * ProgramQuery.View.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsViewItem : (ResponseReader) -> ProgramQuery.View {
  override operator fun invoke(reader: ResponseReader): ProgramQuery.View = ProgramQuery.View.invoke(reader)
}
