/*
 * Sort spec for an event people list: a required sort field enum and an optional order enum, both
 * written as their raw strings.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_EventPeopleSortInput(
  val field_: Core_EventPeopleSortFieldEnum,
  val order: Input<Core_SortOrderEnum> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("field", this@Core_EventPeopleSortInput.field_.rawValue)
    if (this@Core_EventPeopleSortInput.order.defined) {
      writer.writeString("order", this@Core_EventPeopleSortInput.order.value?.rawValue)
    }
  }
}
