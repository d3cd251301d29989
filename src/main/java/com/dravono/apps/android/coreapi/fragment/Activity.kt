/*
 * Maps an Activity object on Core_ActivityInterface between a GraphQL response and a Kotlin value,
 * in both directions. The companion's invoke reads the shared fields by position from
 * RESPONSE_FIELDS. It then hands the same reader to Fragments, which tries seven type-conditioned
 * sub-fragments. marshaller writes the same fields in the same order and lets Fragments write its
 * views into the same writer. Both directions index RESPONSE_FIELDS by position, so the table, the
 * read order and the write order must change together.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * The __typename default only applies when an instance is built by hand; invoke always passes the
 * value read from the response. id, date and seen are non-null, so a response lacking any of them
 * fails in invoke instead of yielding a partial object.
 */
data class Activity(
  val __typename: String = "Core_ActivityInterface",
  val id: String,
  val date: String,
  val seen: Boolean,
  val fragments: Fragments
) : GraphqlFragment {
  /**
   * id and date are written with writeCustom against their CustomTypeField entries, so they go out
   * as the ID and CORE_DATETIME custom scalars rather than plain strings. The casts hold only
   * while those positions stay forCustomType entries.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Activity.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Activity.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Activity.date)
    writer.writeBoolean(RESPONSE_FIELDS[3], this@Activity.seen)
    // The views are written at the same level as the fields above, not as a nested object,
    // mirroring how invoke passes its own reader to Fragments.
    this@Activity.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * The date entry has response name "date" but field name "sentAt", with the argument format =
     * "ISO8601", matching the alias in FRAGMENT_DEFINITION. Reordering entries would pair values
     * with the wrong field in both invoke and marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("date", "sentAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("seen", "seen", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    /**
     * Query text of the fragment, with the leading margin markers removed by trimMargin. It
     * spreads seven other named fragments, and GraphQL requires their definitions in the same
     * document as any operation that uses this one.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Activity on Core_ActivityInterface {
        |  __typename
        |  id
        |  date: sentAt(format: ISO8601)
        |  seen
        |  ...ConnectionActivity
        |  ...MeetingActivity
        |  ...ScannedConnectionActivity
        |  ...SessionActivity
        |  ...CustomActivity
        |  ...ExhibitorMeetingAssignedActivity
        |  ...ExhibitorMeetingUnassignedActivity
        |}
        """.trimMargin()

    /**
     * Each !! turns a missing required field into a NullPointerException. For example, a response
     * with no "seen" value fails at readBoolean, before any sub-fragment is read.
     */
    operator fun invoke(reader: ResponseReader): Activity = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val date = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val seen = readBoolean(RESPONSE_FIELDS[3])!!
      val fragments = Fragments(reader)
      Activity(
        __typename = __typename,
        id = id,
        date = date,
        seen = seen,
        fragments = fragments
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Activity> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds one optional view per spread fragment; a view is filled only when the object's
   * __typename matches that entry's type condition on read. The seven type names differ, so one
   * object can fill at most one view.
   */
  data class Fragments(
    val connectionActivity: ConnectionActivity?,
    val meetingActivity: MeetingActivity?,
    val scannedConnectionActivity: ScannedConnectionActivity?,
    val sessionActivity: SessionActivity?,
    val customActivity: CustomActivity?,
    val exhibitorMeetingAssignedActivity: ExhibitorMeetingAssignedActivity?,
    val exhibitorMeetingUnassignedActivity: ExhibitorMeetingUnassignedActivity?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.connectionActivity?.marshaller())
      writer.writeFragment(this@Fragments.meetingActivity?.marshaller())
      writer.writeFragment(this@Fragments.scannedConnectionActivity?.marshaller())
      writer.writeFragment(this@Fragments.sessionActivity?.marshaller())
      writer.writeFragment(this@Fragments.customActivity?.marshaller())
      writer.writeFragment(this@Fragments.exhibitorMeetingAssignedActivity?.marshaller())
      writer.writeFragment(this@Fragments.exhibitorMeetingUnassignedActivity?.marshaller())
    }

    companion object {
      /**
       * All entries reuse the __typename key and differ only in their type condition. The Kotlin
       * names and schema types do not line up one to one: sessionActivity is tied to
       * Core_PlanningActivity and scannedConnectionActivity to Core_ConnectionScanActivity.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestActivity"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_MeetingActivity"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionScanActivity"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_PlanningActivity"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_CustomActivity"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ExhibitorMeetingAssignedActivity"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ExhibitorMeetingUnassignedActivity"))
            ))
          )

      /**
       * Each read uses the entry at the matching index. For example, an object whose __typename is
       * Core_MeetingActivity fills meetingActivity through RESPONSE_FIELDS[1] and leaves the other
       * six null.
       */
      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        val connectionActivity = readFragment<ConnectionActivity>(RESPONSE_FIELDS[0]) { reader ->
          ConnectionActivity(reader)
        }
        val meetingActivity = readFragment<MeetingActivity>(RESPONSE_FIELDS[1]) { reader ->
          MeetingActivity(reader)
        }
        val scannedConnectionActivity = readFragment<ScannedConnectionActivity>(RESPONSE_FIELDS[2]) { reader ->
          ScannedConnectionActivity(reader)
        }
        val sessionActivity = readFragment<SessionActivity>(RESPONSE_FIELDS[3]) { reader ->
          SessionActivity(reader)
        }
        val customActivity = readFragment<CustomActivity>(RESPONSE_FIELDS[4]) { reader ->
          CustomActivity(reader)
        }
        val exhibitorMeetingAssignedActivity = readFragment<ExhibitorMeetingAssignedActivity>(RESPONSE_FIELDS[5]) { reader ->
          ExhibitorMeetingAssignedActivity(reader)
        }
        val exhibitorMeetingUnassignedActivity = readFragment<ExhibitorMeetingUnassignedActivity>(RESPONSE_FIELDS[6]) { reader ->
          ExhibitorMeetingUnassignedActivity(reader)
        }
        Fragments(
          connectionActivity = connectionActivity,
          meetingActivity = meetingActivity,
          scannedConnectionActivity = scannedConnectionActivity,
          sessionActivity = sessionActivity,
          customActivity = customActivity,
          exhibitorMeetingAssignedActivity = exhibitorMeetingAssignedActivity,
          exhibitorMeetingUnassignedActivity = exhibitorMeetingUnassignedActivity
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }
}
