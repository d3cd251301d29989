/*
 * Holds one expression filter. Its eventFilterValueIds field is required, so the marshaller always
 * writes it as a nested object through Core_IdFilter's own marshaller.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_EventProductExpressionFilterInput(
  val eventFilterValueIds: Core_IdFilter
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeObject("eventFilterValueIds",
        this@Core_EventProductExpressionFilterInput.eventFilterValueIds.marshaller())
  }
}
