package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

public class ExhibitorQueryVariablesMarshaller(
    private val query: ExhibitorQuery
) : f {
  @Throws(IOException::class)
  public override fun marshal(writer: g): Unit {
    // Writes the variables in this order: both ids with CustomType.ID, then the includeMeetings
    // flag.
    writer.f("exhibitorId", CustomType.ID, query.exhibitorId)
    writer.f("eventId", CustomType.ID, query.eventId)
    writer.h("includeMeetings", query.includeMeetings)
  }
}
