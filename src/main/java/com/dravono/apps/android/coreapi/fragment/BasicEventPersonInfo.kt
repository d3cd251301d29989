/*
 * Reads and writes the BasicEventPersonInfo fragment on Core_EventPerson: scalar person fields
 * plus three nested objects. event is required and wraps the named EventBasicInfo fragment.
 * userInfo is optional and wraps the named UserInfo fragment, and type is an optional object with
 * a single value string. Event and UserInfo each read their __typename, then pass the same nested
 * reader to an inner Fragments class that parses the whole named fragment from that object;
 * marshaller reverses the path in the same field order.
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
 * id and event are the required members; userInfo and type are nullable objects, and every other
 * scalar may be null.
 */
data class BasicEventPersonInfo(
  val __typename: String = "Core_EventPerson",
  val id: String,
  val userId: String?,
  val firstName: String?,
  val lastName: String?,
  val jobTitle: String?,
  val organization: String?,
  val event: Event,
  val photoUrl: String?,
  val userInfo: UserInfo?,
  val type: Type?
) : GraphqlFragment {
  /**
   * userId is written through writeCustom like id, since both are ID custom scalars; userId may be
   * null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@BasicEventPersonInfo.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@BasicEventPersonInfo.id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@BasicEventPersonInfo.userId)
    writer.writeString(RESPONSE_FIELDS[3], this@BasicEventPersonInfo.firstName)
    writer.writeString(RESPONSE_FIELDS[4], this@BasicEventPersonInfo.lastName)
    writer.writeString(RESPONSE_FIELDS[5], this@BasicEventPersonInfo.jobTitle)
    writer.writeString(RESPONSE_FIELDS[6], this@BasicEventPersonInfo.organization)
    writer.writeObject(RESPONSE_FIELDS[7], this@BasicEventPersonInfo.event.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], this@BasicEventPersonInfo.photoUrl)
    // userInfo and type may be null, so the ?. hands writeObject a null marshaller for an absent
    // object instead of throwing.
    writer.writeObject(RESPONSE_FIELDS[9], this@BasicEventPersonInfo.userInfo?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[10], this@BasicEventPersonInfo.type?.marshaller())
  }

  companion object {
    /**
     * Indexes 7, 9 and 10 are object fields read with nested readers. Index 7 is non-nullable
     * while 9 and 10 are nullable, matching the !! used only on event in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forObject("event", "event", null, false, null),
        ResponseField.forString("photoUrl", "photoUrl", null, true, null),
        ResponseField.forObject("userInfo", "userInfo", null, true, null),
        ResponseField.forObject("type", "type", null, true, null)
        )

    /**
     * The selection spreads EventBasicInfo and UserInfo, whose definitions must accompany this one
     * in any GraphQL document that uses it; type is selected inline.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment BasicEventPersonInfo on Core_EventPerson {
        |  __typename
        |  id
        |  userId
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |  }
        |  photoUrl
        |  userInfo {
        |    __typename
        |    ...UserInfo
        |  }
        |  type {
        |    __typename
        |    value
        |  }
        |}
        """.trimMargin()

    /**
     * Scalars are read in table order. Only __typename, id and event are forced with !!, so any of
     * those three missing throws, while the other eight fields may come back null.
     */
    operator fun invoke(reader: ResponseReader): BasicEventPersonInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val userId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      val firstName = readString(RESPONSE_FIELDS[3])
      val lastName = readString(RESPONSE_FIELDS[4])
      val jobTitle = readString(RESPONSE_FIELDS[5])
      val organization = readString(RESPONSE_FIELDS[6])
      val event = readObject<Event>(RESPONSE_FIELDS[7]) { reader ->
        Event(reader)
      }!!
      val photoUrl = readString(RESPONSE_FIELDS[8])
      val userInfo = readObject<UserInfo>(RESPONSE_FIELDS[9]) { reader ->
        UserInfo(reader)
      }
      val type = readObject<Type>(RESPONSE_FIELDS[10]) { reader ->
        Type(reader)
      }
      BasicEventPersonInfo(
        __typename = __typename,
        id = id,
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        jobTitle = jobTitle,
        organization = organization,
        event = event,
        photoUrl = photoUrl,
        userInfo = userInfo,
        type = type
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<BasicEventPersonInfo> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Wrapper for the event object: its own __typename is read first, then Fragments parses
   * EventBasicInfo from the same nested reader.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      // The named fragment's fields are written into the event object itself, not into a child
      // object.
      this@Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the reader already scoped to the event object, so EventBasicInfo reads
        // that object's fields, not the person's.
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
         * The fragment entry has no type condition, so EventBasicInfo is read for any event type;
         * the !! in invoke then requires a result.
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

  /**
   * Wrapper for the optional userInfo object. It is built only when userInfo is present, and once
   * built, its inner UserInfo fragment is required.
   */
  data class UserInfo(
    val __typename: String = "Core_UserInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserInfo.__typename)
      this@UserInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): UserInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        UserInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UserInfo> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The property type uses its package-qualified name because inside this class the simple name
     * UserInfo resolves to the enclosing nested UserInfo, not the top-level fragment.
     */
    data class Fragments(
      val userInfo: com.dravono.apps.android.coreapi.fragment.UserInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.userInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The qualified name is needed here too, for the same shadowing reason.
          val userInfo = readFragment<com.dravono.apps.android.coreapi.fragment.UserInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.UserInfo(reader)
          }!!
          Fragments(
            userInfo = userInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Describes the person type object. When the object is present, its value string is required, so
   * a type object with a null value throws in invoke.
   */
  data class Type(
    val __typename: String = "Core_PersonType",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Type.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Type.value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Type = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        Type(
          __typename = __typename,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper { invoke(it) }
    }
  }
}
