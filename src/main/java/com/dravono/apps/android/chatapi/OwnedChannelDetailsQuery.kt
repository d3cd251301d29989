/*
 * Builds a GraphQL query that fetches the channels matching one channel UUID, along with their
 * members and each member's user, and converts between JSON responses and Kotlin data classes. The
 * query object gives Apollo its variables, minified document and name. Apollo then builds the
 * request body through composeRequestBody and turns the response into Data through parse or
 * responseFieldMapper. Parsing walks a tree of nested classes: Data reads a list of OwnedChannel,
 * each OwnedChannel reads a list of ChannelUser, and each ChannelUser reads one User whose fields
 * come from UserFragment. Each class keeps a private RESPONSE_FIELDS array, and both its invoke
 * reader and its marshaller writer index into it by position.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.UserFragment
import com.dravono.apps.android.chatapi.type.CustomType
import java.io.IOException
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
import org.threeten.bp.ZonedDateTime

/**
 * channelId is the only input. It feeds both the variable map and the custom-typed write, and the
 * document wraps it in a one-item list for the ids argument, so the response list may hold zero or
 * more channels.
 */
data class OwnedChannelDetailsQuery(
  val channelId: String
) : Query<OwnedChannelDetailsQuery.Data, OwnedChannelDetailsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, keyed by the same name as $channelId in QUERY_DOCUMENT;
    // renaming one without the other breaks the variable binding.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelId"] = channelId
      return result
    }

    // channelId is written through CustomType.UUID, so the scalar adapter registered for that type
    // decides its JSON form.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("channelId", CustomType.UUID, channelId)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Each call returns a new mapper that passes the reader to Data.invoke, the entry point of the
   * nested parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * The input comes back unchanged because this query uses Data for both its data and wrapped-data
   * type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The four parse overloads all end in the last one: a missing adapter set becomes
   * ScalarTypeAdapters.DEFAULT, and a ByteString is written into an okio Buffer so it can be read
   * as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser receives this query along with the source and adapters; an IOException while
   * reading the source propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Both short overloads pass false for autoPersistQueries and true for withQueryDocument, so the
   * request body carries the full document text.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val ownedChannels: List<OwnedChannel>
  ) : Operation.Data {
    // Each channel is written through its own marshaller; the null check exists only because the
    // writer callback's value parameter is nullable.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], ownedChannels) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments map records that ids is a list holding the channelId variable, matching
       * ownedChannels(ids: [$channelId]) in QUERY_DOCUMENT. The false marks the list itself as
       * non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("ownedChannels", "ownedChannels", mapOf<String, Any>(
              "ids" to listOf<Any>(mapOf<String, Any>(
                  "kind" to "Variable", 
                  "variableName" to "channelId")))
        , false, null))

      /**
       * A null list or any null entry throws NullPointerException through the !! operators, so the
       * whole parse fails instead of yielding partial data.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
          reader.readList<OwnedChannel>(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<OwnedChannel> { reader1 -> OwnedChannel(reader1) }
          }!!.map { it!! }
      )

      /**
       * Mapper lets other code parse a Data from a ResponseReader without going through the query;
       * the Mapper in each class below does the same for its own type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * name and description are nullable because their fields are declared optional, while id and
   * channelUsers are required.
   */
  data class OwnedChannel(
    val __typename: String = "Channel",
    val id: String,
    val name: String?,
    val description: String?,
    val channelUsers: List<ChannelUser>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 is built with forCustomType; id is kept as a String even
      // though its scalar is UUID.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], description)
      // channelUsers is written item by item through ChannelUser.marshaller, mirroring how invoke
      // reads it.
      writer.writeList(RESPONSE_FIELDS[4], channelUsers) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      /**
       * The indexes used by marshaller and invoke depend on this order. Reordering entries breaks
       * the `as ResponseField.CustomTypeField` casts, which only hold for the fields built with ResponseField.forCustomType.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, false, CustomType.UUID, null), 
          ResponseField.forString("name", "name", null, true, null), 
          ResponseField.forString("description", "description", null, true, null), 
          ResponseField.forList("channelUsers", "channelUsers", null, false, null))

      /**
       * Values are read in constructor order. The !! on __typename, id and the list turns a
       * missing value into an exception, while name and description may come back null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): OwnedChannel = OwnedChannel(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readList<ChannelUser>(RESPONSE_FIELDS[4]) { listItemReader ->
            listItemReader.readObject<ChannelUser> { reader1 -> ChannelUser(reader1) }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<OwnedChannel> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class ChannelUser(
    val __typename: String = "ChannelUser",
    val id: String,
    val channelId: String,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val hasLeaved: Boolean,
    val isChannelAdmin: Boolean,
    val notSeenMessageCount: Int,
    val channelDisplayName: String,
    val user: User
  ) {
    /**
     * The writes follow RESPONSE_FIELDS indexes 0 to 9, and indexes 1 to 4 are custom types, so
     * the casts depend on that order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, channelId)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, createdAt)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, updatedAt)
      writer.writeBoolean(RESPONSE_FIELDS[5], hasLeaved)
      writer.writeBoolean(RESPONSE_FIELDS[6], isChannelAdmin)
      writer.writeInt(RESPONSE_FIELDS[7], notSeenMessageCount)
      writer.writeString(RESPONSE_FIELDS[8], channelDisplayName)
      writer.writeObject(RESPONSE_FIELDS[9], user.marshaller())
    }

    companion object {
      /**
       * id uses CustomType.ID here, unlike OwnedChannel's UUID id; channelId uses UUID; and
       * createdAt and updatedAt use DATETIME, whose adapter must yield ZonedDateTime for the reads
       * in invoke to succeed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
          ResponseField.forCustomType("channelId", "channelId", null, false, CustomType.UUID, null), 
          ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null), 
          ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null), 
          ResponseField.forBoolean("hasLeaved", "hasLeaved", null, false, null), 
          ResponseField.forBoolean("isChannelAdmin", "isChannelAdmin", null, false, null), 
          ResponseField.forInt("notSeenMessageCount", "notSeenMessageCount", null, false, null), 
          ResponseField.forString("channelDisplayName", "channelDisplayName", null, false, null), 
          ResponseField.forObject("user", "user", null, false, null))

      /**
       * Every field is required, so a null anywhere, including user, throws NullPointerException;
       * the Boolean and Int results are unboxed after the !! check.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ChannelUser = ChannelUser(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          reader.readCustomType<ZonedDateTime>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          reader.readCustomType<ZonedDateTime>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          reader.readBoolean(RESPONSE_FIELDS[5])!!,
          reader.readBoolean(RESPONSE_FIELDS[6])!!,
          reader.readInt(RESPONSE_FIELDS[7])!!,
          reader.readString(RESPONSE_FIELDS[8])!!,
          reader.readObject<User>(RESPONSE_FIELDS[9]) { reader1 -> User(reader1) }!!
      )

      fun Mapper(): ResponseFieldMapper<ChannelUser> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    /**
     * After __typename, the fragment marshaller writes the UserFragment fields into the same
     * writer, so the output stays one flat user object with no fragments key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Fragments is handed the same reader as User, so UserFragment reads its fields directly
       * from the user object after __typename.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): User = User(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field is keyed on __typename, and readFragment hands that same object to
         * UserFragment for parsing.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result throws through !!, so every user must yield UserFragment data.
         */
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
            reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader1 -> UserFragment(reader1) }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * The document is minified once, when the companion object loads. It holds the query,
     * UserFragment and every fragment that UserFragment spreads, because a GraphQL document must
     * define each fragment it references. ${'$'} puts a literal dollar sign into the raw string,
     * and trimMargin strips each line up to its pipe.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query OwnedChannelDetailsQuery(${'$'}channelId: UUID!) {
        |  ownedChannels(ids: [${'$'}channelId]) {
        |    __typename
        |    id
        |    name
        |    description
        |    channelUsers {
        |      __typename
        |      id
        |      channelId
        |      createdAt
        |      updatedAt
        |      hasLeaved
        |      isChannelAdmin
        |      notSeenMessageCount
        |      channelDisplayName
        |      user {
        |        __typename
        |        ...UserFragment
        |      }
        |    }
        |  }
        |}
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  externalRessource {
        |    __typename
        |    ...ExternalRessourceInterfaceFragment
        |    ...ExternalUser
        |    ...ExternalBotFragment
        |    ...ExternalEventFragment
        |    ...ExternalExhibitorFragment
        |  }
        |  unreadMessageCount
        |}
        |fragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalUser on ExternalUser {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  pictureUrl
        |  displayName
        |}
        |fragment ExternalBotFragment on Bot {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalEventFragment on Event {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        |fragment ExternalExhibitorFragment on Exhibitor {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
        """.trimMargin()
    )

    const val OPERATION_ID: String = "982800f6b551871f77f40c7eb02be66a936a9541c6080db7ffff4ff45cff77df"

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OwnedChannelDetailsQuery"
    }
  }
}
