/*
 * Reads and writes the Address fragment on Core_Address, where every field except __typename may
 * be null. invoke reads the eight fields in RESPONSE_FIELDS order and marshaller writes them back
 * in the same order, so the table, the reads and the writes must stay aligned.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_AddressEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Address(
  val __typename: String = "Core_Address",
  val street: String?,
  val city: String?,
  val type: Core_AddressEnum?,
  val zipCode: String?,
  val state: String?,
  val country: String?,
  val place: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@Address.street)
    writer.writeString(RESPONSE_FIELDS[2], this@Address.city)
    // The enum goes out as its rawValue string, the same form invoke reads before converting it; a
    // null type writes null.
    writer.writeString(RESPONSE_FIELDS[3], this@Address.type?.rawValue)
    writer.writeString(RESPONSE_FIELDS[4], this@Address.zipCode)
    writer.writeString(RESPONSE_FIELDS[5], this@Address.state)
    writer.writeString(RESPONSE_FIELDS[6], this@Address.country)
    writer.writeString(RESPONSE_FIELDS[7], this@Address.place)
  }

  companion object {
    /**
     * The boolean argument marks nullability: only __typename passes false, and the other seven
     * pass true to match the nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("street", "street", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null),
        ResponseField.forString("state", "state", null, true, null),
        ResponseField.forString("country", "country", null, true, null),
        ResponseField.forString("place", "place", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment Address on Core_Address {
        |  __typename
        |  street
        |  city
        |  type
        |  zipCode
        |  state
        |  country
        |  place
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Address = reader.run {
      // Only __typename uses !!, so its absence is the one case that throws; any other missing
      // field becomes null.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val street = readString(RESPONSE_FIELDS[1])
      val city = readString(RESPONSE_FIELDS[2])
      // The string is converted only when present, so a null type stays null without reaching
      // safeValueOf. How an unrecognised name is mapped is left to Core_AddressEnum.
      val type = readString(RESPONSE_FIELDS[3])?.let {
        Core_AddressEnum.safeValueOf(it)
      }
      val zipCode = readString(RESPONSE_FIELDS[4])
      val state = readString(RESPONSE_FIELDS[5])
      val country = readString(RESPONSE_FIELDS[6])
      val place = readString(RESPONSE_FIELDS[7])
      Address(
        __typename = __typename,
        street = street,
        city = city,
        type = type,
        zipCode = zipCode,
        state = state,
        country = country,
        place = place
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { invoke(it) }
  }
}
