/*
 * Builds and parses one paged GraphQL query for connections on the Apollo Android runtime. The
 * outer class holds the two variables, supplies the query text, id and name, and passes
 * request-body composition and response parsing to Apollo helpers. Parsing enters through
 * responseFieldMapper and runs top-down: Data, then Core_connections, then PageInfo and each Node,
 * then the two union variants with their tags and fragment holders. Each type's invoke reads
 * fields by position from its own RESPONSE_FIELDS array, and its marshaller writes them back by
 * the same positions. The arrays, reads, writes and QUERY_DOCUMENT must therefore stay in step.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.type.CustomType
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * One page request: count fills the query's required first argument, and after is the optional
 * cursor. after defaults to Input.absent(), which leaves it out of the variables entirely.
 */
data class MyConnectionsQuery(
  val after: Input<String> = Input.absent(),
  val count: Int
) : Query<MyConnectionsQuery.Data, MyConnectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Adds the after key only when the Input is defined. For example, MyConnectionsQuery(count =
    // 20) gives {"count": 20}. A defined Input holding null adds "after": null as an explicit
    // entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (after.defined) {
        result["after"] = after.value
      }
      result["count"] = count
      return result
    }

    // Writes the same keys under the same rule as valueMap, this time to the request writer. A
    // change to one of the two must be made to the other as well.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
            if (after.defined) {
              writer.writeString("after", after.value)
            }
            writer.writeInt("count", count)
          }
    }
  }

  /**
   * Returns the fixed constant from the companion, so every instance reports the same id whatever
   * its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes false and true as the two flags to the composer, together with the default scalar
   * adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same two flags as the no-argument overload but with the caller's adapters. It routes
   * through the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Forwards both booleans unchanged, in this position order, to the same compose call the other
   * overloads reach.
   */
  override fun composeRequestBody(
    pretty: Boolean,
    streamResult: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, pretty, streamResult, scalarTypeAdapters)

  /**
   * Data serves as both the raw and the wrapped type parameter, so the parsed value is returned as
   * is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing starts here: the mapper hands the root reader to Data.invoke, which descends through
   * the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data.invoke(reader)
    }

  /**
   * Returns the single variables object created with the instance, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Uses the default scalar adapters, which decide how the CORE_DATETIME and ID custom fields are
   * decoded.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh Buffer and reuses the BufferedSource overload. As a result, all
   * four parse overloads end in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Root of the response. core_connections is null whenever the server returns null for that
   * field.
   */
  data class Data constructor(
    val core_connections: Core_connections?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], core_connections?.marshaller())
        }

    companion object {
      /**
       * The single root field is nullable. Its argument map binds the query argument after to the
       * variable after, and the argument first to the variable count, matching the names in
       * valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "Core_connections",
            "Core_connections",
            mapOf<String, Any>(
            "after" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "after"
                ),
            "first" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "count"
                )
            ),
            true,
            null
        )
      )

      /**
       * readObject runs the lambda only for a non-null object, so a null field yields Data with
       * core_connections = null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val core_connections = readObject<Core_connections>(RESPONSE_FIELDS[0]) { reader ->
          Core_connections.invoke(reader)
        }
        Data(
          core_connections = core_connections
        )
      }

      /**
       * Gives the same result as the query's responseFieldMapper, for callers that need only this
       * subtree.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data.invoke(reader)
        }
    }
  }

  /**
   * pageInfo and nodes may each be null, and nodes may also hold null entries. Both cases pass
   * straight through to the caller.
   */
  data class Core_connections constructor(
    val __typename: String = "Core_EdgeListConnectionUnion",
    val pageInfo: PageInfo?,
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], pageInfo?.marshaller())
          // A null list is written as null. A null entry is written as a null object, so list
          // positions are preserved.
          writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller())}
              }
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Core_connections = reader.run {
        // __typename is declared non-null, so the !! makes a missing value throw here rather than
        // build a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo.invoke(reader)
        }
        // Each list element is read as an object and turned into a Node. A null element stays null
        // in the list.
        val nodes = readList<Node>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Node> { reader ->
            Node.invoke(reader)
          }
        }
        Core_connections(
          __typename = __typename,
          pageInfo = pageInfo,
          nodes = nodes
        )
      }

      fun Mapper(): ResponseFieldMapper<Core_connections> = ResponseFieldMapper { reader ->
          Core_connections.invoke(reader)
        }
    }
  }

  /**
   * One element of the union list. For a Core_ConnectionUser node only asCore_ConnectionUser is
   * filled. For a Core_ConnectionContact node only asCore_ConnectionContact is filled. Any other
   * __typename leaves both null.
   */
  data class Node constructor(
    val __typename: String = "Core_ConnectionUnion",
    val asCore_ConnectionUser: AsCore_ConnectionUser?,
    val asCore_ConnectionContact: AsCore_ConnectionContact?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Both variants are written after __typename; whichever variant did not match is null
          // here.
          writer.writeFragment(asCore_ConnectionUser?.marshaller())
          writer.writeFragment(asCore_ConnectionContact?.marshaller())
        }

    companion object {
      /**
       * Only index 0 is a real field. Indexes 1 and 2 are fragment entries keyed on __typename,
       * whose type conditions pick the variant to read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionUser"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionContact"))
        ))
      )

      /**
       * __typename must be read first, because the fragment reads that follow compare it against
       * each type condition.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asCore_ConnectionUser = reader.readFragment<AsCore_ConnectionUser>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_ConnectionUser.invoke(reader)
        }
        val asCore_ConnectionContact = reader.readFragment<AsCore_ConnectionContact>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_ConnectionContact.invoke(reader)
        }
        Node(
          __typename = __typename,
          asCore_ConnectionUser = asCore_ConnectionUser,
          asCore_ConnectionContact = asCore_ConnectionContact
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
          Node.invoke(reader)
        }
    }
  }

  /**
   * Common type for the two variants, which exposes only their marshaller so either can be written
   * without knowing which it is.
   */
  interface NodeCore_ConnectionUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The Core_ConnectionUser branch: createdAt is requested in ISO8601 format, and the shared user
   * fields live in fragments.
   */
  data class AsCore_ConnectionUser constructor(
    val __typename: String = "Core_ConnectionUser",
    val createdAt: String?,
    val tags: List<Tag?>?,
    val fragments: Fragments
  ) : NodeCore_ConnectionUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The cast is required because the array is typed ResponseField. The writer then encodes
          // createdAt through the CORE_DATETIME adapter.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, createdAt)
          writer.writeList(RESPONSE_FIELDS[2], tags) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller())}
              }
          // The fragment fields are written into this same writer, so they sit beside the
          // variant's own fields rather than in a nested object.
          fragments.marshaller().marshal(writer)
        }

    /**
     * basicUserInfo is read only when __typename is one of the nine listed types, and is null
     * otherwise.
     */
    data class Fragments constructor(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeFragment(basicUserInfo?.marshaller())
          }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
              "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_PublicAttendee",
              "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee",
              "Core_SelfSpeakerUser", "Core_SelfUser"))
          ))
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicUserInfo = reader.readFragment<BasicUserInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicUserInfo.invoke(reader)
          }
          Fragments(
            basicUserInfo = basicUserInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("createdAt", "createdAt", mapOf<String, Any>(
            "format" to "ISO8601"
          ), true, CustomType.CORE_DATETIME, null),
        ResponseField.forList("tags", "tags", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsCore_ConnectionUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // createdAt is read as the CORE_DATETIME custom type and kept as String, so the adapter in
        // use must produce a String for that type.
        val createdAt = readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val tags = readList<Tag>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Tag> { reader ->
            Tag.invoke(reader)
          }
        }
        // Passes the same reader rather than a child reader, because fragment fields come from the
        // current object level.
        val fragments = Fragments.invoke(reader)
        AsCore_ConnectionUser(
          __typename = __typename,
          createdAt = createdAt,
          tags = tags,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCore_ConnectionUser> = ResponseFieldMapper { reader ->
          AsCore_ConnectionUser.invoke(reader)
        }
    }
  }

  /**
   * Both fields are required, and the !! in invoke throws if either is missing.
   */
  data class Tag constructor(
    val __typename: String = "Core_Tag",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], value)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        Tag(
          __typename = __typename,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper { reader ->
          Tag.invoke(reader)
        }
    }
  }

  /**
   * The Core_ConnectionContact branch adds a required id taken from the aliased _id field. Its
   * fragment list covers twelve types, including this one.
   */
  data class AsCore_ConnectionContact constructor(
    val __typename: String = "Core_ConnectionContact",
    val id: String,
    val createdAt: String?,
    val tags: List<Tag1?>?,
    val fragments: Fragments
  ) : NodeCore_ConnectionUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // id goes through the ID custom-type field, so the writer encodes it with the ID scalar
          // adapter.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
          writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, createdAt)
          writer.writeList(RESPONSE_FIELDS[3], tags) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller())}
              }
          fragments.marshaller().marshal(writer)
        }

    data class Fragments constructor(
      val basicPersonInfo: BasicPersonInfo?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeFragment(basicPersonInfo?.marshaller())
          }

      companion object {
        /**
         * basicPersonInfo is filled only when __typename matches one of these twelve types, and is
         * null for any other.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
              "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
              "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser",
              "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser", "Core_SpeakerContact"))
          ))
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicPersonInfo = reader.readFragment<BasicPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicPersonInfo.invoke(reader)
          }
          Fragments(
            basicPersonInfo = basicPersonInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
      }
    }

    companion object {
      /**
       * Index 1 maps the response key id to the server field _id, matching the alias id: _id in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("createdAt", "createdAt", mapOf<String, Any>(
            "format" to "ISO8601"
          ), true, CustomType.CORE_DATETIME, null),
        ResponseField.forList("tags", "tags", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsCore_ConnectionContact = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // id is declared non-null, so a missing _id throws at the !!.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val createdAt = readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)
        val tags = readList<Tag1>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Tag1> { reader ->
            Tag1.invoke(reader)
          }
        }
        val fragments = Fragments.invoke(reader)
        AsCore_ConnectionContact(
          __typename = __typename,
          id = id,
          createdAt = createdAt,
          tags = tags,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCore_ConnectionContact> = ResponseFieldMapper { reader ->
          AsCore_ConnectionContact.invoke(reader)
        }
    }
  }

  /**
   * Same shape and rules as Tag, but a separate class serves the contact branch's tags selection.
   */
  data class Tag1 constructor(
    val __typename: String = "Core_Tag",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], value)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tag1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readString(RESPONSE_FIELDS[1])!!
        Tag1(
          __typename = __typename,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Tag1> = ResponseFieldMapper { reader ->
          Tag1.invoke(reader)
        }
    }
  }

  /**
   * Carries only __typename plus the required PageInfo fragment, which holds the paging fields.
   */
  data class PageInfo constructor(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }

    /**
     * The fragment class is named in full because the bare name PageInfo here would mean this
     * nested class.
     */
    data class Fragments constructor(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeFragment(pageInfo.marshaller())
          }

      companion object {
        /**
         * The fragment entry has no type condition, so it applies to every pageInfo object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The read carries no condition, yet readFragment still returns a nullable value. The !!
          // turns a null into an exception instead of a missing pageInfo.
          val pageInfo = reader.readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(
              RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo.invoke(reader)
          }!!
          Fragments(
            pageInfo = pageInfo
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
            Fragments.invoke(reader)
          }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same reader, so its paging fields come from this pageInfo
        // object.
        val fragments = Fragments.invoke(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
          PageInfo.invoke(reader)
        }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() for every instance of this query.
     */
    const val OPERATION_ID: String = "592907e3ad57756dc52e8376f97e956f7f6ef56126588e4370a874662e0f3f6b"

    /**
     * Inside the Kotlin raw string, ${'$'} yields a literal dollar sign, since a bare $ would
     * start a template. trimIndent and minify then strip the indentation and whitespace. The
     * fragment definitions are sent with the query, but their fields are read by the fragment
     * classes, not by the types in this class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query MyConnectionsQuery(${'$'}after: String, ${'$'}count: Int!) {
          Core_connections(after: ${'$'}after, first: ${'$'}count) {
            __typename
            pageInfo {
              __typename
              ...PageInfo
            }
            nodes {
              __typename
              ... on Core_ConnectionUser {
                createdAt(format: ISO8601)
                tags {
                  __typename
                  value
                }
                ...BasicUserInfo
              }
              ... on Core_ConnectionContact {
                id: _id
                createdAt(format: ISO8601)
                tags {
                  __typename
                  value
                }
                ...BasicPersonInfo
              }
            }
          }
        }
        fragment PageInfo on Core_PageInfoType {
          __typename
          totalEdges
          nextCursor
          hasNextPage
          hasPreviousPage
        }
        fragment BasicUserInfo on Core_PublicUserInterface {
          __typename
          id: _id
          ...BasicPersonInfo
        }
        fragment BasicPersonInfo on Core_PublicPersonInterface {
          __typename
          firstName
          lastName
          jobTitle
          organization
          photoUrl(size: ORIGINAL)
          photoThumbnail: photoUrl(size: SMALL)
          userStatus
          userInfo {
            __typename
            ...UserInfo
          }
        }
        fragment UserInfo on Core_UserInfo {
          __typename
          hasReceivedRequest
          hasSentRequest
          isConnected
          isSelf
          isUser
          presenceStatus
        }
        """.trimIndent())

    /**
     * The name returned here must match the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyConnectionsQuery"
    }
  }
}
