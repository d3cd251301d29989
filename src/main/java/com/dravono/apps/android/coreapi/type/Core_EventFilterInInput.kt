/*
 * Holds a required list of id strings and writes it under "values", with each item tagged as the
 * ID custom scalar.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_EventFilterInInput(
  val values: List<String>
) : InputType {
  /**
   * The list is always written. An empty list yields an empty "values" array rather than an
   * omitted key.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeList("values") { listItemWriter ->
      this@Core_EventFilterInInput.values.forEach { value ->
        listItemWriter.writeCustom(CustomType.ID, value)
      }
    }
  }
}
