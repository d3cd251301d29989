/*
 * Converts the EventPerson fragment on Core_EventPerson between Apollo response readers and
 * writers and data classes. Apart from __typename, only hasPendingChanges is required; every other
 * field may be null, including the address and both phone objects. Address has no fields of its
 * own beyond __typename and defers to the top-level Address fragment through its Fragments holder.
 * MobilePhone and LandlinePhone each read a formattedNumber from a Core_PhoneNumber object. In
 * each class, invoke and marshaller use the same RESPONSE_FIELDS indexes, which follow
 * FRAGMENT_DEFINITION.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Silences the same warnings for shadowed lambda names, unused parameters and double-underscore
 * properties.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Property order matches RESPONSE_FIELDS and FRAGMENT_DEFINITION, and the __typename default only
 * applies to instances built by hand.
 */
data class EventPerson(
  val __typename: String = "Core_EventPerson",
  val address: Address?,
  val biography: String?,
  val email: String?,
  val firstName: String?,
  val jobTitle: String?,
  val lastName: String?,
  val organization: String?,
  val mobilePhone: MobilePhone?,
  val landlinePhone: LandlinePhone?,
  val photoUrl: String?,
  val websiteUrl: String?,
  val hasPendingChanges: Boolean
) : GraphqlFragment {
  /**
   * When address, mobilePhone or landlinePhone is absent, writeObject still gets called for that
   * field, with a null marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@EventPerson.__typename)
    writer.writeObject(RESPONSE_FIELDS[1], this@EventPerson.address?.marshaller())
    writer.writeString(RESPONSE_FIELDS[2], this@EventPerson.biography)
    writer.writeString(RESPONSE_FIELDS[3], this@EventPerson.email)
    writer.writeString(RESPONSE_FIELDS[4], this@EventPerson.firstName)
    writer.writeString(RESPONSE_FIELDS[5], this@EventPerson.jobTitle)
    writer.writeString(RESPONSE_FIELDS[6], this@EventPerson.lastName)
    writer.writeString(RESPONSE_FIELDS[7], this@EventPerson.organization)
    writer.writeObject(RESPONSE_FIELDS[8], this@EventPerson.mobilePhone?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], this@EventPerson.landlinePhone?.marshaller())
    writer.writeString(RESPONSE_FIELDS[10], this@EventPerson.photoUrl)
    writer.writeString(RESPONSE_FIELDS[11], this@EventPerson.websiteUrl)
    writer.writeBoolean(RESPONSE_FIELDS[12], this@EventPerson.hasPendingChanges)
  }

  companion object {
    /**
     * Indexes 0 to 12 are shared with marshaller and invoke. Only entries 0 and 12 have the
     * optional flag false, so only those are forced with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("address", "address", null, true, null),
        ResponseField.forString("biography", "biography", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forObject("mobilePhone", "mobilePhone", null, true, null),
        ResponseField.forObject("landlinePhone", "landlinePhone", null, true, null),
        ResponseField.forString("photoUrl", "photoUrl", null, true, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forBoolean("hasPendingChanges", "hasPendingChanges", null, false, null)
        )

    /**
     * Query text in which address spreads the Address fragment, so that definition must accompany
     * this one; both phones select only formattedNumber.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment EventPerson on Core_EventPerson {
        |  __typename
        |  address {
        |    __typename
        |    ...Address
        |  }
        |  biography
        |  email
        |  firstName
        |  jobTitle
        |  lastName
        |  organization
        |  mobilePhone {
        |    __typename
        |    formattedNumber
        |  }
        |  landlinePhone {
        |    __typename
        |    formattedNumber
        |  }
        |  photoUrl
        |  websiteUrl
        |  hasPendingChanges
        |}
        """.trimMargin()

    /**
     * Reads each field in array order. Apart from __typename and hasPendingChanges, a null simply
     * becomes a null property: a response with no mobilePhone gives mobilePhone == null.
     */
    operator fun invoke(reader: ResponseReader): EventPerson = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val address = readObject<Address>(RESPONSE_FIELDS[1]) { reader ->
        Address(reader)
      }
      val biography = readString(RESPONSE_FIELDS[2])
      val email = readString(RESPONSE_FIELDS[3])
      val firstName = readString(RESPONSE_FIELDS[4])
      val jobTitle = readString(RESPONSE_FIELDS[5])
      val lastName = readString(RESPONSE_FIELDS[6])
      val organization = readString(RESPONSE_FIELDS[7])
      val mobilePhone = readObject<MobilePhone>(RESPONSE_FIELDS[8]) { reader ->
        MobilePhone(reader)
      }
      val landlinePhone = readObject<LandlinePhone>(RESPONSE_FIELDS[9]) { reader ->
        LandlinePhone(reader)
      }
      val photoUrl = readString(RESPONSE_FIELDS[10])
      val websiteUrl = readString(RESPONSE_FIELDS[11])
      // hasPendingChanges is required, and a null here throws a NullPointerException.
      val hasPendingChanges = readBoolean(RESPONSE_FIELDS[12])!!
      EventPerson(
        __typename = __typename,
        address = address,
        biography = biography,
        email = email,
        firstName = firstName,
        jobTitle = jobTitle,
        lastName = lastName,
        organization = organization,
        mobilePhone = mobilePhone,
        landlinePhone = landlinePhone,
        photoUrl = photoUrl,
        websiteUrl = websiteUrl,
        hasPendingChanges = hasPendingChanges
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<EventPerson> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Holder for the address selection, whose data comes from the top-level Address fragment through
   * fragments.address.
   */
  data class Address(
    val __typename: String = "Core_Address",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
      // Writes the fragment's fields into the same address object, beside __typename.
      this@Address.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Address = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Built from the same reader, so the fragment reads from the current address object.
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
     * The fully qualified name is needed because this enclosing class is itself named Address and
     * would shadow the top-level fragment type.
     */
    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.address.marshaller())
      }

      companion object {
        /**
         * The spread has no type conditions and applies to any address object, so the result is
         * forced non-null and a null read throws.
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

  /**
   * MobilePhone and LandlinePhone share the Core_PhoneNumber shape but are distinct types, so one
   * cannot be passed where the other is expected.
   */
  data class MobilePhone(
    val __typename: String = "Core_PhoneNumber",
    val formattedNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MobilePhone.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MobilePhone.formattedNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("formattedNumber", "formattedNumber", null, true, null)
          )

      /**
       * Only __typename is forced, so a phone object without formattedNumber still parses.
       */
      operator fun invoke(reader: ResponseReader): MobilePhone = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val formattedNumber = readString(RESPONSE_FIELDS[1])
        MobilePhone(
          __typename = __typename,
          formattedNumber = formattedNumber
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<MobilePhone> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class LandlinePhone(
    val __typename: String = "Core_PhoneNumber",
    val formattedNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LandlinePhone.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@LandlinePhone.formattedNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("formattedNumber", "formattedNumber", null, true, null)
          )

      /**
       * Same reading rule as MobilePhone: a required __typename and an optional formattedNumber.
       */
      operator fun invoke(reader: ResponseReader): LandlinePhone = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val formattedNumber = readString(RESPONSE_FIELDS[1])
        LandlinePhone(
          __typename = __typename,
          formattedNumber = formattedNumber
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<LandlinePhone> = ResponseFieldMapper { invoke(it) }
    }
  }
}
