package com.dravono.apps.android.coreapi.notifications

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f
import com.apollographql.apollo.api.internal.InputFieldWriter as g

class NotificationsQueryVariablesMarshaller(
  private val query: NotificationsQuery,
) : f {
  @Throws(IOException::class)
  override fun marshal(writer: g) {
    // The cursor is written only when it was explicitly set.
    if (query.cursor.defined) {
              // When the cursor is set but its value is null, null is passed for "cursor" rather
              // than skipped.
              writer.writeObject("cursor", query.cursor.value?.marshaller())
          }
        }
  }
