/*
 * Filter for an event planning list with ten optional criteria: a bookmark flag, formats,
 * category, speaker and exhibitor ids, place names, a time window, and two lists of
 * Core_EventFilterInInput groups. The marshaller walks the fields in declaration order and writes
 * only those whose Input is defined. An object built entirely from defaults therefore marshals to
 * an input object with no keys.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_EventPlanningListViewFilterInput(
  val isBookmarked: Input<Boolean> = Input.absent(),
  val formats: Input<List<Core_PlanningFormatEnum>> = Input.absent(),
  val categoryIds: Input<List<String>> = Input.absent(),
  val speakerIds: Input<List<String>> = Input.absent(),
  val exhibitorIds: Input<List<String>> = Input.absent(),
  val places: Input<List<String>> = Input.absent(),
  val beginsAfter: Input<String> = Input.absent(),
  val endsBefore: Input<String> = Input.absent(),
  val mustEventFiltersIn: Input<List<Core_EventFilterInInput>> = Input.absent(),
  val shouldEventFiltersIn: Input<List<Core_EventFilterInInput>> = Input.absent()
) : InputType {
  /**
   * InputFieldMarshaller.invoke wraps the lambda; nothing is written until the library calls the
   * marshaller with a writer.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_EventPlanningListViewFilterInput.isBookmarked.defined) {
      // A defined Input holding null still reaches writeBoolean with a null value, while an absent
      // one writes nothing at all.
      writer.writeBoolean("isBookmarked", this@Core_EventPlanningListViewFilterInput.isBookmarked.value)
    }
    if (this@Core_EventPlanningListViewFilterInput.formats.defined) {
      // Formats are enums, so each item is sent as its rawValue string, in list order.
      writer.writeList("formats", this@Core_EventPlanningListViewFilterInput.formats.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value.rawValue)
          }
        }
      })
    }
    if (this@Core_EventPlanningListViewFilterInput.categoryIds.defined) {
      // The three id lists (categoryIds, speakerIds, exhibitorIds) share one pattern. Each string
      // item is tagged as the ID custom scalar, a null list is written as null, and an empty list
      // writes no items.
      writer.writeList("categoryIds", this@Core_EventPlanningListViewFilterInput.categoryIds.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_EventPlanningListViewFilterInput.speakerIds.defined) {
      writer.writeList("speakerIds", this@Core_EventPlanningListViewFilterInput.speakerIds.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_EventPlanningListViewFilterInput.exhibitorIds.defined) {
      writer.writeList("exhibitorIds", this@Core_EventPlanningListViewFilterInput.exhibitorIds.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_EventPlanningListViewFilterInput.places.defined) {
      // places differs from the id lists: its items are written as plain strings, not as tagged ID
      // scalars.
      writer.writeList("places", this@Core_EventPlanningListViewFilterInput.places.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value)
          }
        }
      })
    }
    if (this@Core_EventPlanningListViewFilterInput.beginsAfter.defined) {
      // beginsAfter and endsBefore are independent CORE_DATETIME scalars. Setting only one writes
      // only that key, and the strings go out unparsed.
      writer.writeCustom("beginsAfter", CustomType.CORE_DATETIME, this@Core_EventPlanningListViewFilterInput.beginsAfter.value)
    }
    if (this@Core_EventPlanningListViewFilterInput.endsBefore.defined) {
      writer.writeCustom("endsBefore", CustomType.CORE_DATETIME, this@Core_EventPlanningListViewFilterInput.endsBefore.value)
    }
    if (this@Core_EventPlanningListViewFilterInput.mustEventFiltersIn.defined) {
      // The must and should lists are marshalled identically, each item as a nested
      // Core_EventFilterInInput object. Only the key distinguishes them here.
      writer.writeList("mustEventFiltersIn", this@Core_EventPlanningListViewFilterInput.mustEventFiltersIn.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
    if (this@Core_EventPlanningListViewFilterInput.shouldEventFiltersIn.defined) {
      writer.writeList("shouldEventFiltersIn", this@Core_EventPlanningListViewFilterInput.shouldEventFiltersIn.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      })
    }
  }
}
