/*
 * Defines one Apollo GraphQL query that fetches three event lists in a single request: ongoing or
 * upcoming events, past events and suggested events, each capped by one of the constructor's
 * limits. The three limits become the query's variables. They are exposed both as a value map and
 * through an InputFieldMarshaller, and the request body pairs them with QUERY_DOCUMENT. On the way
 * back, parse hands the response to SimpleOperationResponseParser, which calls responseFieldMapper
 * and so Data.invoke. That reader descends into Upcoming, Past and Suggested, whose nodes and page
 * info pass their fragment fields to a nested Fragments holder. Each marshaller walks the same
 * fields in the same order to write a parsed result back out.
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
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * As a data class, two queries with equal limits compare equal and hash alike. No range is checked
 * on the limits, so zero or negative values are sent as given.
 */
data class GeneralInfoQuery(
  val upcomingLimit: Int,
  val pastLimit: Int,
  val suggestedLimit: Int
) : Query<GeneralInfoQuery.Data, GeneralInfoQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call, so callers never share one mutable instance. The keys must
    // match the variable names in QUERY_DOCUMENT and the variableName entries in Data's
    // RESPONSE_FIELDS. Example: GeneralInfoQuery(5, 10, 3) yields upcomingLimit=5, pastLimit=10,
    // suggestedLimit=3.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["upcomingLimit"] = this@GeneralInfoQuery.upcomingLimit
      this["pastLimit"] = this@GeneralInfoQuery.pastLimit
      this["suggestedLimit"] = this@GeneralInfoQuery.suggestedLimit
    }

    // Writes the same three values, in the same order as valueMap, as non-null ints, which matches
    // the Int! declarations in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("upcomingLimit", this@GeneralInfoQuery.upcomingLimit)
      writer.writeInt("pastLimit", this@GeneralInfoQuery.pastLimit)
      writer.writeInt("suggestedLimit", this@GeneralInfoQuery.suggestedLimit)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data already serves as the exposed result type, so nothing is converted, and a null input
   * returns null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one Variables object built at construction, so repeated calls see the same
   * instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper with a reader over the response's data object. Data(it)
   * then reads the three aliased fields from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Parses with this query's field mapper and the given scalar adapters; read failures surface as
   * IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer and delegates to the BufferedSource overload, so both
   * input forms parse the same way.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the DEFAULT scalar adapters, then follows the same path as the two-argument overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, DEFAULT)

  /**
   * Chains ByteString to Buffer to BufferedSource, using the DEFAULT adapters throughout.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, DEFAULT)

  /**
   * Always embeds the full document and never requests automatic persisted queries; only the
   * scalar adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same fixed flags as the overload above, with DEFAULT scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = DEFAULT
  )

  /**
   * This is the only overload that passes the caller's persisted-query and document flags through
   * unchanged.
   */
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
   * Holds the result of the upcoming alias. Both nodes and pageInfo are nullable, and so is each
   * list element, matching the true nullability flags in RESPONSE_FIELDS. The __typename default
   * matters only for instances built by hand, since invoke always passes the value it read.
   */
  data class Upcoming(
    val __typename: String = "Core_EdgeListEvent",
    val nodes: List<Node?>?,
    val pageInfo: PageInfo?
  ) {
    // Writes the fields in RESPONSE_FIELDS order. A null list is written as null and a null
    // element as a null object, so gaps in a parsed list survive a round trip.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Upcoming.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Upcoming.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@Upcoming.pageInfo?.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both address fields by index here, so reordering this array would
       * make both read and write the wrong fields. __typename is required (false); nodes and
       * pageInfo are optional (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
          )

      /**
       * The !! on __typename throws NullPointerException if the required field is absent. Example:
       * a response with nodes [A, null] and no pageInfo gives nodes = [Node(A), null] and pageInfo
       * = null.
       */
      operator fun invoke(reader: ResponseReader): Upcoming = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object through Node(reader), and a null item stays in the
        // list as null rather than being dropped.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo(reader)
        }
        Upcoming(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      /**
       * Wraps invoke so this type's parser can be passed wherever a ResponseFieldMapper is
       * expected.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Upcoming> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one event of the upcoming list. The EventBasicInfo fields sit in the same JSON object as
   * __typename rather than under a nested key.
   */
  data class Node(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer,
     * mirroring how invoke reads them from the same reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
      this@Node.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Both reads use one reader: __typename first, then Fragments(reader) reads the fragment's
       * fields from the same object.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Node(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The fragment field is non-null, so a node whose fragment cannot be read is not represented
     * at all; reading it fails instead.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing object instead of nesting
       * them under a key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! turns a null fragment result into a NullPointerException, which propagates out
          // of the enclosing reads.
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the page info of the upcoming list, spread from the PageInfo fragment declared on
   * Core_PageInfoType.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    /**
     * Same order as invoke: __typename first, then the fragment's fields into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      this@PageInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Throws from the !! if __typename is missing, before any fragment field is read.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The fragment type is written fully qualified because the enclosing class is itself named
     * PageInfo and would otherwise shadow it.
     */
    data class Fragments(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * Fails with NullPointerException if the PageInfo fragment cannot be read, since the field
         * is required.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader)
          }!!
          Fragments(
            pageInfo = pageInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Has the same shape and nullability as Upcoming, but is read from the past alias. Node1 and
   * PageInfo1 are separate classes from Node and PageInfo although their fields match.
   */
  data class Past(
    val __typename: String = "Core_EdgeListEvent",
    val nodes: List<Node1?>?,
    val pageInfo: PageInfo1?
  ) {
    /**
     * Mirrors Upcoming's marshaller: null lists, null elements and null page info are written as
     * nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Past.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Past.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())}
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@Past.pageInfo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
          )

      /**
       * Example: a past object whose nodes field is null gives Past(nodes = null). The nodes list
       * and pageInfo may be absent, but a missing __typename throws.
       */
      operator fun invoke(reader: ResponseReader): Past = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Null items stay in the list in place, as in Upcoming.
        val nodes = readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node1> { reader ->
            Node1(reader)
          }
        }
        val pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo1(reader)
        }
        Past(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Past> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one past event; __typename is read first, then the EventBasicInfo fields from the same
   * object.
   */
  data class Node1(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node1.__typename)
      this@Node1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Same reading order as Node: a missing __typename throws before the fragment is read.
       */
      operator fun invoke(reader: ResponseReader): Node1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Node1(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the required EventBasicInfo fragment for a past event.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a missing fragment throw NullPointerException rather than yield a node
          // without event data.
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the page info of the past list, using the same PageInfo fragment as the upcoming list.
   */
  data class PageInfo1(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo1.__typename)
      this@PageInfo1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Throws if __typename is absent, then reads the required fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): PageInfo1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PageInfo1(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Uses the fully qualified fragment class for the same shadowing reason as PageInfo.Fragments.
     */
    data class Fragments(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Throws NullPointerException if the fragment result is null.
          val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader)
          }!!
          Fragments(
            pageInfo = pageInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Unlike Upcoming and Past, nodes, each node and pageInfo are all non-null here, matching the
   * false nullability flags in RESPONSE_FIELDS. Its page info comes from the PageInfoBis fragment
   * on Core_PageInfo.
   */
  data class Suggested(
    val __typename: String = "Core_EventsConnection",
    val nodes: List<Node2>,
    val pageInfo: PageInfo2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Suggested.__typename)
      // Elements are non-null, so value.marshaller() needs no safe call. The value?. still guards
      // the list parameter that the writer passes in.
      writer.writeList(RESPONSE_FIELDS[1], this@Suggested.nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
      // pageInfo is non-null, so it is always written as an object, never as null.
      writer.writeObject(RESPONSE_FIELDS[2], this@Suggested.pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Suggested = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The outer !! throws if the list is null, and map { it!! } throws on the first null
        // element. A response with nodes [A, null] therefore fails here instead of producing a
        // partial list. The map also produces a new list typed as non-null Node2.
        val nodes = readList<Node2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node2> { reader ->
            Node2(reader)
          }
        }!!.map { it!! }
        // pageInfo is required as well, so a null object throws NullPointerException.
        val pageInfo = readObject<PageInfo2>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo2(reader)
        }!!
        Suggested(
          __typename = __typename,
          nodes = nodes,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Suggested> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one suggested event, with the same fragment layout as Node and Node1.
   */
  data class Node2(
    val __typename: String = "Core_Event",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Node2.__typename)
      this@Node2.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, which must be present, then the fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Node2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Node2(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the required EventBasicInfo fragment for a suggested event.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment result throws here, after the non-null checks in Suggested.invoke.
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the page info for suggested events, backed by PageInfoBis on Core_PageInfo. Per the
   * document, its fields are start and end cursors plus the page flags, rather than totalEdges and
   * nextCursor as in the PageInfo fragment.
   */
  data class PageInfo2(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo2.__typename)
      this@PageInfo2.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Throws if __typename is missing, then reads the required PageInfoBis fragment.
       */
      operator fun invoke(reader: ResponseReader): PageInfo2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        PageInfo2(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo2> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the PageInfoBis fragment; its field is non-null, like the other Fragments holders.
     */
    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfoBis.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Throws NullPointerException if PageInfoBis cannot be read.
          val pageInfoBis = readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader ->
            PageInfoBis(reader)
          }!!
          Fragments(
            pageInfoBis = pageInfoBis
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Root of the response. Each alias is nullable, so a missing upcoming object still lets past and
   * suggested be read.
   */
  data class Data(
    val upcoming: Upcoming?,
    val past: Past?,
    val suggested: Suggested?
  ) : Operation.Data {
    /**
     * Writes the three aliases in RESPONSE_FIELDS order, writing a null child as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.upcoming?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@Data.past?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Data.suggested?.marshaller())
    }

    companion object {
      /**
       * Each entry pairs a response alias with the server field and its arguments. Arguments taken
       * from variables are maps of kind Variable naming a key of valueMap, while sort and filter
       * literals are plain maps and lists. The arguments describe the same fields as
       * QUERY_DOCUMENT and must stay in step with it. Example: upcoming is Core_events with first
       * = upcomingLimit, sorted by BEGINS_AT ascending and filtered to ON_GOING and UPCOMING.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("upcoming", "Core_events", mapOf<String, Any>(
            "first" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "upcomingLimit"),
            "sort" to listOf(mapOf<String, Any>(
              "field" to "BEGINS_AT",
              "order" to "ASC")),
            "filters" to listOf(mapOf<String, Any>(
              "eventStatus" to "ON_GOING"), mapOf<String, Any>(
              "eventStatus" to "UPCOMING"))), true, null),
          ResponseField.forObject("past", "Core_events", mapOf<String, Any>(
            "first" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pastLimit"),
            "sort" to listOf(mapOf<String, Any>(
              "field" to "BEGINS_AT",
              "order" to "DESC")),
            "filters" to listOf(mapOf<String, Any>(
              "eventStatus" to "PAST"))), true, null),
          ResponseField.forObject("suggested", "Core_suggestedEvents", mapOf<String, Any>(
            "cursor" to mapOf<String, Any>(
              "first" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "suggestedLimit"))), true, null)
          )

      /**
       * Reads the aliases in order. A NullPointerException from a required field anywhere inside a
       * list propagates out of this call.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val upcoming = readObject<Upcoming>(RESPONSE_FIELDS[0]) { reader ->
          Upcoming(reader)
        }
        val past = readObject<Past>(RESPONSE_FIELDS[1]) { reader ->
          Past(reader)
        }
        val suggested = readObject<Suggested>(RESPONSE_FIELDS[2]) { reader ->
          Suggested(reader)
        }
        Data(
          upcoming = upcoming,
          past = past,
          suggested = suggested
        )
      }

      /**
       * Used where a ResponseFieldMapper for the root type is expected; it behaves the same as
       * responseFieldMapper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * A fixed string returned by operationId(); it is the same for every instance, whatever the
     * limits.
     */
    const val OPERATION_ID: String =
        "f1648feeaac9cfe25b4fe7587c97fb428b520587a56f4b93a756abbe093e7c80"

    /**
     * trimMargin strips the leading margin and the | markers. ${'$'} puts a literal dollar sign
     * before each variable name, since a bare $ would start a Kotlin string template.
     * QueryDocumentMinifier then compacts the text. Besides the query, the document includes the
     * fragments it uses, including MyVisitEventView, which EventBasicInfo references. The document
     * must match the aliases, arguments and fragments read by the classes above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GeneralInfoQuery(${'$'}upcomingLimit: Int!, ${'$'}pastLimit: Int!, ${'$'}suggestedLimit: Int!) {
          |  upcoming: Core_events(first: ${'$'}upcomingLimit, sort: [{field: BEGINS_AT, order: ASC}], filters: [{eventStatus: ON_GOING}, {eventStatus: UPCOMING}]) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...EventBasicInfo
          |    }
          |    pageInfo {
          |      __typename
          |      ...PageInfo
          |    }
          |  }
          |  past: Core_events(first: ${'$'}pastLimit, sort: [{field: BEGINS_AT, order: DESC}], filters: [{eventStatus: PAST}]) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...EventBasicInfo
          |    }
          |    pageInfo {
          |      __typename
          |      ...PageInfo
          |    }
          |  }
          |  suggested: Core_suggestedEvents(cursor: {first: ${'$'}suggestedLimit}) {
          |    __typename
          |    nodes {
          |      __typename
          |      ...EventBasicInfo
          |    }
          |    pageInfo {
          |      __typename
          |      ...PageInfoBis
          |    }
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
          |fragment PageInfo on Core_PageInfoType {
          |  __typename
          |  totalEdges
          |  nextCursor
          |  hasNextPage
          |  hasPreviousPage
          |}
          |fragment PageInfoBis on Core_PageInfo {
          |  __typename
          |  startCursor
          |  endCursor
          |  hasNextPage
          |  hasPreviousPage
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(); the string equals the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GeneralInfoQuery"
    }
  }
}
