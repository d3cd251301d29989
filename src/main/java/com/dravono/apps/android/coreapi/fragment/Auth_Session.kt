/*
 * Reads and writes the Auth_Session fragment: a session id plus its user, who carries a password
 * flag and a list of emails. invoke reads the session fields and builds User from a nested reader,
 * and User in turn builds one Email per list item. marshaller writes the same tree back in the
 * same order. Each class indexes its own RESPONSE_FIELDS by position, so each table must stay in
 * step with its reads and writes.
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
 * Every field here is required, so the fragment either parses completely or invoke throws.
 */
data class Auth_Session(
  val __typename: String = "Auth_Session",
  val id: String,
  val user: User
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Auth_Session.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Auth_Session.id)
    writer.writeObject(RESPONSE_FIELDS[2], this@Auth_Session.user.marshaller())
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("user", "user", null, false, null)
        )

    /**
     * The user and emails selections are inline, and the nested User and Email classes mirror them
     * field for field.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Auth_Session on Auth_Session {
        |  __typename
        |  id
        |  user {
        |    __typename
        |    id
        |    hasPassword
        |    emails {
        |      __typename
        |      address
        |      isPrimary
        |    }
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Auth_Session = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // user is required: a null user object makes the !! after readObject throw.
      val user = readObject<User>(RESPONSE_FIELDS[2]) { reader ->
        User(reader)
      }!!
      Auth_Session(
        __typename = __typename,
        id = id,
        user = user
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Auth_Session> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * id is written and read as the ID custom scalar, like the session id.
   */
  data class User(
    val __typename: String = "Auth_User",
    val id: String,
    val hasPassword: Boolean,
    val emails: List<Email>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@User.id)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@User.hasPassword)
      // Each email is written as an object item of the list. The ?. on value only guards the
      // callback's nullable parameter, since the emails property itself is non-null.
      writer.writeList(RESPONSE_FIELDS[3], this@User.emails) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forBoolean("hasPassword", "hasPassword", null, false, null),
          ResponseField.forList("emails", "emails", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val hasPassword = readBoolean(RESPONSE_FIELDS[2])!!
        // There are two levels of null checks: the !! on the list rejects a missing emails field,
        // and map { it!! } rejects any null item. For example, a list of two objects whose second
        // entry is null throws on that item, while an empty list yields an empty emails list.
        val emails = readList<Email>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Email> { reader ->
            Email(reader)
          }
        }!!.map { it!! }
        User(
          __typename = __typename,
          id = id,
          hasPassword = hasPassword,
          emails = emails
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Email(
    val __typename: String = "Auth_Email",
    val address: String,
    val isPrimary: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Email.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Email.address)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Email.isPrimary)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("address", "address", null, false, null),
          ResponseField.forBoolean("isPrimary", "isPrimary", null, false, null)
          )

      /**
       * address and isPrimary are required, so a null in either one fails the read of the whole
       * emails list.
       */
      operator fun invoke(reader: ResponseReader): Email = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val address = readString(RESPONSE_FIELDS[1])!!
        val isPrimary = readBoolean(RESPONSE_FIELDS[2])!!
        Email(
          __typename = __typename,
          address = address,
          isPrimary = isPrimary
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Email> = ResponseFieldMapper { invoke(it) }
    }
  }
}
