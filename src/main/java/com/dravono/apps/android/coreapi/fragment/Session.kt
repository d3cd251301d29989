/*
 * Converts a scheduled session (typename Core_Planning) between a GraphQL response and Kotlin. It
 * includes an optional evaluation and an optional event described by the EventBasicInfo fragment.
 * invoke reads the required id, title and two ISO8601 datetimes, then the two nested objects, each
 * through its own companion invoke. Event passes its reader on to Fragments to read the
 * EventBasicInfo fields from the same object. marshaller writes fields in the same order, nests
 * evaluation and event as objects, and passes a null marshaller for either one when it is absent.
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
 * id, title, beginsAt and endsAt are required and held as strings; evaluation and event may be
 * null.
 */
data class Session(
  val __typename: String = "Core_Planning",
  val id: String,
  val title: String,
  val beginsAt: String,
  val endsAt: String,
  val evaluation: Evaluation?,
  val event: Event?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Session.__typename)
    // The CustomTypeField cast is needed because writeCustom takes only that field type. The two
    // datetimes below use it the same way.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Session.id)
    writer.writeString(RESPONSE_FIELDS[2], this@Session.title)
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Session.beginsAt)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Session.endsAt)
    writer.writeObject(RESPONSE_FIELDS[5], this@Session.evaluation?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[6], this@Session.event?.marshaller())
  }

  companion object {
    /**
     * id is requested under the server field name _id and returned under response key id, matching
     * the id: _id alias in FRAGMENT_DEFINITION. Each format map carries the same ISO8601 argument
     * that the query text passes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forObject("evaluation", "evaluation", null, true, null),
        ResponseField.forObject("event", "event", null, true, null)
        )

    /**
     * The query spreads EventBasicInfo, whose definition must go with any query that uses this
     * fragment.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Session on Core_Planning {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  evaluation {
        |    __typename
        |    grade
        |    comment
        |  }
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Session = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Each custom scalar is read as String and asserted with !!. A missing id, beginsAt or
      // endsAt therefore throws instead of producing a partial Session.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = readString(RESPONSE_FIELDS[2])!!
      val beginsAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val endsAt = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      // Without !!, an absent evaluation or event leaves its property null.
      val evaluation = readObject<Evaluation>(RESPONSE_FIELDS[5]) { reader ->
        Evaluation(reader)
      }
      val event = readObject<Event>(RESPONSE_FIELDS[6]) { reader ->
        Event(reader)
      }
      Session(
        __typename = __typename,
        id = id,
        title = title,
        beginsAt = beginsAt,
        endsAt = endsAt,
        evaluation = evaluation,
        event = event
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Session> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * The session's evaluation: grade is a required double, comment is optional.
   */
  data class Evaluation(
    val __typename: String = "Core_PlanningEvaluation",
    val grade: Double,
    val comment: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Evaluation.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@Evaluation.grade)
      writer.writeString(RESPONSE_FIELDS[2], this@Evaluation.comment)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("grade", "grade", null, false, null),
          ResponseField.forString("comment", "comment", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Evaluation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A grade of 4.5 reads back as 4.5, while an absent grade makes !! throw.
        val grade = readDouble(RESPONSE_FIELDS[1])!!
        val comment = readString(RESPONSE_FIELDS[2])
        Evaluation(
          __typename = __typename,
          grade = grade,
          comment = comment
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Evaluation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * An event reference whose data comes from the EventBasicInfo fragment held in fragments.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      this@Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is used, because the EventBasicInfo fields sit next to __typename in the
        // event object.
        val fragments = Fragments(reader)
        Event(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        /**
         * There is no type condition, so EventBasicInfo is read for every event, and the !! below
         * requires it.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
