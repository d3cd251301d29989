/*
 * Converts the ConnectionContact GraphQL fragment between Apollo response readers and Kotlin
 * values, and writes it back through a marshaller. The top-level invoke reads scalar and list
 * fields in RESPONSE_FIELDS order. For each list item it builds a nested SocialNetwork,
 * PhoneNumber or Address. Finally it reads the Connection and PublicPerson spreads from the same
 * reader through Fragments. The nested SocialNetwork and Address wrap top-level fragments of the
 * same name, so their inner Fragments classes must fully qualify those types. Reading and writing
 * depend on the index order of each RESPONSE_FIELDS array.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum
import com.dravono.apps.android.coreapi.type.CustomType

/**
 * Only __typename, id and fragments are non-null. Every other field, and every element of the
 * three object lists, may be null.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ConnectionContact(
  val __typename: String = "Core_ConnectionContact",
  val id: String,
  val biography: String?,
  val labels: List<String>?,
  val socialNetworks: List<SocialNetwork?>?,
  val phoneNumbers: List<PhoneNumber?>?,
  val email: String?,
  val websiteUrl: String?,
  val addresses: List<Address?>?,
  val scannedCardUrl: String?,
  val fragments: Fragments
) : GraphqlFragment {
  /**
   * Writes the fields in the same index order that invoke reads them. The two fragment spreads
   * come last, because Fragments writes onto this same writer.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ConnectionContact.__typename)
    // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was built with
    // forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ConnectionContact.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ConnectionContact.biography)
    // When labels is null the lambda writes no items. Otherwise each string is written in list
    // order.
    writer.writeList(RESPONSE_FIELDS[3], this@ConnectionContact.labels) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
    // A null list entry passes a null marshaller to writeObject, so nulls keep their position in
    // the list.
    writer.writeList(RESPONSE_FIELDS[4], this@ConnectionContact.socialNetworks) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeList(RESPONSE_FIELDS[5], this@ConnectionContact.phoneNumbers) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeString(RESPONSE_FIELDS[6], this@ConnectionContact.email)
    writer.writeString(RESPONSE_FIELDS[7], this@ConnectionContact.websiteUrl)
    writer.writeList(RESPONSE_FIELDS[8], this@ConnectionContact.addresses) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeString(RESPONSE_FIELDS[9], this@ConnectionContact.scannedCardUrl)
    // Spreads are written flat into this object's writer, not as a nested object.
    this@ConnectionContact.fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * Index 1 maps the response name id to the schema field _id with the ID custom type, matching
     * the alias in FRAGMENT_DEFINITION. The nullability flags mirror the Kotlin types: false for
     * __typename and id, true for indices 2 to 9.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("biography", "biography", null, true, null),
        ResponseField.forList("labels", "labels", null, true, null),
        ResponseField.forList("socialNetworks", "socialNetworks", null, true, null),
        ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forList("addresses", "addresses", null, true, null),
        ResponseField.forString("scannedCardUrl", "scannedCardUrl", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

    /**
     * phoneNumbers is selected inline, so its nested PhoneNumber class reads the three fields
     * itself. socialNetworks and addresses are filled only through fragment spreads.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ConnectionContact on Core_ConnectionContact {
        |  __typename
        |  id: _id
        |  biography
        |  labels
        |  socialNetworks {
        |    __typename
        |    ...SocialNetwork
        |  }
        |  phoneNumbers {
        |    __typename
        |    formattedNumber
        |    type
        |    number
        |  }
        |  email
        |  websiteUrl
        |  addresses {
        |    __typename
        |    ... Address
        |  }
        |  scannedCardUrl
        |  ...Connection
        |  ...PublicPerson
        |}
        """.trimMargin()

    /**
     * Reads one ConnectionContact by running each read against the current object. A missing
     * __typename or id fails at its !! before any later field is read.
     */
    operator fun invoke(reader: ResponseReader): ConnectionContact = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The ID custom type is read as a String, so id holds the raw identifier text.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val biography = readString(RESPONSE_FIELDS[2])
      // The list itself may be null, but each element is forced non-null. For example, a response
      // of ["a", null] throws on the second element, while a missing labels field leaves labels
      // null.
      val labels = readList<String>(RESPONSE_FIELDS[3]) { reader ->
        reader.readString()
      }?.map { it!! }
      // readObject runs once per element. Null elements stay null in the resulting
      // List<SocialNetwork?>.
      val socialNetworks = readList<SocialNetwork>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<SocialNetwork> { reader ->
          SocialNetwork(reader)
        }
      }
      val phoneNumbers = readList<PhoneNumber>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<PhoneNumber> { reader ->
          PhoneNumber(reader)
        }
      }
      val email = readString(RESPONSE_FIELDS[6])
      val websiteUrl = readString(RESPONSE_FIELDS[7])
      val addresses = readList<Address>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<Address> { reader ->
          Address(reader)
        }
      }
      val scannedCardUrl = readString(RESPONSE_FIELDS[9])
      // Both spreads apply to the contact object itself, so Fragments reads them from this same
      // reader once the plain fields are done.
      val fragments = Fragments(reader)
      ConnectionContact(
        __typename = __typename,
        id = id,
        biography = biography,
        labels = labels,
        socialNetworks = socialNetworks,
        phoneNumbers = phoneNumbers,
        email = email,
        websiteUrl = websiteUrl,
        addresses = addresses,
        scannedCardUrl = scannedCardUrl,
        fragments = fragments
      )
    }

    /**
     * Adapts invoke to Apollo's ResponseFieldMapper interface.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ConnectionContact> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Both spreads are nullable because each is read only when the object's __typename is in that
   * spread's type condition.
   */
  data class Fragments(
    val connection: Connection?,
    val publicPerson: PublicPerson?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.connection?.marshaller())
      writer.writeFragment(this@Fragments.publicPerson?.marshaller())
    }

    companion object {
      /**
       * Connection applies to four concrete types and PublicPerson to twelve.
       * Core_ConnectionContact appears in both lists, so an object of this fragment's own type
       * fills both properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                  "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                  "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
                  "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser",
                  "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser",
                  "Core_SpeakerContact"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        val connection = readFragment<Connection>(RESPONSE_FIELDS[0]) { reader ->
          Connection(reader)
        }
        val publicPerson = readFragment<PublicPerson>(RESPONSE_FIELDS[1]) { reader ->
          PublicPerson(reader)
        }
        Fragments(
          connection = connection,
          publicPerson = publicPerson
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps one socialNetworks list element. Its only content besides __typename is the top-level
   * SocialNetwork fragment, which this nested class name shadows.
   */
  data class SocialNetwork(
    val __typename: String = "Core_SocialNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SocialNetwork.__typename)
      this@SocialNetwork.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * The fragment is read from the element's own reader, so the spread's fields must sit
       * directly on the list item.
       */
      operator fun invoke(reader: ResponseReader): SocialNetwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SocialNetwork(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SocialNetwork> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val socialNetwork: com.dravono.apps.android.coreapi.fragment.SocialNetwork
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.socialNetwork.marshaller())
      }

      companion object {
        /**
         * This entry has no type condition, so the read does not depend on __typename. The !! in
         * invoke rejects a null result.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val socialNetwork = readFragment<com.dravono.apps.android.coreapi.fragment.SocialNetwork>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.SocialNetwork(reader)
          }!!
          Fragments(
            socialNetwork = socialNetwork
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the three inline-selected phone fields, all nullable, with type kept as the
   * Core_PhoneNumberEnum value.
   */
  data class PhoneNumber(
    val __typename: String = "Core_PhoneNumber",
    val formattedNumber: String?,
    val type: Core_PhoneNumberEnum?,
    val number: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhoneNumber.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PhoneNumber.formattedNumber)
      // The enum goes out as its rawValue string. A null type writes null.
      writer.writeString(RESPONSE_FIELDS[2], this@PhoneNumber.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@PhoneNumber.number)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("formattedNumber", "formattedNumber", null, true, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forString("number", "number", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): PhoneNumber = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val formattedNumber = readString(RESPONSE_FIELDS[1])
        // let skips safeValueOf when the field is absent, so a missing type stays null instead of
        // being converted.
        val type = readString(RESPONSE_FIELDS[2])?.let {
          Core_PhoneNumberEnum.safeValueOf(it)
        }
        val number = readString(RESPONSE_FIELDS[3])
        PhoneNumber(
          __typename = __typename,
          formattedNumber = formattedNumber,
          type = type,
          number = number
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PhoneNumber> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps one addresses list element around the top-level Address fragment. The fully qualified
   * name in Fragments avoids resolving to this nested class.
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

    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.address.marshaller())
      }

      companion object {
        /**
         * This entry has no type condition. invoke then forces the fragment non-null, so an
         * element without Address data throws instead of producing an empty wrapper.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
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
