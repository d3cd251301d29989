/*
 * Converts the company selection between Apollo response readers and a Kotlin data class, reading
 * and writing by index into one shared RESPONSE_FIELDS array. invoke forces id and name non-null
 * and keeps the descriptive strings nullable. It reads tags as an optional list of non-null
 * strings and turns userStatus from its raw string into Core_CompanyUserStatus. marshaller writes
 * the same fields in the same order, turning the enum back into rawValue.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_CompanyUserStatus
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * id is read from the schema field id with no alias, unlike the _id alias used in the exhibitor
 * and user fragments.
 */
data class Company(
  val __typename: String = "Core_Company",
  val id: String,
  val name: String,
  val description: String?,
  val industry: String?,
  val websiteUrl: String?,
  val logoUrl: String?,
  val size: String?,
  val tags: List<String>?,
  val userStatus: Core_CompanyUserStatus?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Company.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Company.id)
    writer.writeString(RESPONSE_FIELDS[2], this@Company.name)
    writer.writeString(RESPONSE_FIELDS[3], this@Company.description)
    writer.writeString(RESPONSE_FIELDS[4], this@Company.industry)
    writer.writeString(RESPONSE_FIELDS[5], this@Company.websiteUrl)
    writer.writeString(RESPONSE_FIELDS[6], this@Company.logoUrl)
    writer.writeString(RESPONSE_FIELDS[7], this@Company.size)
    // Each tag is written as a string list item; the ?. call covers a null list.
    writer.writeList(RESPONSE_FIELDS[8], this@Company.tags) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
    // Writes the enum's raw string, the reverse of safeValueOf in invoke.
    writer.writeString(RESPONSE_FIELDS[9], this@Company.userStatus?.rawValue)
  }

  companion object {
    /**
     * The true flags mark every field from description to userStatus optional. Only __typename, id
     * and name are required, matching the !! reads in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("industry", "industry", null, true, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forString("logoUrl", "logoUrl", null, true, null),
        ResponseField.forString("size", "size", null, true, null),
        ResponseField.forList("tags", "tags", null, true, null),
        ResponseField.forEnum("userStatus", "userStatus", null, true, null)
        )

    /**
     * GraphQL text of the fragment; each selection must match a RESPONSE_FIELDS entry by response
     * key.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Company on Core_Company {
        |  __typename
        |  id
        |  name
        |  description
        |  industry
        |  websiteUrl
        |  logoUrl
        |  size
        |  tags
        |  userStatus
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Company = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val description = readString(RESPONSE_FIELDS[3])
      val industry = readString(RESPONSE_FIELDS[4])
      val websiteUrl = readString(RESPONSE_FIELDS[5])
      val logoUrl = readString(RESPONSE_FIELDS[6])
      val size = readString(RESPONSE_FIELDS[7])
      // tags may be absent, giving null, but ?.map { it!! } makes a null element inside a present
      // list throw NullPointerException. For example, ["a", null] fails, while a missing tags
      // field yields null.
      val tags = readList<String>(RESPONSE_FIELDS[8]) { reader ->
        reader.readString()
      }?.map { it!! }
      // A null status skips the conversion and stays null.
      val userStatus = readString(RESPONSE_FIELDS[9])?.let {
        Core_CompanyUserStatus.safeValueOf(it)
      }
      Company(
        __typename = __typename,
        id = id,
        name = name,
        description = description,
        industry = industry,
        websiteUrl = websiteUrl,
        logoUrl = logoUrl,
        size = size,
        tags = tags,
        userStatus = userStatus
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Company> = ResponseFieldMapper { invoke(it) }
  }
}
