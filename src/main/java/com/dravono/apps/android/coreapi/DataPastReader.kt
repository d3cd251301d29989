/*
 * Wraps GeneralInfoQuery.Past.invoke as a function value of ResponseReader, passing the reader
 * through unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPastReader : Function1<ResponseReader, GeneralInfoQuery.Past> {
  override fun invoke(reader: ResponseReader): GeneralInfoQuery.Past = GeneralInfoQuery.Past.invoke(reader)
}
