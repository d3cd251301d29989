/*
 * Models the Document GraphQL fragment, a flat record with id, name, url, an optional description
 * and an optional type. invoke parses it from an Apollo ResponseReader, and marshaller writes it
 * back in the same field order. The type enum travels as a string: invoke converts the string it
 * reads through Core_DocumentTypeEnum.safeValueOf, and marshaller writes the enum's rawValue.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_DocumentTypeEnum
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class Document(
  val __typename: String = "Core_Document",
  val id: String,
  val name: String,
  val url: String,
  val description: String?,
  val type: Core_DocumentTypeEnum?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Document.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Document.id)
    writer.writeString(RESPONSE_FIELDS[2], this@Document.name)
    writer.writeString(RESPONSE_FIELDS[3], this@Document.url)
    writer.writeString(RESPONSE_FIELDS[4], this@Document.description)
    // When type is null, the ?. call passes null to writeString.
    writer.writeString(RESPONSE_FIELDS[5], this@Document.type?.rawValue)
  }

  companion object {
    /**
     * Entry order fixes the indices used by invoke and marshaller. description and type are the
     * optional entries, matching their nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment Document on Core_Document {
        |  __typename
        |  id
        |  name
        |  url
        |  description
        |  type
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): Document = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val url = readString(RESPONSE_FIELDS[3])!!
      val description = readString(RESPONSE_FIELDS[4])
      // safeValueOf is called only for a non-null string, so an absent type stays null and never
      // reaches the enum lookup.
      val type = readString(RESPONSE_FIELDS[5])?.let {
        Core_DocumentTypeEnum.safeValueOf(it)
      }
      Document(
        __typename = __typename,
        id = id,
        name = name,
        url = url,
        description = description,
        type = type
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Document> = ResponseFieldMapper { invoke(it) }
  }
}
