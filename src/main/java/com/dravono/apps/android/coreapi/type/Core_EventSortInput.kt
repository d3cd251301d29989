package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * field_ is non-null, so a sort input cannot be built without a field.
 */
data class Core_EventSortInput(
  val field_: Core_EventSortEnum,
  val order: Input<Core_SortOrderEnum> = Input.absent()
) : InputType {
  // The sort field is always written under the name "field"; the order only when defined.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("field", this@Core_EventSortInput.field_.rawValue)
    if (this@Core_EventSortInput.order.defined) {
      // Enums are written by rawValue; a defined null order writes a null string.
      writer.writeString("order", this@Core_EventSortInput.order.value?.rawValue)
    }
  }
}
