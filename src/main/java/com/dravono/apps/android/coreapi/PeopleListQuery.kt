/*
 * Defines one GraphQL query that loads an event's people list view together with the event's own
 * record, using the Apollo Android Operation API. A caller builds PeopleListQuery with its
 * variables. Apollo then reads queryDocument, variables and composeRequestBody to send the
 * request. parse passes the JSON reply through responseFieldMapper into Data.invoke, which calls
 * the companion invoke of each nested type in turn: View, then the three people connections, then
 * their page info and node types, then the fragment classes. Each type reads its fields by index
 * from its own RESPONSE_FIELDS array, and each marshaller writes the same fields back in the same
 * index order. QUERY_DOCUMENT and the RESPONSE_FIELDS arrays must describe the same selections and
 * aliases, so a field added to one must be added to the other.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.EventFilter
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewModeEnum
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewSort
import com.dravono.apps.android.coreapi.type.Core_EventPeopleSortInput
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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
import okio.ByteString

/**
 * The optional inputs default to Input.absent() and are sent only when their defined flag is set. viewId,
 * eventId, includeFilters and includeSelf are always sent.
 */
data class PeopleListQuery (
  val viewId: String,
  val search: Input<String?> = Input.absent(),
  val eventId: String,
  val cursor: Input<Core_CursorPaginationInput?> = Input.absent(),
  val filters: Input<List<Core_EventPeopleListViewFilterInput>?> = Input.absent(),
  val includeFilters: Boolean,
  val includeSelf: Boolean,
  val sort: Input<Core_EventPeopleSortInput?> = Input.absent()
) : Query<PeopleListQuery.Data, PeopleListQuery.Data, Operation.Variables> {

  /**
   * Returns the companion constant, so every instance gives the same identifier whatever its
   * variable values.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Returns text that was minified once, when the companion was initialised, not on each call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns one shared OPERATION_NAME object; its name() matches the name that follows the query
   * keyword in QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The query's data type and wrapped type are both Data, so parsed data passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Data(it) resolves to the companion invoke operator, so parsing of the whole tree starts at
   * Data.invoke with the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(it)
    }
  }

  /**
   * Passes this query and both flags to OperationRequestBodyComposer, which reads the name, query
   * text and variables back from this object to build the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this overload and the
   * no-argument one both request the full query text in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Same as the overload above, with the default adapters ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Parses with the default adapters ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The parser reads the JSON reply from source and builds Data through responseFieldMapper.
   * scalarTypeAdapters converts custom scalars such as the ID read in EventConfig, and read errors
   * surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    // Delegates to the two-argument ByteString overload with ScalarTypeAdapters.DEFAULT.
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio.Buffer, which is a BufferedSource, so all four parse
    // overloads end in the BufferedSource parser above.
    return parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Returns the one variables object built for this instance; its methods read the constructor
   * values each time they run.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Root of the reply: view and eventConfig are both required and match the two top-level
   * selections of QUERY_DOCUMENT, in the same order as RESPONSE_FIELDS.
   */
  data class Data(
    val view: View,
    val eventConfig: EventConfig
  ) : Operation.Data {
    /**
     * Writes view and then eventConfig by calling each child's marshaller, so the whole tree is
     * written recursively in RESPONSE_FIELDS order.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeObject(RESPONSE_FIELDS[0], view.marshaller())
          writer.writeObject(RESPONSE_FIELDS[1], eventConfig.marshaller())
      }
    }

    companion object {
      /**
       * The response names "view" and "eventConfig" are the aliases in QUERY_DOCUMENT, and the
       * second arguments are the server fields behind them. Each argument map with kind Variable
       * names an operation variable, so the _id argument of eventConfig takes the value of
       * eventId. Both fields are non-optional and have no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("view", "Core_eventPeopleListView", mapOf<String, Any>(
          "viewId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "viewId"
          ),
          "search" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "search"
          ),
          "filters" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "filters"
          )
        ), false, null),
        ResponseField.forObject("eventConfig", "Core_event", mapOf<String, Any>(
          "_id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "eventId"
          )
        ), false, null)
      )

      /**
       * Wraps invoke in a ResponseFieldMapper for callers that need a mapper object rather than
       * the operator; every nested type repeats this pattern.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads both objects by index; the !! after each readObject turns a null view or eventConfig
       * into a NullPointerException instead of a partly filled Data.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val view = reader.readObject<View>(RESPONSE_FIELDS[0]) { reader2 ->
          View(reader2)
        }!!
        val eventConfig = reader.readObject<EventConfig>(RESPONSE_FIELDS[1]) { reader2 ->
          EventConfig(reader2)
        }!!
        return Data(
          view = view,
          eventConfig = eventConfig
        )
      }
    }
  }

  /**
   * Page info of recommendedPeople. Its paging fields live in the PageInfoBis fragment rather than
   * in properties of its own; PageInfo and PageInfo1 have the same layout.
   */
  data class PageInfo2(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    /**
     * Holds the fragment spread into this selection; the fragment's fields sit in the same JSON
     * object as __typename, not in a nested one.
     */
    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      /**
       * writeFragment writes the fragment's fields into the object being written, so they land
       * beside __typename.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            writer -> writer.writeFragment(pageInfoBis.marshaller())
        }
      }

      companion object {
        /**
         * The single fragment entry that readFragment uses to read PageInfoBis from the current
         * reader.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        /**
         * Reads PageInfoBis from the same reader that PageInfo2 uses; !! makes a null fragment
         * result throw.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader2 ->
            PageInfoBis(reader2)
          }!!
          return Fragments(
            pageInfoBis = pageInfoBis
          )
        }
      }
    }

    /**
     * Writes __typename first, then hands the same writer to the fragments marshaller so the
     * fragment fields join this object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo2> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads __typename and then passes the same reader to Fragments.invoke, so both reads work
       * on one JSON object; a null __typename throws through !!.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo2(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * One entry of recommendedPeople.nodes; its person fields come from the BasicEventPersonInfo
   * fragment, as in Node and Node1.
   */
  data class Node2(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // The fragment writes its person fields into the node object itself, next to
            // __typename.
            writer -> writer.writeFragment(basicEventPersonInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Builds BasicEventPersonInfo from the node's own reader; !! makes a null result throw.
          val basicEventPersonInfo = reader.readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader2 ->
            BasicEventPersonInfo(reader2)
          }!!
          return Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }
      }
    }

    /**
     * __typename goes out first, then the fragment fields through the shared writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Node2> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * __typename is required through !!; the fragment is read from the same reader right after
       * it.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Node2(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * One entry of View.filters; such entries exist only when includeFilters was true, and their
   * fields come from the EventFilter fragment.
   */
  data class Filter(
    val __typename: String = "Core_EventFilter",
    val fragments: Fragments
  ) {
    data class Fragments(
      val eventFilter: EventFilter
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // The fragment marshaller writes the filter's fields into this entry's object.
            writer -> writer.writeFragment(eventFilter.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Reads EventFilter from this filter entry's reader; !! throws when the fragment comes
          // back null.
          val eventFilter = reader.readFragment<EventFilter>(RESPONSE_FIELDS[0]) { reader2 ->
            EventFilter(reader2)
          }!!
          return Fragments(
            eventFilter = eventFilter
          )
        }
      }
    }

    /**
     * Writes __typename and then the EventFilter fields into the same list item object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Filter> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Called once for each list item by View.invoke, with that item's reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Filter {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Filter(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * The people list view under the alias view. eventPeople is paged by the cursor, includeSelf and
   * sort variables, while onlinePeople and recommendedPeople always request the first 10 entries.
   */
  data class View(
    val __typename: String = "Core_EventPeopleListView",
    val eventPeople: EventPeople,
    val eventPeopleListSort: Core_EventPeopleListViewSort,
    /**
     * Filters of the view
     */
    val filters: List<Filter>?,
    /**
     * People currently online
     */
    val onlinePeople: OnlinePeople,
    val recommendedPeople: RecommendedPeople?,
    val viewMode: Core_EventPeopleListViewModeEnum
  ) {
    /**
     * Writes all seven fields in RESPONSE_FIELDS order. Enums go out as their rawValue strings,
     * the filters lambda does nothing when filters is null, and a null recommendedPeople passes a
     * null marshaller to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], eventPeople.marshaller())
          writer.writeString(RESPONSE_FIELDS[2], eventPeopleListSort.rawValue)
          writer.writeList(RESPONSE_FIELDS[3], filters) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
          writer.writeObject(RESPONSE_FIELDS[4], onlinePeople.marshaller())
          writer.writeObject(RESPONSE_FIELDS[5], recommendedPeople?.marshaller())
          writer.writeString(RESPONSE_FIELDS[6], viewMode.rawValue)
      }
    }

    companion object {
      /**
       * eventPeople binds cursor, includeSelf and sort to the variables of those names; its
       * response name eventPeople maps to the server field people, as in "eventPeople:
       * people(...)" in QUERY_DOCUMENT. filters is optional and carries
       * booleanCondition("includeFilters", false), with inverted set to false, so it is read only
       * when includeFilters is true. onlinePeople and recommendedPeople pass a literal cursor with
       * first set to 10 instead of a variable, and only recommendedPeople is optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("eventPeople", "people", mapOf<String, Any>(
          "cursor" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cursor"
          ),
          "includeSelf" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "includeSelf"
          ),
          "sort" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sort"
          )
        ), false, null),
        ResponseField.forEnum("eventPeopleListSort", "eventPeopleListSort", null, false, null),
        ResponseField.forList("filters", "filters", null, true, listOf(
          ResponseField.Condition.booleanCondition("includeFilters", false)
        )),
        ResponseField.forObject("onlinePeople", "onlinePeople", mapOf<String, Any>(
          "cursor" to mapOf<String, Any>(
            "first" to "10"
          )
        ), false, null),
        ResponseField.forObject("recommendedPeople", "recommendedPeople", mapOf<String, Any>(
          "cursor" to mapOf<String, Any>(
            "first" to "10"
          )
        ), true, null),
        ResponseField.forEnum("viewMode", "viewMode", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<View> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads the fields by index. __typename, eventPeople, onlinePeople and both enums are
       * required and throw through !! when null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): View {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val eventPeople = reader.readObject<EventPeople>(RESPONSE_FIELDS[1]) { reader2 ->
          EventPeople(reader2)
        }!!
        // The raw string goes through safeValueOf of the sort enum; marshaller writes rawValue
        // back, so the value round-trips as a string.
        val eventPeopleListSort = Core_EventPeopleListViewSort.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        // readList returns null when filters is absent or skipped by its condition, and ?.map
        // keeps that null; a null element inside a list throws in it!!. Example: with
        // includeFilters false, filters stays null; with a reply of two filter objects, the result
        // is a list of two Filter values.
        val filters = reader.readList<Filter>(RESPONSE_FIELDS[3]) { reader2 ->
          reader2.readObject<Filter> { reader3 ->
            Filter(reader3)
          }
        }?.map { it!! }
        val onlinePeople = reader.readObject<OnlinePeople>(RESPONSE_FIELDS[4]) { reader2 ->
          OnlinePeople(reader2)
        }!!
        // Optional field, so there is no !!: a null reply value leaves recommendedPeople null.
        val recommendedPeople = reader.readObject<RecommendedPeople>(RESPONSE_FIELDS[5]) { reader2 ->
          RecommendedPeople(reader2)
        }
        // Same conversion as the sort enum: a string passed to safeValueOf, written back later as
        // rawValue.
        val viewMode = Core_EventPeopleListViewModeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        return View(
          __typename = __typename,
          eventPeople = eventPeople,
          eventPeopleListSort = eventPeopleListSort,
          filters = filters,
          onlinePeople = onlinePeople,
          recommendedPeople = recommendedPeople,
          viewMode = viewMode
        )
      }
    }
  }

  /**
   * One entry of onlinePeople.nodes, with the same layout as Node and Node2.
   */
  data class Node1(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // Writes the person fields from BasicEventPersonInfo into this node's object.
            writer -> writer.writeFragment(basicEventPersonInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // The fragment is read from the node reader itself; !! throws if it is null.
          val basicEventPersonInfo = reader.readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader2 ->
            BasicEventPersonInfo(reader2)
          }!!
          return Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }
      }
    }

    /**
     * Write order is __typename and then the fragment fields, matching the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Node1> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads the required __typename and then the fragment from one reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Node1(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Page info of eventPeople, which is the connection the cursor variable pages; its fields come
   * from PageInfoBis.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // The fragment fields are written flat into this page info object.
            writer -> writer.writeFragment(pageInfoBis.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Builds PageInfoBis from the page info reader; !! throws on null.
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader2 ->
            PageInfoBis(reader2)
          }!!
          return Fragments(
            pageInfoBis = pageInfoBis
          )
        }
      }
    }

    /**
     * __typename first, then the fragment fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * A null __typename throws through !!; the fragment is read from the same reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Connection for the paged people list: page info, a total count and the current page of Node
   * entries.
   */
  data class EventPeople(
    val __typename: String = "Core_EventPeopleConnection",
    val pageInfo: PageInfo,
    val totalCount: Int,
    val nodes: List<Node>
  ) {
    /**
     * Writes the four fields in order; each node goes out as one list item object through its own
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
          writer.writeInt(RESPONSE_FIELDS[2], totalCount)
          writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
      }
    }

    companion object {
      /**
       * None of the four fields has arguments; the cursor that pages this connection is bound one
       * level up, on the eventPeople field of View.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<EventPeople> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads by index: __typename, pageInfo and totalCount are required through !!.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventPeople {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader2 ->
          PageInfo(reader2)
        }!!
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // The outer !! throws when nodes is absent or null, and it!! throws on any null entry.
        // Example: a reply of [] gives an empty list, [a, b] gives two Node values, and [a, null]
        // throws on the second entry.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[3]) { reader2 ->
          reader2.readObject<Node> { reader3 ->
            Node(reader3)
          }
        }!!.map { it!! }
        return EventPeople(
          __typename = __typename,
          pageInfo = pageInfo,
          totalCount = totalCount,
          nodes = nodes
        )
      }
    }
  }

  /**
   * Connection for people currently online, with page info in PageInfo1 and entries of type Node1;
   * it is requested with a fixed first of 10.
   */
  data class OnlinePeople(
    val __typename: String = "Core_EventPeopleConnection",
    val pageInfo: PageInfo1,
    val totalCount: Int,
    val nodes: List<Node1>
  ) {
    /**
     * Same write order as EventPeople: __typename, pageInfo, totalCount, then one object per node.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
          writer.writeInt(RESPONSE_FIELDS[2], totalCount)
          writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
      }
    }

    companion object {
      /**
       * No arguments at this level; the fixed cursor sits on the onlinePeople field in View.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<OnlinePeople> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * All four fields are required; a null value in any of them throws through !!.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OnlinePeople {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[1]) { reader2 ->
          PageInfo1(reader2)
        }!!
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // A null list or a null entry throws; an empty list gives an empty nodes list.
        val nodes = reader.readList<Node1>(RESPONSE_FIELDS[3]) { reader2 ->
          reader2.readObject<Node1> { reader3 ->
            Node1(reader3)
          }
        }!!.map { it!! }
        return OnlinePeople(
          __typename = __typename,
          pageInfo = pageInfo,
          totalCount = totalCount,
          nodes = nodes
        )
      }
    }
  }

  /**
   * The event selected by the eventId variable. id is the server field _id, read as the ID custom
   * scalar into a String.
   */
  data class EventConfig(
    val __typename: String = "Core_Event",
    val id: String,
    val title: String,
    val isVisibleAsAttendee: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // id is written through the CustomType.ID field, which needs the cast to ResponseField.CustomTypeField. The other
          // scalars use the plain writers.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
          // The plain scalar fields follow id, in the same order as RESPONSE_FIELDS.
          writer.writeString(RESPONSE_FIELDS[2], title)
          writer.writeBoolean(RESPONSE_FIELDS[3], isVisibleAsAttendee)
      }
    }

    companion object {
      /**
       * forCustomType("id", "_id", ...) uses response name id and server field _id, matching "id:
       * _id" in QUERY_DOCUMENT; the scalar adapters given to parse convert the value with
       * CustomType.ID.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forBoolean("isVisibleAsAttendee", "isVisibleAsAttendee", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<EventConfig> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads four required fields by index; each !! throws on null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventConfig {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The cast is needed because the array is typed as ResponseField, while readCustomType
        // takes the CustomTypeField subtype that forCustomType returns.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        val isVisibleAsAttendee = reader.readBoolean(RESPONSE_FIELDS[3])!!
        return EventConfig(
          __typename = __typename,
          id = id,
          title = title,
          isVisibleAsAttendee = isVisibleAsAttendee
        )
      }
    }
  }

  /**
   * Page info of onlinePeople; its fields come from PageInfoBis, as in PageInfo and PageInfo2.
   */
  data class PageInfo1(
    val __typename: String = "Core_PageInfo",
    val fragments: Fragments
  ) {
    data class Fragments(
      val pageInfoBis: PageInfoBis
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // The fragment fields are written into this page info object.
            writer -> writer.writeFragment(pageInfoBis.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // PageInfoBis is read from the page info reader; !! throws on null.
          val pageInfoBis = reader.readFragment<PageInfoBis>(RESPONSE_FIELDS[0]) { reader2 ->
            PageInfoBis(reader2)
          }!!
          return Fragments(
            pageInfoBis = pageInfoBis
          )
        }
      }
    }

    /**
     * Writes __typename and then the fragment fields through the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo1> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * __typename is required; the fragment is read from the same reader right after.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PageInfo1(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Connection for recommended people; it is optional in View, and it is requested with a fixed
   * first of 10.
   */
  data class RecommendedPeople(
    val __typename: String = "Core_EventPeopleConnection",
    val pageInfo: PageInfo2,
    val totalCount: Int,
    val nodes: List<Node2>
  ) {
    /**
     * Writes its four fields in RESPONSE_FIELDS order, one object per Node2.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
          writer.writeInt(RESPONSE_FIELDS[2], totalCount)
          writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
          }
      }
    }

    companion object {
      /**
       * No arguments here; the fixed cursor is set on the recommendedPeople field in View.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forInt("totalCount", "totalCount", null, false, null),
        ResponseField.forList("nodes", "nodes", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<RecommendedPeople> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Reads by index; __typename, pageInfo and totalCount throw through !! when null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RecommendedPeople {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val pageInfo = reader.readObject<PageInfo2>(RESPONSE_FIELDS[1]) { reader2 ->
          PageInfo2(reader2)
        }!!
        val totalCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // A null list or a null entry throws; an empty list gives an empty list.
        val nodes = reader.readList<Node2>(RESPONSE_FIELDS[3]) { reader2 ->
          reader2.readObject<Node2> { reader3 ->
            Node2(reader3)
          }
        }!!.map { it!! }
        return RecommendedPeople(
          __typename = __typename,
          pageInfo = pageInfo,
          totalCount = totalCount,
          nodes = nodes
        )
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes every variable by name, in constructor order. viewId, eventId, includeFilters and
    // includeSelf are written on every request, and the four Input values are written only when
    // defined.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("viewId", viewId)
        // Each optional input is written only when its defined flag is set. With the flag set and a null
        // value, the key is still written and carries null, which is a different request from
        // leaving the key out.
        if (search.defined) {
          writer.writeString("search", search.value)
        }

        writer.writeString("eventId", eventId)
        if (cursor.defined) {
          // When cursor is defined with a null value, ?.marshaller() gives null and the key is
          // sent as null; otherwise the input object writes itself.
          writer.writeObject("cursor", cursor.value?.marshaller())
        }

        // When filters is defined with a null value, ?.let yields null and writeList receives
        // null. Otherwise a ListWriter writes each filter input through its own marshaller; for
        // example, two inputs produce a list of two objects.
        if (this@PeopleListQuery.filters.defined) {
          writer.writeList("filters", this@PeopleListQuery.filters.value?.let { value ->
            com.apollographql.apollo.api.internal.InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeObject(item.marshaller())
              }
            }
          })
        }

        // includeFilters drives the @include directive on filters in QUERY_DOCUMENT and the
        // matching condition in View's RESPONSE_FIELDS.
        writer.writeBoolean("includeFilters", includeFilters)
        writer.writeBoolean("includeSelf", includeSelf)
        if (sort.defined) {
          // Same rule as cursor: a defined null sends sort as null, and an absent Input leaves the
          // key out.
          writer.writeObject("sort", sort.value?.marshaller())
        }
      }
    }

    // Builds a map of the variables as plain values. Example: with viewId "v", eventId "e",
    // includeFilters false, includeSelf true and every Input absent, the map has four entries;
    // defining sort adds a fifth.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["viewId"] = viewId
      // optional inputs are only sent when they were defined
      if (search.defined) {
        result["search"] = search.value
      }
      result["eventId"] = eventId
      if (cursor.defined) {
        result["cursor"] = cursor.value
      }
      if (filters.defined) {
        // Stores the input objects themselves, not their marshalled form; the same holds for
        // cursor and sort.
        result["filters"] = filters.value
      }
      result["includeFilters"] = includeFilters
      result["includeSelf"] = includeSelf
      if (sort.defined) {
        result["sort"] = sort.value
      }
      return result
    }
  }

  /**
   * One entry of eventPeople.nodes, the paged list; its person fields come from
   * BasicEventPersonInfo, as in Node1 and Node2.
   */
  data class Node(
    val __typename: String = "Core_EventPerson",
    val fragments: Fragments
  ) {
    data class Fragments(
      val basicEventPersonInfo: BasicEventPersonInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // Writes the fragment's person fields into the node object.
            writer -> writer.writeFragment(basicEventPersonInfo.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper {
            invoke(it)
          }
        }

        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // Reads the fragment from the node reader; !! throws if it is null.
          val basicEventPersonInfo = reader.readFragment<BasicEventPersonInfo>(RESPONSE_FIELDS[0]) { reader2 ->
            BasicEventPersonInfo(reader2)
          }!!
          return Fragments(
            basicEventPersonInfo = basicEventPersonInfo
          )
        }
      }
    }

    /**
     * __typename first, then the fragment fields, matching the read order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      /**
       * Called once for each list item by EventPeople.invoke, with that item's reader.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Node(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * A fixed string returned by operationId; it does not depend on the variables.
     */
    const val OPERATION_ID: String =
        "77ad13c932ed49bf8948e405fbd0874533a63373cc17f0afc4d1bc36f782ed8e"

    /**
     * Holds the operation and the six fragment definitions it uses: three spread directly,
     * EventBasicInfo and UserInfo spread inside BasicEventPersonInfo, and MyVisitEventView spread
     * inside EventBasicInfo. viewId, eventId, includeFilters and includeSelf are declared
     * non-null, which matches the four variables the marshaller writes on every request. The
     * minifier compacts the text once, when the companion is initialised. Each alias here, such as
     * view, eventPeople, eventConfig and id, must equal a response name in some RESPONSE_FIELDS
     * array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PeopleListQuery(\$viewId: ID!, \$search: String, \$eventId: ID!, \$cursor: Core_CursorPaginationInput, \$filters: [Core_EventPeopleListViewFilterInput!], \$includeFilters: Boolean!, \$includeSelf:Boolean!, \$sort: Core_EventPeopleSortInput) {\n  view: Core_eventPeopleListView(viewId: \$viewId, search: \$search, filters: \$filters) {\n    __typename\n    eventPeople: people(cursor: \$cursor, includeSelf: \$includeSelf, sort: \$sort) {\n      __typename\n      pageInfo {\n        __typename\n        ...PageInfoBis\n      }\n      totalCount\n      nodes {\n        __typename\n        ...BasicEventPersonInfo\n      }\n    }\n    eventPeopleListSort\n    filters @include(if: \$includeFilters) {\n      __typename\n      ...EventFilter\n    }\n    onlinePeople(cursor: {first: 10}) {\n      __typename\n      pageInfo {\n        __typename\n        ...PageInfoBis\n      }\n      totalCount\n      nodes {\n        __typename\n        ...BasicEventPersonInfo\n      }\n    }\n    recommendedPeople(cursor: {first: 10}) {\n      __typename\n      pageInfo {\n        __typename\n        ...PageInfoBis\n      }\n      totalCount\n      nodes {\n        __typename\n        ...BasicEventPersonInfo\n      }\n    }\n    viewMode\n  }\n  eventConfig: Core_event(_id: \$eventId) {\n    __typename\n    id: _id\n    title\n    isVisibleAsAttendee\n  }\n}\nfragment EventFilter on Core_EventFilter {\n  __typename\n  id\n  name\n  displayName\n  display\n  values {\n    __typename\n    id: _id\n    value\n    name\n    color\n    path {\n      __typename\n      value\n      text\n    }\n  }\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}")

    /**
     * A single shared OperationName whose name() returns the operation's name as written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "PeopleListQuery"
      }
    }
  }
}
