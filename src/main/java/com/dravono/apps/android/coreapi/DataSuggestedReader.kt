/*
 * Exposes GeneralInfoQuery.Suggested.invoke as a function value of ResponseReader; the object
 * holds no state and adds no logic.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSuggestedReader : Function1<ResponseReader, GeneralInfoQuery.Suggested> {
  override fun invoke(reader: ResponseReader): GeneralInfoQuery.Suggested = GeneralInfoQuery.Suggested.invoke(reader)
}
