/*
 * Wraps the invoke factory of ExhibitorQuery.PageInfo as a function object that turns a response
 * reader into a program page info.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProgramPageInfoReader : Function1<ResponseReader, ExhibitorQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ExhibitorQuery.PageInfo = ExhibitorQuery.PageInfo.invoke(reader)
}
