/*
 * Holds one required date string and marshals it as the "date" field, tagged as the CORE_DATETIME
 * custom scalar.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_CustomFieldDateInput(
  val date: String
) : InputType {
  /**
   * No parsing happens here; the string goes to the writer unchanged on every marshal call.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("date", CustomType.CORE_DATETIME, this@Core_CustomFieldDateInput.date)
  }
}
