package com.dravono.apps.android.coreapi.notifications

import java.io.IOException
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g

class NotificationsQueryVariablesMarshaller(
  private val query: NotificationsQuery,
) : f {
  @Throws(IOException::class)
  override fun marshal(writer: g) {
    // The cursor is written only when it was explicitly set.
    if (query.cursor.b) {
              // When the cursor is set but its value is null, null is passed for "cursor" rather
              // than skipped.
              writer.e("cursor", query.cursor.a?.marshaller())
          }
        }
  }
