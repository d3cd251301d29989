/*
 * Reads and writes the ProductCategory fragment on Core_ProductCategory: a required ID and name
 * plus an optional color and image URL. invoke and marshaller walk the same RESPONSE_FIELDS
 * indices. ProductsEventView embeds this fragment through its own Fragments wrapper, reading it
 * from the category object's reader.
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
data class ProductCategory(
  val __typename: String = "Core_ProductCategory",
  val id: String,
  val name: String,
  val color: String?,
  val imageUrl: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ProductCategory.__typename)
    // id uses the ID custom scalar, so it is written through writeCustom with the CustomTypeField
    // cast.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ProductCategory.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ProductCategory.name)
    writer.writeString(RESPONSE_FIELDS[3], this@ProductCategory.color)
    writer.writeString(RESPONSE_FIELDS[4], this@ProductCategory.imageUrl)
  }

  companion object {
    /**
     * Only color and imageUrl are marked optional. The other three must be present in every
     * response object read through invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("color", "color", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment ProductCategory on Core_ProductCategory {
        |  __typename
        |  id
        |  name
        |  color
        |  imageUrl
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ProductCategory = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // id and name throw NullPointerException when missing, while color and imageUrl keep null.
      // For example, an object with id, name and color but no imageUrl yields imageUrl = null.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val color = readString(RESPONSE_FIELDS[3])
      val imageUrl = readString(RESPONSE_FIELDS[4])
      ProductCategory(
        __typename = __typename,
        id = id,
        name = name,
        color = color,
        imageUrl = imageUrl
      )
    }

    /**
     * Mapper lets the fragment be handed to code that takes a ResponseFieldMapper.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ProductCategory> = ResponseFieldMapper { invoke(it) }
  }
}
