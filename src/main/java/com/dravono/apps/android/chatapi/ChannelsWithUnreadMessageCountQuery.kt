/*
 * Describes one GraphQL query that reads the channelsWithUnreadMessageCount field, aliased as
 * count, for each owned user listed under viewer, where the ids filter holds only asUserId. On the
 * request side, variables() exposes asUserId both as a map and through an input marshaller, and
 * composeRequestBody sends it with the minified QUERY_DOCUMENT. On the response side, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and so runs
 * Data.invoke, Viewer.invoke and OwnedUser.invoke in turn. Each nested class reads and writes
 * through its own RESPONSE_FIELDS array by index, and its marshaller writes the same fields back
 * out in the same order.
 */
package com.dravono.apps.android.chatapi

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ChannelsWithUnreadMessageCountQuery(
  val asUserId: String
) : Query<ChannelsWithUnreadMessageCountQuery.Data, ChannelsWithUnreadMessageCountQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["asUserId"] = this@ChannelsWithUnreadMessageCountQuery.asUserId
    }

    // Writes asUserId as a plain string, which fits the String! type the document declares; the
    // other operations here use custom scalar types for their variables instead.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("asUserId", this@ChannelsWithUnreadMessageCountQuery.asUserId)
    }
  }

  /**
   * Returns the companion constant as is; nothing is computed from QUERY_DOCUMENT at runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged, since the raw and wrapped data types are both Data; null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parsed response enters here: the mapper hands its reader to Data.invoke, which in turn
   * builds the Viewer and every OwnedUser.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other three parse overloads all end here: the ByteString ones copy their bytes into an
   * okio Buffer, and the ones without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query
   * text; the no-argument overload below does the same with the default adapters.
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
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags through unchanged, so a caller can leave out the query text or turn
   * on persisted queries.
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

  data class Data(
    val viewer: Viewer
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewer.marshaller())
    }

    companion object {
      /**
       * Field order matters: both marshaller and invoke pick viewer by index 0. The field is
       * declared non-null and takes no arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewer", "viewer", null, false, null)
      )

      /**
       * If readObject yields null, the !! throws a NullPointerException rather than building a
       * Data without a viewer.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewer = readObject<Viewer>(RESPONSE_FIELDS[0]) { reader ->
          Viewer(reader)
        }!!
        Data(
          viewer = viewer
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Viewer(
    val __typename: String = "Viewer",
    val ownedUsers: List<OwnedUser>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
      // Writes ownedUsers as a list, handing each element's own marshaller to the item writer in
      // list order.
      writer.writeList(RESPONSE_FIELDS[1], this@Viewer.ownedUsers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * The ownedUsers field carries an ids argument whose only element refers to the asUserId
       * variable, mirroring ownedUsers(ids: [$asUserId]) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("ownedUsers", "ownedUsers", mapOf<String, Any>(
          "ids" to listOf<Any>(mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "asUserId"))), false, null)
      )

      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the list and every element are forced non-null: a null list throws at the first !!,
        // and a null element throws inside map, so a two-user response yields a two-element list
        // in reading order or an exception.
        val ownedUsers = readList<OwnedUser>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<OwnedUser> { reader ->
            OwnedUser(reader)
          }
        }!!.map { it!! }
        Viewer(
          __typename = __typename,
          ownedUsers = ownedUsers
        )
      }

      fun Mapper(): ResponseFieldMapper<Viewer> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class OwnedUser(
    val __typename: String = "User",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OwnedUser.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@OwnedUser.count)
    }

    companion object {
      /**
       * count is the response key, an alias, and channelsWithUnreadMessageCount is the schema
       * field behind it, matching count: channelsWithUnreadMessageCount in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "channelsWithUnreadMessageCount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OwnedUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing or null count throws through !! rather than defaulting to zero.
        val count = readInt(RESPONSE_FIELDS[1])!!
        OwnedUser(
          __typename = __typename,
          count = count
        )
      }

      fun Mapper(): ResponseFieldMapper<OwnedUser> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "21697acc9873662fdd6d7f8911e330b34124fbd47496a572009ae6c0da5eac21"

    /**
     * Built once when the companion initialises; ${'$'} yields a literal dollar sign because a
     * bare $ would start a Kotlin string template, and trimMargin strips everything up to each
     * leading | before the minifier runs.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ChannelsWithUnreadMessageCountQuery(${'$'}asUserId: String!) {
        |  viewer {
        |    __typename
        |    ownedUsers(ids: [${'$'}asUserId]) {
        |      __typename
        |      count: channelsWithUnreadMessageCount
        |    }
        |  }
        |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelsWithUnreadMessageCountQuery"
    }
  }
}
