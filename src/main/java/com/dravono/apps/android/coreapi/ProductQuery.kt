/*
 * Fetches one product by its ID, together with its category, custom fields, exhibitors and similar
 * products, and turns the JSON response into immutable Kotlin data classes. ProductQuery holds the
 * single productId variable and exposes the fixed query text, operation ID and name. It hands
 * request building to OperationRequestBodyComposer and response parsing to
 * SimpleOperationResponseParser. Parsing starts at Data: its reader pulls the product object and
 * passes each nested object to the matching companion invoke, down to the shared fragment classes.
 * Every nested class also has a marshaller that writes the same fields in the same index order as
 * its RESPONSE_FIELDS table, so the reader, the marshaller and the table must change together.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.ScalarTypeAdapters.Companion.DEFAULT
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.BasicExhibitorInfo
import com.dravono.apps.android.coreapi.fragment.FieldUnion
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * productId is the only constructor property, so data class equality, hashCode and copy depend on
 * it alone; the variables object below is a body property and plays no part in them.
 */
data class ProductQuery(
  val productId: String
) : Query<ProductQuery.Data, ProductQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the variable name declared in QUERY_DOCUMENT ($productId); if one is
    // renamed without the other, the variable is left unbound in the request.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["productId"] = this@ProductQuery.productId
    }

    // Writes the ID through the CustomType.ID scalar, so the ScalarTypeAdapters given when the
    // request body is composed decide how the string is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("productId", CustomType.ID, this@ProductQuery.productId)
    }
  }

  /**
   * Returns the constant identifier; the request composer uses it together with the
   * autoPersistQueries and withQueryDocument flags passed to it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped data type, so no conversion takes place and null passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root mapper used during parsing: it receives a reader over the response's data object, and
   * Data(it) then drives the reading of every nested type.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other parse overloads all end here: the ByteString versions wrap their bytes in a Buffer,
   * and the one-argument versions supply DEFAULT adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * This overload and the no-argument one always send the full query text with autoPersistQueries
   * off; only the three-argument overload lets a caller change those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Fields read from the product object. The nullable properties (description, imageUrl, media,
   * category) match the entries flagged optional in RESPONSE_FIELDS. The three lists are required,
   * but they may be empty.
   */
  data class Product(
    val __typename: String = "Core_Product",
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val media: List<String>?,
    val isBookmarked: Boolean,
    val category: Category?,
    val fields: List<Field>,
    val exhibitors: List<Exhibitor>,
    val similarProducts: List<SimilarProduct>
  ) {
    // Writes each property with the same descriptor and index that invoke uses to read it, so a
    // Product that is read and then written keeps identical response keys.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
      // The cast is needed because writeCustom takes a CustomTypeField; it works only while index
      // 1 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Product.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Product.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Product.description)
      writer.writeString(RESPONSE_FIELDS[4], this@Product.imageUrl)
      // If media is null, the lambda receives null and value?.forEach writes no items.
      writer.writeList(RESPONSE_FIELDS[5], this@Product.media) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeString(value)}
      }
      writer.writeBoolean(RESPONSE_FIELDS[6], this@Product.isBookmarked)
      // A null category gives a null marshaller, which matches the nullable descriptor at index 7.
      writer.writeObject(RESPONSE_FIELDS[7], this@Product.category?.marshaller())
      writer.writeList(RESPONSE_FIELDS[8], this@Product.fields) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeList(RESPONSE_FIELDS[9], this@Product.exhibitors) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      writer.writeList(RESPONSE_FIELDS[10], this@Product.similarProducts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      /**
       * invoke and marshaller both index this array, so entries must not be reordered. The fourth
       * argument of each entry is the optional flag; the entries set to false are the ones read
       * with !! below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("imageUrl", "imageUrl", null, true, null),
          ResponseField.forList("media", "media", null, true, null),
          ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null),
          ResponseField.forObject("category", "category", null, true, null),
          ResponseField.forList("fields", "fields", null, false, null),
          ResponseField.forList("exhibitors", "exhibitors", null, false, null),
          ResponseField.forList("similarProducts", "similarProducts", null, false, null)
          )

      /**
       * Reads each field by descriptor. A required field that is missing or null makes the !!
       * throw a NullPointerException, so a malformed response fails here instead of producing a
       * partial Product.
       */
      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val description = readString(RESPONSE_FIELDS[3])
        val imageUrl = readString(RESPONSE_FIELDS[4])
        // A null media list stays null, but a null element inside a present list fails the it!!
        // check: for example, ["a", null] throws on the second element.
        val media = readList<String>(RESPONSE_FIELDS[5]) { reader ->
          reader.readString()
        }?.map { it!! }
        val isBookmarked = readBoolean(RESPONSE_FIELDS[6])!!
        val category = readObject<Category>(RESPONSE_FIELDS[7]) { reader ->
          Category(reader)
        }
        // Each element is read as a nested object with its own reader. The outer !! rejects a
        // missing list and the inner map rejects null entries, so an empty JSON array gives an
        // empty list while [null] throws.
        val fields = readList<Field>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Field> { reader ->
            Field(reader)
          }
        }!!.map { it!! }
        val exhibitors = readList<Exhibitor>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Exhibitor> { reader ->
            Exhibitor(reader)
          }
        }!!.map { it!! }
        val similarProducts = readList<SimilarProduct>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<SimilarProduct> { reader ->
            SimilarProduct(reader)
          }
        }!!.map { it!! }
        Product(
          __typename = __typename,
          id = id,
          name = name,
          description = description,
          imageUrl = imageUrl,
          media = media,
          isBookmarked = isBookmarked,
          category = category,
          fields = fields,
          exhibitors = exhibitors,
          similarProducts = similarProducts
        )
      }

      /**
       * Wraps invoke in the ResponseFieldMapper interface for callers that need a mapper object
       * rather than the operator function.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The category object is selected with only __typename and name, and both are read as required
   * strings.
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

  /**
   * One entry of the product's fields list. Apart from __typename, all of its content comes from
   * the FieldUnion fragment, which is read from the same JSON object.
   */
  data class Field(
    val __typename: String = "Core_FieldUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Field.__typename)
      // The fragment writes into the same writer, so its fields land flat in this object rather
      // than under a separate key, matching how they are read.
      this@Field.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * The same reader is passed on to Fragments, so the fragment takes its fields from this
       * object's JSON and not from a child object.
       */
      operator fun invoke(reader: ResponseReader): Field = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Field(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Field> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the fragment data spread onto this field entry; FieldUnion is its only member.
     */
    data class Fragments(
      val fieldUnion: FieldUnion
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.fieldUnion.marshaller())
      }

      companion object {
        /**
         * The single fragment descriptor used by readFragment below, created with no conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The !! makes the fragment mandatory: if readFragment returns null, parsing of the
         * enclosing Field, and so of the whole response, fails.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fieldUnion = readFragment<FieldUnion>(RESPONSE_FIELDS[0]) { reader ->
            FieldUnion(reader)
          }!!
          Fragments(
            fieldUnion = fieldUnion
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One exhibitor of the product. Apart from __typename, its content is read entirely through the
   * BasicExhibitorInfo fragment on the same JSON object.
   */
  data class Exhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Exhibitor.__typename)
      this@Exhibitor.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename first, then lets Fragments read the rest from this same reader.
       */
      operator fun invoke(reader: ResponseReader): Exhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Exhibitor(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Exhibitor> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the BasicExhibitorInfo fragment; the !! in invoke makes it mandatory for every
     * exhibitor.
     */
    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicExhibitorInfo = readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One related product. Its default __typename equals Product's because both describe
   * Core_Product objects; its fields come from the ProductBasicInfo fragment instead of a full
   * Product selection.
   */
  data class SimilarProduct(
    val __typename: String = "Core_Product",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SimilarProduct.__typename)
      this@SimilarProduct.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * The shared reader lets ProductBasicInfo read the same object that __typename came from.
       */
      operator fun invoke(reader: ResponseReader): SimilarProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        SimilarProduct(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SimilarProduct> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the ProductBasicInfo fragment; the !! in invoke makes it mandatory for every similar
     * product.
     */
    data class Fragments(
      val productBasicInfo: ProductBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productBasicInfo = readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            ProductBasicInfo(reader)
          }!!
          Fragments(
            productBasicInfo = productBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Root of the response data. product is non-null, so if the server returns null for it, invoke
   * throws at the !! instead of returning an empty Data.
   */
  data class Data(
    val product: Product
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.product.marshaller())
    }

    companion object {
      /**
       * The response key "product" is an alias for the server field Core_product. The arguments
       * map binds its id argument to the productId variable, mirroring product: Core_product(id:
       * $productId) in QUERY_DOCUMENT, so the two must change together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("product", "Core_product", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "productId")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val product = readObject<Product>(RESPONSE_FIELDS[0]) { reader ->
          Product(reader)
        }!!
        Data(
          product = product
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Opaque identifier string returned by operationId() and passed to the request composer.
     */
    const val OPERATION_ID: String =
        "4cfacfff69130c6ead5a9cde3743c0b8b084084ea2e19fd8309de8620767146b"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $ starts a Kotlin string template.
     * trimMargin strips everything up to each | and minify then reduces the whitespace. The
     * fragment definitions after the query supply the selections spread by ...FieldUnion,
     * ...BasicExhibitorInfo and ...ProductBasicInfo, plus the nested fragments those spreads use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ProductQuery(${'$'}productId: ID!) {
          |  product: Core_product(id: ${'$'}productId) {
          |    __typename
          |    id
          |    name
          |    description
          |    imageUrl
          |    media
          |    isBookmarked
          |    category {
          |      __typename
          |      name
          |    }
          |    fields {
          |      __typename
          |      ...FieldUnion
          |    }
          |    exhibitors {
          |      __typename
          |      ...BasicExhibitorInfo
          |    }
          |    similarProducts {
          |      __typename
          |      ...ProductBasicInfo
          |    }
          |  }
          |}
          |fragment FieldUnion on Core_FieldUnion {
          |  __typename
          |  ...FieldInterface
          |  ...NumberField
          |  ...DateField
          |  ...UrlField
          |  ...TextField
          |  ...LongTextField
          |  ...SelectField
          |  ...MultipleSelectField
          |  ...MultipleTextField
          |  ...MediaField
          |  ...TreeField
          |}
          |fragment FieldInterface on Core_FieldInterface {
          |  __typename
          |  id
          |  name
          |  isEditable
          |  section {
          |    __typename
          |    name
          |  }
          |}
          |fragment NumberField on Core_NumberField {
          |  __typename
          |  value {
          |    __typename
          |    number
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |  }
          |}
          |fragment FieldDefinition on Core_FieldDefinitionInterface {
          |  __typename
          |  id
          |  name
          |  nameTranslations {
          |    __typename
          |    value
          |    language
          |  }
          |  placeholder
          |  placeholderTranslations {
          |    __typename
          |    value
          |    language
          |  }
          |  section {
          |    __typename
          |    description
          |    id
          |    name
          |  }
          |}
          |fragment DateField on Core_DateField {
          |  __typename
          |  id
          |  name
          |  value {
          |    __typename
          |    date
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |  }
          |}
          |fragment UrlField on Core_UrlField {
          |  __typename
          |  value {
          |    __typename
          |    url
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |  }
          |}
          |fragment TextField on Core_TextField {
          |  __typename
          |  value {
          |    __typename
          |    text
          |  }
          |  definition {
          |    __typename
          |    placeholder
          |    maxCharacters
          |    ...FieldDefinition
          |  }
          |}
          |fragment LongTextField on Core_LongTextField {
          |  __typename
          |  value {
          |    __typename
          |    longText
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |    placeholder
          |    maxCharacters
          |  }
          |}
          |fragment SelectField on Core_SelectField {
          |  __typename
          |  value {
          |    __typename
          |    text
          |    value
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |    selectOptions {
          |      __typename
          |      text
          |      value
          |      translations {
          |        __typename
          |        value
          |        language
          |      }
          |    }
          |  }
          |}
          |fragment MultipleSelectField on Core_MultipleSelectField {
          |  __typename
          |  values {
          |    __typename
          |    id
          |    text
          |    value
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |    maxChoices
          |    selectOptions {
          |      __typename
          |      text
          |      value
          |      translations {
          |        __typename
          |        language
          |        value
          |      }
          |    }
          |  }
          |}
          |fragment MultipleTextField on Core_MultipleTextField {
          |  __typename
          |  values {
          |    __typename
          |    text
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |    maxCharacters
          |    maxChoices
          |  }
          |}
          |fragment MediaField on Core_MediaField {
          |  __typename
          |  value {
          |    __typename
          |    url
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |  }
          |}
          |fragment TreeField on Core_TreeField {
          |  __typename
          |  values {
          |    __typename
          |    id
          |    path {
          |      __typename
          |      value
          |      text
          |    }
          |  }
          |  definition {
          |    __typename
          |    ...FieldDefinition
          |    maxChoices
          |  }
          |}
          |fragment BasicExhibitorInfo on Core_Exhibitor {
          |  __typename
          |  id: _id
          |  name
          |  description
          |  logoUrl
          |  booth
          |  type
          |  event {
          |    __typename
          |    ...EventBasicInfo
          |  }
          |  isBookmarked
          |  groupBy {
          |    __typename
          |    name
          |  }
          |}
          |fragment EventBasicInfo on Core_Event {
          |  __typename
          |  id: _id
          |  title
          |  beginsAt(format: ISO8601)
          |  bannerUrl
          |  endsAt(format: ISO8601)
          |  type
          |  timezone
          |  contents {
          |    __typename
          |    views {
          |      __typename
          |      ...MyVisitEventView
          |    }
          |  }
          |  userStatus {
          |    __typename
          |    isAdmin
          |    isAttending
          |  }
          |  canRegister
          |  ticketUrl
          |}
          |fragment MyVisitEventView on Core_EventMyVisitView {
          |  __typename
          |  tabs
          |}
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
        )

    /**
     * The returned name matches the operation name declared after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProductQuery"
    }
  }
}
