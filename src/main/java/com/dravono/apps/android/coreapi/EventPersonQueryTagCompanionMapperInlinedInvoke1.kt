/*
 * Implements ResponseFieldMapper for Tag, passing the given ResponseReader unchanged to the Tag
 * companion's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EventPersonQueryTagCompanionMapperInlinedInvoke1 : ResponseFieldMapper<EventPersonQuery.Tag> {
  override fun map(responseReader: ResponseReader): EventPersonQuery.Tag = EventPersonQuery.Tag.invoke(responseReader)
}
