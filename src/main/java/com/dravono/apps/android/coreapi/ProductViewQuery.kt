/*
 * Describes one GraphQL read for a product list view and turns its JSON reply into typed Kotlin
 * objects with the Apollo runtime. The constructor properties become the request variables,
 * QUERY_DOCUMENT and OPERATION_NAME go into the request body, and parse hands the reply to
 * SimpleOperationResponseParser, which starts at Data and descends through nested invoke(reader)
 * factories into List, EventProducts, the two product connections, the filters and the
 * subcategories. Each nested class keeps a private RESPONSE_FIELDS array, and both its reader and
 * its marshaller walk that array by index in the same order. So the array, the read calls and the
 * write calls have to change together. Fragment-backed parts delegate to the shared fragment
 * classes, which read from the same object as the type that encloses them.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.fragment.ProductBasicInfo
import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_EventProductsQueryFilterInput
import com.dravono.apps.android.coreapi.type.Core_ViewModeEnum
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One immutable request. viewId is mandatory, while search, cursor and filter default to
 * Input.absent, so a caller supplies only the inputs it needs. As a data class, two queries with
 * equal inputs compare equal. The private variables object is not a constructor property, so it
 * takes no part in equals, hashCode or copy.
 */
data class ProductViewQuery(
  val viewId: String,
  val search: Input<String> = Input.absent<String>(),
  val cursor: Input<Core_CursorPaginationInput> = Input.absent<Core_CursorPaginationInput>(),
  val filter: Input<Core_EventProductsQueryFilterInput> = Input.absent<Core_EventProductsQueryFilterInput>()
) : Query<ProductViewQuery.Data, ProductViewQuery.Data, Operation.Variables> {
  // Optional inputs are only sent when they were explicitly set.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map from the constructor properties. viewId is always present, and each
    // optional key appears only when its Input is defined. Example: ProductViewQuery("v1", search
    // = Input.optional("tea")) gives {viewId=v1, search=tea}, with no cursor or filter keys. An
    // Input that is defined but holds null puts the key with a null value, which differs from
    // leaving the key out.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["viewId"] = this@ProductViewQuery.viewId
      if (this@ProductViewQuery.search.defined) {
        this["search"] = this@ProductViewQuery.search.value
      }
      if (this@ProductViewQuery.cursor.defined) {
        this["cursor"] = this@ProductViewQuery.cursor.value
      }
      if (this@ProductViewQuery.filter.defined) {
        this["filter"] = this@ProductViewQuery.filter.value
      }
    }

    // Writes the same variables through a typed writer. viewId goes through writeCustom with
    // CustomType.ID, so the scalar adapters in use decide its encoding. cursor and filter delegate
    // to the input types' own marshallers, and the safe call writes null when a defined Input
    // carries no value. The keys written here are kept in step with valueMap and with the variable
    // list in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("viewId", CustomType.ID, this@ProductViewQuery.viewId)
        if (this@ProductViewQuery.search.defined) {
          writer.writeString("search", this@ProductViewQuery.search.value)
        }
        if (this@ProductViewQuery.cursor.defined) {
          writer.writeObject("cursor", this@ProductViewQuery.cursor.value?.marshaller())
        }
        if (this@ProductViewQuery.filter.defined) {
          writer.writeObject("filter", this@ProductViewQuery.filter.value?.marshaller())
        }
      }
    }
  }

  /**
   * Default body: passes false for the first flag and true for the second, with the built-in
   * scalar adapters. The next overload differs only in taking the adapters from the caller.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Forwards the caller's two flags to the composer in the order they are received, so what each
   * flag does rests with OperationRequestBodyComposer.
   */
  public override fun composeRequestBody(
    shouldOptimizeVariables: Boolean,
    shouldAutoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, shouldOptimizeVariables, shouldAutoPersistQuery,
        scalarTypeAdapters)
  }

  public override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Returns the same literal as OPERATION_ID in the companion. The two are separate copies, so
   * editing only one makes them disagree.
   */
  public override fun operationId(): String {
    return "9f512572a4bfc92d8b43068d8b543638cf00d1371ea9125e4aee134fdabdac96"
  }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT, so custom scalars such as
   * the ID fields are decoded with the built-in adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Hands the stream to SimpleOperationResponseParser together with this operation, which supplies
   * responseFieldMapper and variables for the parse. Malformed input surfaces as IOException. A
   * non-nullable field that comes back null instead fails inside the nested invoke factories at
   * their !! checks.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so byte input reuses the
   * stream path instead of needing a second parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  public override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Entry point of the object tree: the parser calls this mapper on the root data object, and
   * Data(it) starts the descent through the nested factories.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { Data(it) }
  }

  public override fun variables(): Operation.Variables {
    return this.variables
  }

  /**
   * Data is both the raw type and the wrapped type in the Query signature, so the value passes
   * through unchanged, null included.
   */
  public override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * One product in the paged products connection. Unlike Node1, it reads id itself as well as
   * through the ProductBasicInfo fragment, matching the nodes selection under products in
   * QUERY_DOCUMENT.
   */
  data class Node(
    val __typename: String = "Core_Product",
    val id: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
        // id is an ID custom scalar, so the field is cast to CustomTypeField and the writer's
        // scalar adapters produce its JSON form.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Node.id)
        // The fragment writes its fields into the same writer, which flattens them into this
        // object instead of nesting them under a key.
        this@Node.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and id first, then builds Fragments from the same reader. The !! calls
       * turn a null in either non-nullable field into a NullPointerException that propagates out
       * of this factory.
       */
      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val fragments = Fragments(reader)
        return Node(__typename, id, fragments)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need the mapper form. Every
       * Mapper() in the nested classes follows this same shape.
       */
      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * Holds the ProductBasicInfo fragment, parsed from the node's own fields. The fragment's field
     * list lives in its own class and in the fragment text of QUERY_DOCUMENT.
     */
    data class Fragments(
      val productBasicInfo: ProductBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.productBasicInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragment fatal for the node, so every product node has to carry
          // the ProductBasicInfo fields.
          val productBasicInfo = reader.readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ProductBasicInfo(fragmentReader)
          }!!
          return Fragments(productBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { invoke(it) }
        }
      }
    }
  }

  /**
   * Page cursors and flags for the products connection, held only through the PageInfoBis
   * fragment. Its fields are the start and end cursors and the next-page and previous-page flags,
   * as listed in the fragment text at the end of QUERY_DOCUMENT.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        this@PageInfo.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename, so the fragment fields come from
        // this pageInfo object and not from a child object.
        val fragments = Fragments(reader)
        return PageInfo(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.pageInfoBis.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // As with the product fragment, !! turns a null result into an exception.
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { fragmentReader ->
            PageInfoBis(fragmentReader)
          }!!
          return Fragments(pageInfoBis)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { invoke(it) }
        }
      }
    }
  }

  /**
   * The connection returned by products(cursor: $cursor): the nodes of the requested page, a
   * totalCount and a pageInfo. It is the only part of the reply whose page is chosen by the cursor
   * variable.
   */
  data class Products(
    val __typename: String = "Core_ProductsConnection",
    val nodes: kotlin.collections.List<Node>,
    val totalCount: Int,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Products.__typename)
        // Entries are written in list order through each node's marshaller, so a round trip
        // through marshaller and invoke keeps the product order.
        writer.writeList(RESPONSE_FIELDS[1], this@Products.nodes) { items, listItemWriter ->
          items?.forEach { node ->
            listItemWriter.writeObject(node.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[2], this@Products.totalCount)
        writer.writeObject(RESPONSE_FIELDS[3], this@Products.pageInfo.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Products {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList calls the lambda once per array element. map { it!! } then rejects any null
        // element, so a list such as [node, null] fails instead of yielding a shorter list.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Node> { objectReader ->
            Node(objectReader)
          }
        }!!.map { it!! }
        // readInt returns Int?, and the !! makes a null count fail instead of defaulting to zero.
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { objectReader ->
          PageInfo(objectReader)
        }!!
        return Products(__typename, nodes, totalCount, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Products> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * Product node for the recommended connection. It matches Node except that it reads no separate
   * id, because the recommended selection in QUERY_DOCUMENT asks only for __typename and the
   * fragment.
   */
  data class Node1(
    val __typename: String = "Core_Product",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Node1.__typename)
        this@Node1.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Same reading order as Node without the id step: __typename first, then the fragment from
       * the same reader.
       */
      operator fun invoke(reader: ResponseReader): Node1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Node1(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node1> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    data class Fragments(
      val productBasicInfo: ProductBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.productBasicInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val productBasicInfo = reader.readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ProductBasicInfo(fragmentReader)
          }!!
          return Fragments(productBasicInfo)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { invoke(it) }
        }
      }
    }
  }

  /**
   * PageInfo for the recommended connection. It has the same structure as PageInfo but is a
   * separate type, so each selection path has its own class.
   */
  data class PageInfo1(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
        this@PageInfo1.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return PageInfo1(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.pageInfoBis.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { fragmentReader ->
            PageInfoBis(fragmentReader)
          }!!
          return Fragments(pageInfoBis)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { invoke(it) }
        }
      }
    }
  }

  /**
   * The recommended connection. QUERY_DOCUMENT fixes its argument to cursor {first: 6}, so it asks
   * for the first 6 nodes and, unlike products, ignores the cursor variable.
   */
  data class Recommended(
    val __typename: String = "Core_ProductsConnection",
    val nodes: kotlin.collections.List<Node1>,
    val totalCount: Int,
    val pageInfo: PageInfo1
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Recommended.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@Recommended.nodes) { items, listItemWriter ->
          items?.forEach { node ->
            listItemWriter.writeObject(node.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[2], this@Recommended.totalCount)
        writer.writeObject(RESPONSE_FIELDS[3], this@Recommended.pageInfo.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Recommended {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same list rule as in Products: a null element in nodes throws at map { it!! }.
        val nodes = reader.readList<Node1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Node1> { objectReader ->
            Node1(objectReader)
          }
        }!!.map { it!! }
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[3]) { objectReader ->
          PageInfo1(objectReader)
        }!!
        return Recommended(__typename, nodes, totalCount, pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<Recommended> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * One entry of eventProducts.filters, read through the EventFilter fragment. That fragment's
   * fields are the id, the names, the display field and the values with their path, as they appear
   * in QUERY_DOCUMENT.
   */
  data class Filter(
    val __typename: String = "Core_EventFilter",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Filter.__typename)
        this@Filter.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Filter {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Filter(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Filter> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    data class Fragments(
      val eventFilter: EventFilter
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.eventFilter.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is required, so a filter object without it makes the whole filters list
          // fail to parse.
          val eventFilter = reader.readFragment<EventFilter>(RESPONSE_FIELDS[0]) { fragmentReader ->
            EventFilter(fragmentReader)
          }!!
          return Fragments(eventFilter)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { invoke(it) }
        }
      }
    }
  }

  /**
   * The category object nested inside a subcategory entry, read only through the ProductCategory
   * fragment. Category2 instead models the view's own category, with an inline id and name.
   */
  data class Category1(
    val __typename: String = "Core_ProductCategory",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Category1.__typename)
        this@Category1.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Category1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Category1(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Category1> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    data class Fragments(
      val productCategory: ProductCategory
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.productCategory.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val productCategory = reader.readFragment<ProductCategory>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ProductCategory(fragmentReader)
          }!!
          return Fragments(productCategory)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper.invoke { invoke(it) }
        }
      }
    }
  }

  /**
   * Result of subcategories(take: 100): the category entries with their product counts, plus
   * totalCount. totalCount is read as its own field and is not derived from categories.size.
   */
  data class Subcategories(
    val __typename: String = "Core_EventProductCategoriesResult",
    val categories: kotlin.collections.List<Category>,
    val totalCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Subcategories.__typename)
        // Each Category entry writes its nested category object and then its two counts, through
        // Category.marshaller.
        writer.writeList(RESPONSE_FIELDS[1], this@Subcategories.categories) { items, listItemWriter ->
          items?.forEach { category ->
            listItemWriter.writeObject(category.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[2], this@Subcategories.totalCount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("categories", "categories", null, false, null),
          ResponseField.forInt("totalCount", "totalCount", null, false, null)
      )

      /**
       * Reads in array order: the type name, then the categories list with every element required
       * to be non-null, then the count.
       */
      operator fun invoke(reader: ResponseReader): Subcategories {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val categories = reader.readList<Category>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Category> { objectReader ->
            Category(objectReader)
          }
        }!!.map { it!! }
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        return Subcategories(__typename, categories, totalCount)
      }

      fun Mapper(): ResponseFieldMapper<Subcategories> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * One subcategory entry. It pairs the Category1 object with two counts, productCount and
   * recursiveProductCount, and both counts are required to be non-null on read.
   */
  data class Category(
    val __typename: String = "Core_EventProductCategory",
    val category: Category1,
    val recursiveProductCount: Int,
    val productCount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@Category.category.marshaller())
        writer.writeInt(RESPONSE_FIELDS[2], this@Category.recursiveProductCount)
        writer.writeInt(RESPONSE_FIELDS[3], this@Category.productCount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("category", "category", null, false, null),
          ResponseField.forInt("recursiveProductCount", "recursiveProductCount", null, false, null),
          ResponseField.forInt("productCount", "productCount", null, false, null)
      )

      /**
       * The nested category is read as an object by Category1's factory, so its fragment fields
       * come from the category child and not from this entry.
       */
      operator fun invoke(reader: ResponseReader): Category {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val category = reader.readObject<Category1>(RESPONSE_FIELDS[1]) { objectReader ->
          Category1(objectReader)
        }!!
        val recursiveProductCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val productCount = reader.readInt(RESPONSE_FIELDS[3])!!
        return Category(__typename, category, recursiveProductCount, productCount)
      }

      fun Mapper(): ResponseFieldMapper<Category> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * The eventProducts block of the view, which groups four sub-results. Only products depends on a
   * request variable: recommended and subcategories use fixed arguments, and filters takes none.
   */
  data class EventProducts(
    val __typename: String = "Core_EventProducts",
    val products: Products,
    val recommended: Recommended,
    val filters: kotlin.collections.List<Filter>,
    val subcategories: Subcategories
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@EventProducts.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@EventProducts.products.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this@EventProducts.recommended.marshaller())
        writer.writeList(RESPONSE_FIELDS[3], this@EventProducts.filters) { items, listItemWriter ->
          items?.forEach { filter ->
            listItemWriter.writeObject(filter.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[4], this@EventProducts.subcategories.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>

      /**
       * RESPONSE_FIELDS is assigned in an init block so that the argument maps can be built first.
       * The block runs once, when the companion is initialised.
       */
      init {
        // The kind and variableName map marks cursor as a reference to the operation variable
        // named cursor, not as a literal value, so this field's arguments follow the query's
        // cursor input.
        val productsArguments = mapOf("cursor" to
            mapOf("kind" to "Variable", "variableName" to "cursor"))
        // Literal arguments are kept as strings here. take 100, and first 6 below, match the
        // literals written into QUERY_DOCUMENT, so a change to one needs the same change in the
        // other.
        val subcategoriesArguments = mapOf("take" to "100")
        RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("products", "products", productsArguments, false, null),
            ResponseField.forObject("recommended", "recommended",
                mapOf("cursor" to mapOf("first" to "6")), false, null),
            ResponseField.forList("filters", "filters", null, false, null),
            ResponseField.forObject("subcategories", "subcategories", subcategoriesArguments, false, null)
        )
      }

      /**
       * Reads the four parts in the order of RESPONSE_FIELDS. Each part is required, so a null for
       * any of them throws through its !!.
       */
      operator fun invoke(reader: ResponseReader): EventProducts {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val products = reader.readObject<Products>(RESPONSE_FIELDS[1]) { objectReader ->
          Products(objectReader)
        }!!
        val recommended = reader.readObject<Recommended>(RESPONSE_FIELDS[2]) { objectReader ->
          Recommended(objectReader)
        }!!
        val filters = reader.readList<Filter>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<Filter> { objectReader ->
            Filter(objectReader)
          }
        }!!.map { it!! }
        val subcategories = reader.readObject<Subcategories>(RESPONSE_FIELDS[4]) { objectReader ->
          Subcategories(objectReader)
        }!!
        return EventProducts(__typename, products, recommended, filters, subcategories)
      }

      fun Mapper(): ResponseFieldMapper<EventProducts> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * The view's own optional category, selected inline with id and name instead of through a
   * fragment.
   */
  data class Category2(
    val __typename: String = "Core_ProductCategory",
    val id: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Category2.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Category2.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Category2.name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Category2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return Category2(__typename, id, name)
      }

      fun Mapper(): ResponseFieldMapper<Category2> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * Root object of the reply, read under the alias list. Because it is named List, it hides
   * Kotlin's List inside ProductViewQuery, which is why collection properties elsewhere spell out
   * kotlin.collections.List.
   */
  data class List(
    val __typename: String = "Core_EventProductListViewV2",
    val backgroundImageUrl: String?,
    val color: String?,
    val iconUrl: String?,
    val id: String,
    val name: String?,
    val eventProducts: EventProducts,
    val viewMode: Core_ViewModeEnum,
    val category: Category2?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@List.__typename)
        // backgroundImageUrl, color, iconUrl and name are nullable, and writeString accepts null
        // for them. This matches the optional flag set to true in their ResponseField entries.
        writer.writeString(RESPONSE_FIELDS[1], this@List.backgroundImageUrl)
        writer.writeString(RESPONSE_FIELDS[2], this@List.color)
        writer.writeString(RESPONSE_FIELDS[3], this@List.iconUrl)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@List.id)
        writer.writeString(RESPONSE_FIELDS[5], this@List.name)
        writer.writeObject(RESPONSE_FIELDS[6], this@List.eventProducts.marshaller())
        // The enum is written as its rawValue string, the counterpart of safeValueOf in invoke.
        writer.writeString(RESPONSE_FIELDS[7], this@List.viewMode.rawValue)
        // category is optional, so the safe call passes a null marshaller when it is absent.
        writer.writeObject(RESPONSE_FIELDS[8], this@List.category?.marshaller())
      }
    }

    companion object {
      /**
       * The index order here is the contract for both marshaller and invoke. Index 4 is the ID
       * field cast to CustomTypeField and index 7 is the enum, so inserting an entry means
       * renumbering every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("backgroundImageUrl", "backgroundImageUrl", null, true, null),
          ResponseField.forString("color", "color", null, true, null),
          ResponseField.forString("iconUrl", "iconUrl", null, true, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forObject("eventProducts", "eventProducts", null, false, null),
          ResponseField.forEnum("viewMode", "viewMode", null, false, null),
          ResponseField.forObject("category", "category", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): List {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Nullable fields are read without !!, so a JSON null leaves the property null.
        val backgroundImageUrl = reader.readString(RESPONSE_FIELDS[1])
        val color = reader.readString(RESPONSE_FIELDS[2])
        val iconUrl = reader.readString(RESPONSE_FIELDS[3])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[5])
        val eventProducts = reader.readObject<EventProducts>(RESPONSE_FIELDS[6]) { objectReader ->
          EventProducts(objectReader)
        }!!
        // The raw string is required to be non-null and is then mapped to Core_ViewModeEnum
        // through its safeValueOf.
        val viewMode = Core_ViewModeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[7])!!)
        // No !! here: a null category stays null, unlike eventProducts just above.
        val category = reader.readObject<Category2>(RESPONSE_FIELDS[8]) { objectReader ->
          Category2(objectReader)
        }
        return List(__typename, backgroundImageUrl, color, iconUrl, id, name, eventProducts, viewMode,
            category)
      }

      fun Mapper(): ResponseFieldMapper<List> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * Root data type returned by parse. It holds only the aliased list object.
   */
  data class Data(
    val list: List
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.list.marshaller())
      }
    }

    companion object {
      /**
       * responseName is the alias list, while fieldName is the schema field
       * Core_eventProductListViewV2, so the reader looks up the key list. The argument maps
       * reference the viewId, filter and search variables. cursor is not among them because the
       * query applies it to products further down.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("list", "Core_eventProductListViewV2", mapOf("viewId" to
          mapOf("kind" to "Variable", "variableName" to "viewId"), "filter" to
          mapOf("kind" to "Variable", "variableName" to "filter"), "search" to
          mapOf("kind" to "Variable", "variableName" to "search")), false, null)
      )

      /**
       * The list object is required, so a null value for it throws here before any nested type is
       * built.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val list = reader.readObject<List>(RESPONSE_FIELDS[0]) { objectReader ->
          List(objectReader)
        }!!
        return Data(list)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Identifier of this exact operation text. operationId() above returns a duplicate of the same
     * literal.
     */
    const val OPERATION_ID: String =
        "9f512572a4bfc92d8b43068d8b543638cf00d1371ea9125e4aee134fdabdac96"

    /**
     * The full operation text plus the four fragments it spreads, minified once when the companion
     * is initialised. The first piece is joined as "$" + "viewId" while later pieces use \$; both
     * forms keep Kotlin from treating $name as string interpolation. Every field selected here
     * needs a matching RESPONSE_FIELDS entry and reader step in the classes above. The variable
     * list in the header needs matching keys in the variables object.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProductViewQuery($" + "viewId: ID!, \$search: String, \$cursor: Core_CursorPaginationInput, \$filter: Core_EventProductsQueryFilterInput" +
        ") {\n" +
        "  list: Core_eventProductListViewV2(viewId: \$viewId, filter: \$filter, search: \$search) {\n" +
        "    __typename\n" +
        "    backgroundImageUrl\n" +
        "    color\n" +
        "    iconUrl\n" +
        "    id\n" +
        "    name\n" +
        "    eventProducts {\n" +
        "      __typename\n" +
        "      products(cursor: \$cursor) {\n" +
        "        __typename\n" +
        "        nodes {\n" +
        "          __typename\n" +
        "          id\n" +
        "          ...ProductBasicInfo\n" +
        "        }\n" +
        "        totalCount\n" +
        "        pageInfo {\n" +
        "          __typename\n" +
        "          ...PageInfoBis\n" +
        "        }\n" +
        "      }\n" +
        "      recommended(cursor: {first: 6}) {\n" +
        "        __typename\n" +
        "        nodes {\n" +
        "          __typename\n" +
        "          ...ProductBasicInfo\n" +
        "        }\n" +
        "        totalCount\n" +
        "        pageInfo {\n" +
        "          __typename\n" +
        "          ...PageInfoBis\n" +
        "        }\n" +
        "      }\n" +
        "      filters {\n" +
        "        __typename\n" +
        "        ...EventFilter\n" +
        "      }\n" +
        "      subcategories(take: 100) {\n" +
        "        __typename\n" +
        "        categories {\n" +
        "          __typename\n" +
        "          category {\n" +
        "            __typename\n" +
        "            ...ProductCategory\n" +
        "          }\n" +
        "          recursiveProductCount\n" +
        "          productCount\n" +
        "        }\n" +
        "        totalCount\n" +
        "      }\n" +
        "    }\n" +
        "    viewMode\n" +
        "    category {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment EventFilter on Core_EventFilter {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  displayName\n" +
        "  display\n" +
        "  values {\n" +
        "    __typename\n" +
        "    id: _id\n" +
        "    value\n" +
        "    name\n" +
        "    color\n" +
        "    path {\n" +
        "      __typename\n" +
        "      value\n" +
        "      text\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment ProductBasicInfo on Core_Product {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  imageUrl\n" +
        "  description\n" +
        "  isBookmarked\n" +
        "  exhibitors {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  category {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "}\n" +
        "fragment PageInfoBis on Core_PageInfo {\n" +
        "  __typename\n" +
        "  startCursor\n" +
        "  endCursor\n" +
        "  hasNextPage\n" +
        "  hasPreviousPage\n" +
        "}\n" +
        "fragment ProductCategory on Core_ProductCategory {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  color\n" +
        "  imageUrl\n" +
        "}")

    /**
     * Returns the operation name as written after the query keyword in QUERY_DOCUMENT. name() on
     * the query returns this object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ProductViewQuery"
      }
    }
  }

}
