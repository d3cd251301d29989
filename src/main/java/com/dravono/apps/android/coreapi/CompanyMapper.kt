/*
 * Maps a ResponseReader to EventPersonQuery.Company through its invoke, and the caller receives
 * the result typed as Any.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CompanyMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any = EventPersonQuery.Company.invoke(responseReader)
}
