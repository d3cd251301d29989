/*
 * Converts the ConnectionRequest GraphQL fragment, on a received connection request, between
 * Apollo response readers and Kotlin values, and writes it back. invoke reads the plain fields in
 * RESPONSE_FIELDS order and builds the nested User and EventPerson objects. Each nested object
 * reads __typename and then its own fragment spread, BasicUserInfo or BasicEventPersonInfo, from
 * the child reader. The marshaller writes the same fields in the same order, and each nested
 * marshaller writes its spread into the child writer.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_RequestStatus
import com.dravono.apps.android.coreapi.type.CustomType

/**
 * user, date, seen and status are required. eventPerson and message may be null. date holds the
 * sentAt value as a String.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ConnectionRequest(
  val __typename: String = "Core_ConnectionRequestReceived",
  val id: String,
  val user: User,
  val eventPerson: EventPerson?,
  val message: String?,
  val date: String,
  val seen: Boolean,
  val status: Core_RequestStatus
) : GraphqlFragment {
  /**
   * The write order matches invoke's read order index for index. Custom-typed id and date need a
   * cast to CustomTypeField for writeCustom.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ConnectionRequest.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ConnectionRequest.id)
    writer.writeObject(RESPONSE_FIELDS[2], this@ConnectionRequest.user.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@ConnectionRequest.eventPerson?.marshaller())
    writer.writeString(RESPONSE_FIELDS[4], this@ConnectionRequest.message)
    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@ConnectionRequest.date)
    writer.writeBoolean(RESPONSE_FIELDS[6], this@ConnectionRequest.seen)
    // The status enum is written as its rawValue string.
    writer.writeString(RESPONSE_FIELDS[7], this@ConnectionRequest.status.rawValue)
  }

  companion object {
    /**
     * Index 5 maps the response name date to the schema field sentAt, called with the argument
     * format set to ISO8601. It is typed as the CORE_DATETIME custom type. The arguments map must
     * match the argument in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forObject("eventPerson", "eventPerson", null, true, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forCustomType("date", "sentAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("seen", "seen", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
        )

    /**
     * user and eventPerson are filled only through fragment spreads, so their nested classes hold
     * just __typename plus a Fragments wrapper.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ConnectionRequest on Core_ConnectionRequestReceived {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    ...BasicUserInfo
        |  }
        |  eventPerson {
        |    __typename
        |    ...BasicEventPersonInfo
        |  }
        |  message
        |  date: sentAt(format: ISO8601)
        |  seen
        |  status
        |}
        """.trimMargin()

    /**
     * Fields marked non-null in RESPONSE_FIELDS get !!, so a missing id, user, date, seen or
     * status throws a NullPointerException. A missing eventPerson or message stays null.
     */
    operator fun invoke(reader: ResponseReader): ConnectionRequest = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
        User(reader)
      }!!
      val eventPerson = readObject<EventPerson>(RESPONSE_FIELDS[3]) { reader ->
        EventPerson(reader)
      }
      val message = readString(RESPONSE_FIELDS[4])
      // The CORE_DATETIME value is read as a String, keeping the ISO8601 text requested by the
      // format argument.
      val date = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
      val seen = readBoolean(RESPONSE_FIELDS[6])!!
      // The raw enum string is forced non-null first and then mapped with safeValueOf.
      val status = Core_RequestStatus.safeValueOf(readString(RESPONSE_FIELDS[7])!!)
      ConnectionRequest(
        __typename = __typename,
        id = id,
        user = user,
        eventPerson = eventPerson,
        message = message,
        date = date,
        seen = seen,
        status = status
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ConnectionRequest> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Wraps the requesting user. Its data lives in the BasicUserInfo spread, which Fragments reads
   * from the same child reader.
   */
  data class User(
    val __typename: String = "Core_User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      this@User.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicUserInfo?.marshaller())
      }

      companion object {
        /**
         * BasicUserInfo applies only to these nine concrete types. For a user whose __typename is
         * not listed, readFragment yields null, so basicUserInfo is nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                    "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_PublicAttendee",
                    "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee",
                    "Core_SelfSpeakerUser", "Core_SelfUser"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicUserInfo = readFragment<BasicUserInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicUserInfo(reader)
          }
          Fragments(
            basicUserInfo = basicUserInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Wraps the optional event person. Its data lives in the BasicEventPersonInfo spread.
   */
  data class EventPerson(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EventPerson.__typename)
      this@EventPerson.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): EventPerson = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        EventPerson(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<EventPerson> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicEventPersonInfo.marshaller())
      }

      companion object {
        /**
         * This entry has no type condition. The !! in invoke therefore requires the spread's data
         * to be present on every event person that is read.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicEventPersonInfo = readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicEventPersonInfo(reader)
          }!!
          Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
