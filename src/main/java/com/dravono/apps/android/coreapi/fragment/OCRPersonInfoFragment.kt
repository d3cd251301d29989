/*
 * Maps a person record's optional contact data between Apollo response readers and writers: names,
 * job title, organization, email, website and phone numbers. The fragment is declared on
 * Core_PersonInterface. Only __typename is required, and every other field is read without !! and
 * may be null. invoke reads fields by RESPONSE_FIELDS index, and marshaller writes them back with
 * the same indices. Each phone number is a nested PhoneNumber whose type is an enum carried as a
 * string.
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
 * Every property except __typename is nullable, so a person response with all data fields null
 * still maps to an instance.
 */
data class OCRPersonInfoFragment(
  val __typename: String = "Core_PersonInterface",
  val firstName: String?,
  val lastName: String?,
  val jobTitle: String?,
  val organization: String?,
  val email: String?,
  val websiteUrl: String?,
  val phoneNumbers: List<PhoneNumber?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@OCRPersonInfoFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@OCRPersonInfoFragment.firstName)
    writer.writeString(RESPONSE_FIELDS[2], this@OCRPersonInfoFragment.lastName)
    writer.writeString(RESPONSE_FIELDS[3], this@OCRPersonInfoFragment.jobTitle)
    writer.writeString(RESPONSE_FIELDS[4], this@OCRPersonInfoFragment.organization)
    writer.writeString(RESPONSE_FIELDS[5], this@OCRPersonInfoFragment.email)
    writer.writeString(RESPONSE_FIELDS[6], this@OCRPersonInfoFragment.websiteUrl)
    // The list and each of its items may be null. A null list writes no items, and a null item is
    // passed to writeObject as null, so it keeps its place in the list.
    writer.writeList(RESPONSE_FIELDS[7], this@OCRPersonInfoFragment.phoneNumbers) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
  }

  companion object {
    /**
     * Indices 1 to 7 are all marked optional, matching the nullable properties; only index 0 is
     * required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("jobTitle", "jobTitle", null, true, null),
        ResponseField.forString("organization", "organization", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment OCRPersonInfoFragment on Core_PersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  email
        |  websiteUrl
        |  phoneNumbers {
        |    __typename
        |    type
        |    number
        |    formattedNumber
        |    countryCode
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): OCRPersonInfoFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val firstName = readString(RESPONSE_FIELDS[1])
      val lastName = readString(RESPONSE_FIELDS[2])
      val jobTitle = readString(RESPONSE_FIELDS[3])
      val organization = readString(RESPONSE_FIELDS[4])
      val email = readString(RESPONSE_FIELDS[5])
      val websiteUrl = readString(RESPONSE_FIELDS[6])
      // Unlike the list reads in the other fragments here, neither the list nor its items are
      // forced non-null. A response of [{...}, null] therefore stays a two-element list whose
      // second entry is null.
      val phoneNumbers = readList<PhoneNumber>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<PhoneNumber> { reader ->
          PhoneNumber(reader)
        }
      }
      OCRPersonInfoFragment(
        __typename = __typename,
        firstName = firstName,
        lastName = lastName,
        jobTitle = jobTitle,
        organization = organization,
        email = email,
        websiteUrl = websiteUrl,
        phoneNumbers = phoneNumbers
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<OCRPersonInfoFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Every property except __typename is nullable, so a phone entry may carry any subset of type,
   * number, formattedNumber and countryCode.
   */
  data class PhoneNumber(
    val __typename: String = "Core_PhoneNumber",
    val type: Core_PhoneNumberEnum?,
    val number: String?,
    val formattedNumber: String?,
    val countryCode: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhoneNumber.__typename)
      // The enum is written as its rawValue string; a null type writes null.
      writer.writeString(RESPONSE_FIELDS[1], this@PhoneNumber.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@PhoneNumber.number)
      writer.writeString(RESPONSE_FIELDS[3], this@PhoneNumber.formattedNumber)
      writer.writeString(RESPONSE_FIELDS[4], this@PhoneNumber.countryCode)
    }

    companion object {
      /**
       * type is declared with forEnum but read with readString, because the enum value arrives as
       * a string and is converted afterwards.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forString("number", "number", null, true, null),
          ResponseField.forString("formattedNumber", "formattedNumber", null, true, null),
          ResponseField.forString("countryCode", "countryCode", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): PhoneNumber = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // safeValueOf is called only when a string was read. A null or missing type leaves type
        // null without calling it.
        val type = readString(RESPONSE_FIELDS[1])?.let {
          Core_PhoneNumberEnum.safeValueOf(it)
        }
        val number = readString(RESPONSE_FIELDS[2])
        val formattedNumber = readString(RESPONSE_FIELDS[3])
        val countryCode = readString(RESPONSE_FIELDS[4])
        PhoneNumber(
          __typename = __typename,
          type = type,
          number = number,
          formattedNumber = formattedNumber,
          countryCode = countryCode
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PhoneNumber> = ResponseFieldMapper { invoke(it) }
    }
  }
}
