/*
 * Filter for an event exhibitor list: an optional bookmarked flag and an optional list of
 * Core_EventFilterInInput groups, each group marshalled as its own nested object. Unset fields are
 * left out of the written object entirely.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_EventExhibitorListViewFilterInput(
  val isBookmarked: Input<Boolean> = Input.absent(),
  val mustEventFiltersIn: Input<List<Core_EventFilterInInput>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventExhibitorListViewFilterInput.isBookmarked.defined) {
      // A defined null Boolean is passed to writeBoolean as null, which differs from leaving the
      // flag absent.
      writer.writeBoolean("isBookmarked", this@Core_EventExhibitorListViewFilterInput.isBookmarked.value)
    }
    if (this@Core_EventExhibitorListViewFilterInput.mustEventFiltersIn.defined) {
      // Items are written in list order, each through its nested marshaller, so each group keeps
      // its own "values" list.
      writer.writeList("mustEventFiltersIn", this@Core_EventExhibitorListViewFilterInput.mustEventFiltersIn.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
  }
}
