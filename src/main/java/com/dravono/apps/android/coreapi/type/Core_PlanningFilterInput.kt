/*
 * Filter for a planning list with ten optional fields: ids, a search string, a CORE_DATETIME
 * window, a bookmark flag, attendee statuses, category, speaker and exhibitor ids, and formats.
 * Only defined fields are written, in declaration order. An empty filter therefore marshals to an
 * object with no keys.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Core_PlanningFilterInput(
  val ids: Input<List<String>> = Input.absent(),
  val search: Input<String> = Input.absent(),
  val beginsAfter: Input<String> = Input.absent(),
  val endsBefore: Input<String> = Input.absent(),
  val isBookmarked: Input<Boolean> = Input.absent(),
  val attendeeStatus: Input<List<Core_AttendeeStatusEnum>> = Input.absent(),
  val categoryIds: Input<List<String>> = Input.absent(),
  val speakerIds: Input<List<String>> = Input.absent(),
  val exhibitorIds: Input<List<String>> = Input.absent(),
  val formats: Input<List<Core_PlanningFormatEnum>> = Input.absent()
) : InputType {
  /**
   * The lambda runs only when the library invokes the marshaller with a writer, and each call
   * reads the same immutable vals.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_PlanningFilterInput.ids.defined) {
      // Each ids item is tagged as an ID scalar. A defined null list becomes a null ListWriter
      // through ?.let, and so an explicit null.
      writer.writeList("ids", this@Core_PlanningFilterInput.ids.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_PlanningFilterInput.search.defined) {
      // search is a plain string. Only definedness is checked, so an empty string is still
      // written.
      writer.writeString("search", this@Core_PlanningFilterInput.search.value)
    }
    if (this@Core_PlanningFilterInput.beginsAfter.defined) {
      // beginsAfter and endsBefore are checked separately, so a window with only one bound writes
      // just that key.
      writer.writeCustom("beginsAfter", CustomType.CORE_DATETIME, this@Core_PlanningFilterInput.beginsAfter.value)
    }
    if (this@Core_PlanningFilterInput.endsBefore.defined) {
      writer.writeCustom("endsBefore", CustomType.CORE_DATETIME, this@Core_PlanningFilterInput.endsBefore.value)
    }
    if (this@Core_PlanningFilterInput.isBookmarked.defined) {
      // A defined null isBookmarked is passed to writeBoolean as null, which is not the same as
      // leaving it absent.
      writer.writeBoolean("isBookmarked", this@Core_PlanningFilterInput.isBookmarked.value)
    }
    if (this@Core_PlanningFilterInput.attendeeStatus.defined) {
      // attendeeStatus items are enums sent by rawValue, one string per item in list order.
      writer.writeList("attendeeStatus", this@Core_PlanningFilterInput.attendeeStatus.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value.rawValue)
          }
        }
      })
    }
    if (this@Core_PlanningFilterInput.categoryIds.defined) {
      // categoryIds, speakerIds and exhibitorIds repeat the ids pattern, with each item written as
      // the ID custom scalar.
      writer.writeList("categoryIds", this@Core_PlanningFilterInput.categoryIds.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_PlanningFilterInput.speakerIds.defined) {
      writer.writeList("speakerIds", this@Core_PlanningFilterInput.speakerIds.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_PlanningFilterInput.exhibitorIds.defined) {
      writer.writeList("exhibitorIds", this@Core_PlanningFilterInput.exhibitorIds.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      })
    }
    if (this@Core_PlanningFilterInput.formats.defined) {
      // formats is written last and, like attendeeStatus, sends each enum's rawValue.
      writer.writeList("formats", this@Core_PlanningFilterInput.formats.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { value ->
            listItemWriter.writeString(value.rawValue)
          }
        }
      })
    }
  }
}
