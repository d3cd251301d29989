/*
 * Serializes an ID filter input for Apollo by writing the operation's raw value, then every ID in
 * order as a custom ID scalar.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class Core_IdFilter(
    val operation: Core_FilterOperation,
    val ids: List<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("operation", operation.rawValue)
    writer.writeList("ids") { listItemWriter ->
      ids.forEach {
          // Each entry is written as the custom ID type rather than a plain string.
          listItemWriter.writeCustom(CustomType.ID, it)
      }
    }
  }
}
