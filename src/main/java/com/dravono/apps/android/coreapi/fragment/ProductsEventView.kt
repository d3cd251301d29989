/*
 * Maps the ProductsEventView fragment on Core_EventProductListView: a required category object,
 * which can be any member of Core_ProductCategoryUnion, and a view mode enum. Reading descends
 * three levels. invoke reads the category object through Category. Category checks whether its
 * __typename is Core_ProductCategory and only then builds AsCore_ProductCategory, whose Fragments
 * reads the full ProductCategory fragment from the same object. marshaller reverses the path,
 * writing the type name first and then the matching branch, if there is one, into the same writer.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_ViewModeEnum

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class ProductsEventView(
  val __typename: String = "Core_EventProductListView",
  val category: Category,
  val viewMode: Core_ViewModeEnum
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ProductsEventView.__typename)
    // category is required, so its marshaller is called without a null check.
    writer.writeObject(RESPONSE_FIELDS[1], this@ProductsEventView.category.marshaller())
    // The enum is written as its rawValue string, the same form that invoke parses back through
    // safeValueOf.
    writer.writeString(RESPONSE_FIELDS[2], this@ProductsEventView.viewMode.rawValue)
  }

  companion object {
    /**
     * viewMode is an enum descriptor but is read and written as a string. category carries no
     * sub-fields here, because Category has its own descriptors.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("category", "category", null, false, null),
        ResponseField.forEnum("viewMode", "viewMode", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment ProductsEventView on Core_EventProductListView {
        |  __typename
        |  category {
        |    __typename
        |    ... on Core_ProductCategory {
        |      ...ProductCategory
        |    }
        |  }
        |  viewMode
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): ProductsEventView = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The category object itself is required, but the typed branch inside it may still be null.
      val category = readObject<Category>(RESPONSE_FIELDS[1]) { reader ->
        Category(reader)
      }!!
      // A missing viewMode throws at the !! before safeValueOf is called, so conversion only ever
      // sees a non-null string.
      val viewMode = Core_ViewModeEnum.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      ProductsEventView(
        __typename = __typename,
        category = category,
        viewMode = viewMode
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ProductsEventView> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Gives the typed branch of the category union a common marshaller type; AsCore_ProductCategory
   * implements it.
   */
  interface CategoryCore_ProductCategoryUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The default names the union, but invoke stores the concrete __typename read from the category
   * object.
   */
  data class Category(
    val __typename: String = "Core_ProductCategoryUnion",
    val asCore_ProductCategory: AsCore_ProductCategory?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
      // When asCore_ProductCategory is null the fragment write gets null, so only __typename is
      // written for the category.
      writer.writeFragment(this@Category.asCore_ProductCategory?.marshaller())
    }

    companion object {
      /**
       * Index 1 is a fragment descriptor with a type condition on Core_ProductCategory.
       * readFragment returns null without running the block when __typename names another member
       * of the union.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ProductCategory"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Category = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // For example, a category with __typename Core_ProductCategory yields an
        // AsCore_ProductCategory holding the ProductCategory fields. Any other type name leaves
        // this null and keeps only __typename.
        val asCore_ProductCategory = readFragment<AsCore_ProductCategory>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_ProductCategory(reader)
        }
        Category(
          __typename = __typename,
          asCore_ProductCategory = asCore_ProductCategory
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * AsCore_ProductCategory is built only after Category's type check, so when it is read from a
   * response its __typename matches Core_ProductCategory.
   */
  data class AsCore_ProductCategory(
    val __typename: String = "Core_ProductCategory",
    val fragments: Fragments
  ) : CategoryCore_ProductCategoryUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ProductCategory.__typename)
      // Fragments writes through the same writer, so the ProductCategory fields sit on the
      // category object next to __typename.
      this@AsCore_ProductCategory.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_ProductCategory = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader because the ProductCategory fields are on the category
        // object, not nested below it.
        val fragments = Fragments(reader)
        AsCore_ProductCategory(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ProductCategory> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val productCategory: ProductCategory
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productCategory.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // This descriptor has no type condition because the type was already checked one level
          // up. The !! fails the read if the fragment result is null.
          val productCategory = readFragment<ProductCategory>(RESPONSE_FIELDS[0]) { reader ->
            ProductCategory(reader)
          }!!
          Fragments(
            productCategory = productCategory
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
