/*
 * Maps the ProductBasicInfo fragment on Core_Product between a response and nested data classes.
 * The fragment covers identity, name, optional image and description, bookmark state, a required
 * list of exhibitor names and an optional category name. The companion's invoke reads scalars
 * directly and delegates each exhibitor element and the category object to the nested Exhibitor
 * and Category classes, each with its own descriptors. marshaller mirrors this, writing the
 * elements and the category through their own marshallers at the same RESPONSE_FIELDS indices.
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
data class ProductBasicInfo(
  val __typename: String = "Core_Product",
  val id: String,
  val name: String,
  val imageUrl: String?,
  val description: String?,
  val isBookmarked: Boolean,
  val exhibitors: List<Exhibitor>,
  val category: Category?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ProductBasicInfo.__typename)
    // id uses the ID custom scalar, so it goes through writeCustom with the CustomTypeField cast
    // although its Kotlin type is String.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ProductBasicInfo.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ProductBasicInfo.name)
    writer.writeString(RESPONSE_FIELDS[3], this@ProductBasicInfo.imageUrl)
    writer.writeString(RESPONSE_FIELDS[4], this@ProductBasicInfo.description)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@ProductBasicInfo.isBookmarked)
    // The list writer receives the list again as value and writes each exhibitor as one object
    // element, in list order. An empty list writes an empty array.
    writer.writeList(RESPONSE_FIELDS[6], this@ProductBasicInfo.exhibitors) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // A null category passes a null marshaller, which writes the field as null.
    writer.writeObject(RESPONSE_FIELDS[7], this@ProductBasicInfo.category?.marshaller())
  }

  companion object {
    /**
     * exhibitors is a required list and category an optional object. imageUrl and description are
     * optional strings, and everything else is required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null),
        ResponseField.forList("exhibitors", "exhibitors", null, false, null),
        ResponseField.forObject("category", "category", null, true, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment ProductBasicInfo on Core_Product {
        |  __typename
        |  id
        |  name
        |  imageUrl
        |  description
        |  isBookmarked
        |  exhibitors {
        |    __typename
        |    name
        |  }
        |  category {
        |    __typename
        |    name
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ProductBasicInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // A missing id, name or isBookmarked throws NullPointerException at its !! and aborts the
      // whole ProductBasicInfo.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[2])!!
      val imageUrl = readString(RESPONSE_FIELDS[3])
      val description = readString(RESPONSE_FIELDS[4])
      val isBookmarked = readBoolean(RESPONSE_FIELDS[5])!!
      // There are two null checks here. The outer !! requires the exhibitors list itself, and map
      // { it!! } requires every element. A list such as [exhibitor, null] therefore throws on the
      // second entry instead of dropping it, while an empty list passes as an empty exhibitors
      // list.
      val exhibitors = readList<Exhibitor>(RESPONSE_FIELDS[6]) { reader ->
        reader.readObject<Exhibitor> { reader ->
          Exhibitor(reader)
        }
      }!!.map { it!! }
      // There is no !! because category is optional: it stays null when the product has none.
      val category = readObject<Category>(RESPONSE_FIELDS[7]) { reader ->
        Category(reader)
      }
      ProductBasicInfo(
        __typename = __typename,
        id = id,
        name = name,
        imageUrl = imageUrl,
        description = description,
        isBookmarked = isBookmarked,
        exhibitors = exhibitors,
        category = category
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ProductBasicInfo> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Exhibitor selects only __typename and name, both required. It is read from the element reader
   * that the exhibitors list passes in.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Exhibitor.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A list element without a name throws here, which in turn fails the parent's list read.
        val name = readString(RESPONSE_FIELDS[1])!!
        Exhibitor(
          __typename = __typename,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Category is distinct from the ProductCategory fragment class. It holds only the name selected
   * inline on the product's category object.
   */
  data class Category(
    val __typename: String = "Core_ProductCategory",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Category.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Category = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The name is required once the category object exists; a category with a null name throws
        // rather than becoming null.
        val name = readString(RESPONSE_FIELDS[1])!!
        Category(
          __typename = __typename,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }
}
