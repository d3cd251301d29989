/*
 * Runs one GraphQL query with no variables that fetches team ids, event ids filtered by role
 * ADMIN, and the current user's language, and turns the JSON response into nested immutable data
 * classes. Request bodies are built by OperationRequestBodyComposer from OPERATION_ID and the
 * minified QUERY_DOCUMENT. Responses go through SimpleOperationResponseParser, which gets
 * Data.Mapper from responseFieldMapper. Data's invoke then reads its fields and hands a sub-reader
 * to the invoke of each nested class. Every marshaller writes its class's RESPONSE_FIELDS in the
 * same index order that invoke reads them, so the arrays, the classes and the query text must stay
 * in step.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_LanguageEnum
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Stateless, since every member reads only companion constants, so one instance can be reused for
 * any number of requests.
 */
class SettingsQuery : Query<SettingsQuery.Data, SettingsQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The events filter is written inline in the query text, which is why no variables are declared.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Uses the default scalar adapters, which decide how the custom ID fields are decoded.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh okio Buffer so this overload shares the BufferedSource parse
    // path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Defaults are autoPersistQueries false and withQueryDocument true, so the full query text is
   * sent.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets a caller choose both flags, for example to leave the query text out of the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The user field is a union, and only its Core_SelfUser branch is selected, so asCore_SelfUser
   * holds the language only when that type condition matches and is null for any other member.
   */
  data class User(
    val __typename: String = "Core_UserUnion",
    val asCore_SelfUser: AsCore_SelfUser?
  ) {
    /**
     * Writes the typename first and the fragment second, mirroring the read order in invoke.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asCore_SelfUser?.marshaller())
    }

    companion object {
      /**
       * Both entries use the response name __typename; the second is a fragment spread guarded by
       * a type condition, not a separate JSON key.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_SelfUser"))))
      )

      operator fun invoke(reader: ResponseReader): User {
        // The !! throws NullPointerException if __typename is absent, because the field is
        // declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCore_SelfUser = reader.readFragment<AsCore_SelfUser>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_SelfUser(reader)
        }
        return User(__typename, asCore_SelfUser)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        User(responseReader)
      }
    }
  }

  data class Node(
    val __typename: String = "Core_Event",
    val _id: String
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 was built with forCustomType; writeCustom needs a
      // CustomTypeField, and the ID travels as a String.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID is decoded to String through the scalar adapters; a missing _id throws at the !!.
        val _id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Node(__typename, _id)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        Node(responseReader)
      }
    }
  }

  /**
   * Implemented in this file only by AsCore_SelfUser, which gives union branches a shared
   * marshaller contract.
   */
  interface UserCore_UserUnion {

    fun marshaller(): ResponseFieldMarshaller
  }

  data class Language(
    val __typename: String = "Me",
    val user: User
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // user is non-null, so its marshaller is always written, unlike the optional events and
      // language fields of Data.
      writer.writeObject(RESPONSE_FIELDS[1], user.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("user", "user", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Language {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
          User(reader) }!!
        return Language(__typename, user)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        Language(responseReader)
      }
    }
  }

  data class Data(
    val teams: List<Team>,
    val events: Events?,
    val language: Language?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], teams) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[1], events?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], language?.marshaller())
    }

    companion object {
      /**
       * The first argument is the response key (the alias) and the second the schema field, so
       * teams comes from Core_teams and language from me, and the readers look up the aliased
       * keys.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("teams", "Core_teams", null, false, null),
        ResponseField.forObject("events", "Core_events", mapOf(
          "filters" to listOf(mapOf(
            "role" to "ADMIN")
          ))
        , true, null),
        ResponseField.forObject("language", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A missing teams list or any null entry throws NullPointerException through the !! calls,
        // so no teams must arrive as an empty list; for example, two team objects give a list of
        // two Team values.
        val teams = reader.readList<Team>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Team> { reader ->
            Team(reader)
          }
        }!!.map { it!! }
        // events and language are nullable, so a null in the response stays null here instead of
        // failing.
        val events = reader.readObject<Events>(RESPONSE_FIELDS[1]) { reader ->
          Events(reader)
        }
        val language = reader.readObject<Language>(RESPONSE_FIELDS[2]) { reader ->
          Language(reader)
        }
        return Data(teams, events, language)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  data class AsCore_SelfUser(
    val __typename: String = "Core_SelfUser",
    val language: Core_LanguageEnum
  ) : UserCore_UserUnion {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string and read back through
      // Core_LanguageEnum.safeValueOf, so a round trip always goes through the raw string.
      writer.writeString(RESPONSE_FIELDS[1], language.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("language", "language", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsCore_SelfUser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val language = Core_LanguageEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        return AsCore_SelfUser(__typename, language)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        AsCore_SelfUser(responseReader)
      }
    }
  }

  data class Team(
    val __typename: String = "Core_Team",
    val _id: String
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Team {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val _id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Team(__typename, _id)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        Team(responseReader)
      }
    }
  }

  data class Events(
    val __typename: String = "Core_EdgeListEvent",
    val nodes: List<Node?>?
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null Node passes a null marshaller to writeObject, so null entries keep their place in
      // the list.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Events {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Unlike teams, neither the list nor its entries are forced non-null, so a missing nodes
        // field gives null and null entries stay null.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
        return Events(__typename, nodes)
      }

      fun Mapper() = ResponseFieldMapper { responseReader ->
        Events(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId and passed along when OperationRequestBodyComposer builds the body.
     */
    const val OPERATION_ID: String =
        "de8cf9314a563320ddbb44f74a93280a140797483afb02ccf385c753a181421f"

    /**
     * Minified once when the companion object loads; the aliases teams, events and language here
     * are the response keys that the RESPONSE_FIELDS arrays read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query SettingsQuery {
          teams: Core_teams {
            __typename
            _id
          }
          events: Core_events(filters: [{role: ADMIN}]) {
            __typename
            nodes {
              __typename
              ... on Core_Event {
                _id
              }
            }
          }
          language:me {
            __typename
            user {
              __typename
              ... on Core_SelfUser {
                language
              }
            }
          }
        }""".trimIndent())

    /**
     * Returned by name() and matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SettingsQuery"
    }
  }
}
