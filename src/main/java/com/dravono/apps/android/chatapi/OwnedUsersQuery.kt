/*
 * Fetches the current viewer's owned users through a GraphQL query that takes no variables, with
 * each user's counts and an optional external resource, and turns the JSON response into nested
 * immutable data classes. Parsing goes from parse to SimpleOperationResponseParser and then to
 * responseFieldMapper, which calls Data(reader). Each class's companion invoke then reads its
 * fields in RESPONSE_FIELDS order and calls the level below it, down to the two shared fragments.
 * The marshaller methods walk the same tree the other way using the same RESPONSE_FIELDS entries,
 * so the readers, the writers and QUERY_DOCUMENT must list the same fields in step.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ExternalExhibitorFragment
import com.dravono.apps.android.chatapi.fragment.ExternalUser
import com.dravono.apps.android.chatapi.type.CustomType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class OwnedUsersQuery : Query<OwnedUsersQuery.Data, OwnedUsersQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed Data needs no wrapping, so it is returned as is, including when it is null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * QUERY_DOCUMENT declares no variables, so an empty set is sent; adding a variable to the
   * document would also need a Variables object here.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for each response, and it hands the root object to Data's companion
   * invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer and passed to the stream overload, so both input forms
   * parse the same way.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapter argument pass ScalarTypeAdapters.DEFAULT, not any adapters
   * the caller configured elsewhere.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two forms without flags always include the query text and always turn persisted queries
   * off; only the three-argument form lets a caller change either flag.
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
   * Root of the response tree; viewer is required, so a response without it fails in invoke rather
   * than producing a Data with a null viewer.
   */
  data class Data(
    val viewer: Viewer
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewer.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewer", "viewer", null, false, null)
      )

      /**
       * The !! after readObject throws NullPointerException when viewer is missing or null, which
       * matches the non-null flag in RESPONSE_FIELDS.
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

  /**
   * The default "Viewer" applies only to instances built in code; parsed instances keep the
   * __typename the server sent.
   */
  data class Viewer(
    val __typename: String = "Viewer",
    val ownedUsers: List<OwnedUser>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Viewer.__typename)
      // Each owned user writes its own object through its marshaller, in the order of the list.
      writer.writeList(RESPONSE_FIELDS[1], this@Viewer.ownedUsers) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("ownedUsers", "ownedUsers", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Viewer = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the list and each item must be present: the first !! rejects a null list and map {
        // it!! } rejects any null entry, so [] gives an empty list but [null] throws
        // NullPointerException.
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

  /**
   * Of the data fields, only externalRessource may be null, which matches the true flag in the
   * last RESPONSE_FIELDS entry.
   */
  data class OwnedUser(
    val __typename: String = "User",
    val id: String,
    val channelUserCount: Int,
    val unreadMessageCount: Int,
    val externalRessource: ExternalRessource?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OwnedUser.__typename)
      // id goes through the custom scalar path for CustomType.ID, so it is encoded by whichever
      // adapter is registered for that type.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OwnedUser.id)
      writer.writeInt(RESPONSE_FIELDS[2], this@OwnedUser.channelUserCount)
      writer.writeInt(RESPONSE_FIELDS[3], this@OwnedUser.unreadMessageCount)
      // A null externalRessource passes a null marshaller, so the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[4], this@OwnedUser.externalRessource?.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller share this index order; inserting a field means shifting every later
       * index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forInt("channelUserCount", "channelUserCount", null, false, null),
          ResponseField.forInt("unreadMessageCount", "unreadMessageCount", null, false, null),
          ResponseField.forObject("externalRessource", "externalRessource", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OwnedUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The value read through the CustomType.ID adapter is used as a String, so that adapter
        // must yield a String.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val channelUserCount = readInt(RESPONSE_FIELDS[2])!!
        val unreadMessageCount = readInt(RESPONSE_FIELDS[3])!!
        // There is no !! here, so a null externalRessource stays null instead of failing the whole
        // user.
        val externalRessource = readObject<ExternalRessource>(RESPONSE_FIELDS[4]) { reader ->
          ExternalRessource(reader)
        }
        OwnedUser(
          __typename = __typename,
          id = id,
          channelUserCount = channelUserCount,
          unreadMessageCount = unreadMessageCount,
          externalRessource = externalRessource
        )
      }

      fun Mapper(): ResponseFieldMapper<OwnedUser> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Each typed fragment is read only when __typename matches its type condition.
   */
  data class ExternalRessource(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * __typename is written first, and then Fragments writes the fields of whichever fragment was
     * read into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExternalRessource.__typename)
      this@ExternalRessource.fragments.marshaller().marshal(writer)
    }

    /**
     * The two type conditions name different types, so one __typename can match at most one of
     * them; both fields are null when the type matches neither.
     */
    data class Fragments(
      val externalUser: ExternalUser?,
      val externalExhibitorFragment: ExternalExhibitorFragment?
    ) {
      /**
       * A fragment that was not read is passed to writeFragment as null.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.externalUser?.marshaller())
        writer.writeFragment(this@Fragments.externalExhibitorFragment?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("ExternalUser"))
            )),
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Exhibitor"))
            ))
        )

        /**
         * Neither read uses !!, so a fragment whose condition does not match yields null without
         * an error.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val externalUser = readFragment<ExternalUser>(RESPONSE_FIELDS[0]) { reader ->
            ExternalUser(reader)
          }
          val externalExhibitorFragment = readFragment<ExternalExhibitorFragment>(RESPONSE_FIELDS[1]) { reader ->
            ExternalExhibitorFragment(reader)
          }
          Fragments(
            externalUser = externalUser,
            externalExhibitorFragment = externalExhibitorFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExternalRessource = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so the fragment fields come from the
        // externalRessource JSON object itself and not from a nested key.
        val fragments = Fragments(reader)
        ExternalRessource(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<ExternalRessource> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * operationId() returns this value, and the request composer uses it when persisted queries
     * are turned on.
     */
    const val OPERATION_ID: String =
        "8945eaa6ab32fa61c57073fb80287b491fdf5ce578b31319022ae7264989fc7d"

    /**
     * The text is margin-trimmed and then minified. It carries both fragment definitions because
     * the query spreads them, and its field names must match the RESPONSE_FIELDS entries that read
     * the response.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query OwnedUsersQuery {
        |  viewer {
        |    __typename
        |    ownedUsers {
        |      __typename
        |      id
        |      channelUserCount
        |      unreadMessageCount
        |      externalRessource {
        |        __typename
        |        ...ExternalUser
        |        ...ExternalExhibitorFragment
        |      }
        |    }
        |  }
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
        |fragment ExternalExhibitorFragment on Exhibitor {
        |  __typename
        |  id
        |  displayName
        |  pictureUrl
        |}
          """.trimMargin()
        )

    /**
     * name() returns this, and the string matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OwnedUsersQuery"
    }
  }
}
