/*
 * Holds one sponsor object read from a GraphQL response through the Apollo runtime, and can write
 * it back out. The companion's invoke reads each field by its index in RESPONSE_FIELDS through a
 * ResponseReader. marshaller writes the same indices in the same order, so that array's order ties
 * both paths together. FRAGMENT_DEFINITION is the query text whose selection these fields mirror.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_SponsorModeEnum
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Sponsor(
  val __typename: String = "Core_SponsorInterface",
  val id: String,
  val name: String,
  val logoUrl: String?,
  val mode: Core_SponsorModeEnum
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Sponsor.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Sponsor.id)
    writer.writeString(RESPONSE_FIELDS[2], this@Sponsor.name)
    writer.writeString(RESPONSE_FIELDS[3], this@Sponsor.logoUrl)
    writer.writeString(RESPONSE_FIELDS[4], this@Sponsor.mode.rawValue)
  }

  companion object {
    /**
     * Order matters here. Index 1 maps the response key id to the schema field _id, matching the
     * alias in FRAGMENT_DEFINITION. Index 3 is the only entry marked nullable, so logoUrl alone
     * may be absent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("logoUrl", "logoUrl", null, true, null),
        ResponseField.forEnum("mode", "mode", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment Sponsor on Core_SponsorInterface {
        |  __typename
        |  id: _id
        |  name
        |  logoUrl
        |  mode
        |}
        """.trimMargin()

    /**
     * Each required field is forced with !!, so a null __typename, id, name or mode throws
     * NullPointerException. A missing logoUrl stays null.
     */
    operator fun invoke(reader: ResponseReader): Sponsor = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val logoUrl = readString(RESPONSE_FIELDS[3])
      // mode arrives as a plain string and is turned into the enum by safeValueOf; writing goes
      // back out through rawValue.
      val mode = Core_SponsorModeEnum.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
      Sponsor(
        __typename = __typename,
        id = id,
        name = name,
        logoUrl = logoUrl,
        mode = mode
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Sponsor> = ResponseFieldMapper { invoke(it) }
  }
}
