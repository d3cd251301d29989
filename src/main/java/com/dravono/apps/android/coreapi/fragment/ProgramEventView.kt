/*
 * Holds the two fields of the GraphQL fragment FRAGMENT_DEFINITION and converts them to and from
 * Apollo's response reader and writer. Reading goes through invoke, which Mapper wraps, and
 * writing goes through marshaller. Both index the shared RESPONSE_FIELDS array, so its order must
 * match the constructor arguments and the write calls.
 */
package com.dravono.apps.android.coreapi.fragment

import com.dravono.apps.android.coreapi.type.Core_EventPlanningListViewDisplayMode
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ProgramEventView(
  val __typename: String = "Core_EventPlanningListView",
  val displayMode: Core_EventPlanningListViewDisplayMode
) {
  fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@ProgramEventView.__typename)
        // The enum is written as its rawValue string, which is the same form that invoke reads
        // back with readString.
        writer.writeString(RESPONSE_FIELDS[1], this@ProgramEventView.displayMode.rawValue)
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
"""fragment ProgramEventView on Core_EventPlanningListView {
  __typename
  displayMode
}"""

    /**
     * Index 0 is __typename and index 1 is displayMode. Both are declared non-optional, which is
     * why invoke applies !! to each value it reads.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("displayMode", "displayMode", null, false, null)
    )

    /**
     * If either field is null in the response, !! throws a NullPointerException instead of
     * building a partial object.
     */
    operator fun invoke(reader: ResponseReader): ProgramEventView {
      return ProgramEventView(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Core_EventPlanningListViewDisplayMode.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
      )
    }

    /**
     * Hands Apollo a ResponseFieldMapper that delegates to invoke, so both paths parse
     * identically.
     */
    fun Mapper(): ResponseFieldMapper<ProgramEventView> {
      return object : ResponseFieldMapper<ProgramEventView> {
        override fun map(responseReader: ResponseReader): ProgramEventView {
          return invoke(responseReader)
        }

      }
    }
  }
}
