/*
 * Converts the current user's profile between a GraphQL response and Kotlin. Contact fields are
 * read directly, while address entries and the public user data come from spread fragments. invoke
 * reads the scalars and two nullable lists, then passes the same reader to Fragments, which reads
 * PublicUser only when __typename matches one of its listed types. marshaller writes fields in the
 * same order, and the fragments write their fields into the enclosing object. The nested Address
 * and Fragments classes shadow the top-level fragment names, so those fragments are referred to by
 * full package name.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Only __typename and fragments are required. The lists, their items, email and websiteUrl may all
 * be null.
 */
data class SelfUser(
  val __typename: String = "Core_SelfUser",
  val phoneNumbers: List<PhoneNumber?>?,
  val email: String?,
  val websiteUrl: String?,
  val addresses: List<Address?>?,
  val fragments: Fragments
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@SelfUser.__typename)
    // A null item inside phoneNumbers reaches writeObject as a null marshaller through
    // value?.marshaller(), so the item's position in the list is kept.
    writer.writeList(RESPONSE_FIELDS[1], this@SelfUser.phoneNumbers) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeString(RESPONSE_FIELDS[2], this@SelfUser.email)
    writer.writeString(RESPONSE_FIELDS[3], this@SelfUser.websiteUrl)
    writer.writeList(RESPONSE_FIELDS[4], this@SelfUser.addresses) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    // Fragment fields are written last, into the same object as the fields above rather than under
    // a key of their own.
    this@SelfUser.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * invoke and marshaller use entries 0 to 4 by position. The true flag marks phoneNumbers,
     * email, websiteUrl and addresses as optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forList("addresses", "addresses", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    /**
     * The query spreads both Address and PublicUser, so their definitions must be sent with any
     * query using this one.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment SelfUser on Core_SelfUser {
        |  __typename
        |  phoneNumbers {
        |    __typename
        |    type
        |    formattedNumber
        |  }
        |  email
        |  websiteUrl
        |  addresses {
        |    __typename
        |    ... Address
        |  }
        |  ...PublicUser
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): SelfUser = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // No !! is applied, so an absent list gives null and null items stay in place, matching the
      // List<PhoneNumber?>? type.
      val phoneNumbers = readList<PhoneNumber>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<PhoneNumber> { reader ->
          PhoneNumber(reader)
        }
      }
      val email = readString(RESPONSE_FIELDS[2])
      val websiteUrl = readString(RESPONSE_FIELDS[3])
      val addresses = readList<Address>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<Address> { reader ->
          Address(reader)
        }
      }
      val fragments = Fragments(reader)
      SelfUser(
        __typename = __typename,
        phoneNumbers = phoneNumbers,
        email = email,
        websiteUrl = websiteUrl,
        addresses = addresses,
        fragments = fragments
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SelfUser> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holds the spread PublicUser fragment. It is nullable because it is read only for the typenames
   * in its condition.
   */
  data class Fragments(
    val publicUser: PublicUser?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.publicUser?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                  "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_PublicAttendee",
                  "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee",
                  "Core_SelfSpeakerUser", "Core_SelfUser"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        val publicUser = readFragment<PublicUser>(RESPONSE_FIELDS[0]) { reader ->
          PublicUser(reader)
        }
        Fragments(
          publicUser = publicUser
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One phone entry; every field except __typename may be null.
   */
  data class PhoneNumber(
    val __typename: String = "Core_PhoneNumber",
    val type: Core_PhoneNumberEnum?,
    val formattedNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhoneNumber.__typename)
      // The enum is written as its rawValue string, the reverse of the safeValueOf mapping in
      // invoke.
      writer.writeString(RESPONSE_FIELDS[1], this@PhoneNumber.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@PhoneNumber.formattedNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forString("formattedNumber", "formattedNumber", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): PhoneNumber = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // ?.let skips safeValueOf for a null string, so an absent type stays null and never
        // reaches the enum lookup.
        val type = readString(RESPONSE_FIELDS[1])?.let {
          Core_PhoneNumberEnum.safeValueOf(it)
        }
        val formattedNumber = readString(RESPONSE_FIELDS[2])
        PhoneNumber(
          __typename = __typename,
          type = type,
          formattedNumber = formattedNumber
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PhoneNumber> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One element of addresses. Its data comes entirely from the top-level Address fragment held in
   * fragments.
   */
  data class Address(
    val __typename: String = "Core_Address",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
      this@Address.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Address = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Address(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The type is given by full package name because this nested Address class would otherwise
     * shadow the top-level fragment.
     */
    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.address.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read without a type condition and asserted with !!, so a null result
          // throws.
          val address = readFragment<com.dravono.apps.android.coreapi.fragment.Address>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Address(reader)
          }!!
          Fragments(
            address = address
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
