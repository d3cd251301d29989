/*
 * Implements ResponseFieldMapper for Type, passing the given ResponseReader unchanged to the Type
 * companion's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQueryTypeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.Type> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.Type = EventPersonQuery.Type.invoke(responseReader)
}
