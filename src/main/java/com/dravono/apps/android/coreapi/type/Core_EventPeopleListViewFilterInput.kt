/*
 * Filter for an event people list: an optional list of Core_EventFilterInInput groups and an
 * optional online-only flag, written in that order and only when defined.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_EventPeopleListViewFilterInput(
  val mustEventFiltersIn: Input<List<Core_EventFilterInInput>> = Input.absent(),
  val onlyOnline: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * The marshaller reads this instance's immutable vals, so repeated calls write identical output.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventPeopleListViewFilterInput.mustEventFiltersIn.defined) {
      // ?.let maps a null list to a null ListWriter, so a defined null becomes an explicit null. A
      // non-null list writes one nested object per group.
      writer.writeList("mustEventFiltersIn", this@Core_EventPeopleListViewFilterInput.mustEventFiltersIn.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_EventPeopleListViewFilterInput.onlyOnline.defined) {
      writer.writeBoolean("onlyOnline", this@Core_EventPeopleListViewFilterInput.onlyOnline.value)
    }
  }
}
