/*
 * Describes a date range with an optional start and an optional end; each is written as a
 * CORE_DATETIME custom scalar only when defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_DateRangeInput(
  val start: Input<String> = Input.absent(),
  val end: Input<String> = Input.absent()
) : InputType {
  /**
   * Either bound may be omitted: an instance with only start set writes only the "start" key, and
   * nothing here compares the two values.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_DateRangeInput.start.defined) {
      // The date string is handed to the writer as given, without parsing.
      writer.writeCustom("start", CustomType.CORE_DATETIME, this@Core_DateRangeInput.start.value)
    }
    if (this@Core_DateRangeInput.end.defined) {
      writer.writeCustom("end", CustomType.CORE_DATETIME, this@Core_DateRangeInput.end.value)
    }
  }
}
