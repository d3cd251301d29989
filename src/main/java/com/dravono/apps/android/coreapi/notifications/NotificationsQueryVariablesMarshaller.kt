/*
 * Writes NotificationsQuery's input variables to an Apollo InputFieldWriter; cursor is the only
 * variable handled, serialized as a nested object by its own marshaller.
 */
package com.dravono.apps.android.coreapi.notifications

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class NotificationsQueryVariablesMarshaller(
  private val query: NotificationsQuery,
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // The cursor is written only when it was explicitly set.
    if (query.cursor.defined) {
              // If cursor was set to null, value is null, so writeObject still receives the key
              // but with a null marshaller rather than being skipped.
              writer.writeObject("cursor", query.cursor.value?.marshaller())
          }
        }
  }
