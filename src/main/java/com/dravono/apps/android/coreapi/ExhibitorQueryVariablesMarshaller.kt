/*
 * Writes the query's three variables into an input field writer, taking each value from the
 * wrapped ExhibitorQuery: both identifiers go out as the custom ID scalar, and the meetings flag
 * as a plain boolean.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class ExhibitorQueryVariablesMarshaller(
    private val query: ExhibitorQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeCustom("exhibitorId", CustomType.ID, query.exhibitorId)
    writer.writeCustom("eventId", CustomType.ID, query.eventId)
    writer.writeBoolean("includeMeetings", query.includeMeetings)
  }
}
