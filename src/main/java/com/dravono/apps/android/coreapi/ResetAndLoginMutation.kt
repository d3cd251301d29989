/*
 * Defines a GraphQL mutation that sends a key and a secret and reads back an access token, an
 * optional refresh token and a session carrying the Auth_Session fragment. To build a request, the
 * variables are marshalled and composed with the minified query document and the operation id. To
 * read a response, SimpleOperationResponseParser calls responseFieldMapper, which builds Data,
 * then Auth_resetAndLoginUsingSecret, then Session, then Fragments, each reading from the reader
 * its parent hands down. The marshaller methods walk the same tree back out to a writer. Each
 * RESPONSE_FIELDS array is indexed the same way by its reader and its writer.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.Auth_Session
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Being a data class, two instances are equal when key and secret match; the variables object is
 * declared in the body, so it takes no part in equals or copy.
 */
data class ResetAndLoginMutation(
    public val key: String,
    public val secret: String
) : Mutation<ResetAndLoginMutation.Data, ResetAndLoginMutation.Data, Operation.Variables> {

  // GraphQL variables sent with the mutation
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both values are written as strings, matching the non-null String! types declared for $key
    // and $secret in the query document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("key", key)
      writer.writeString("secret", secret)
    }

    // A new map is built on each call, so a caller that changes the returned map does not alter
    // this mutation's values.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["key"] = key
      result["secret"] = secret
      return result
    }
  }

  /**
   * Uses false and true for the two flags and ScalarTypeAdapters.DEFAULT as the adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same two flags as the no-argument overload and only swaps in the caller's adapters
   * for custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes all three arguments through unchanged, so the caller alone decides on variable
   * optimisation and persisted queries.
   */
  override fun composeRequestBody(
    optimizeVariables: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, optimizeVariables, autoPersistQueries, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Parsing without adapters always falls back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the response JSON and builds Data through responseFieldMapper; any read
   * failure surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh Buffer, so ByteString input goes through the same stream
   * parser as BufferedSource input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response type and the wrapped type, so it is returned as is, and that
   * includes null.
   */
  override fun wrapData(`data`: Data?) = data

  /**
   * Only refreshToken may be null; the other fields are non-null, matching the optional flags in
   * RESPONSE_FIELDS.
   */
  data class Auth_resetAndLoginUsingSecret(
    val __typename: String = "Auth_Connexion",
    val accessToken: String,
    val refreshToken: String?,
    val session: Session
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order, so the indices here must stay in step with the
     * ones read in invoke.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeObject(RESPONSE_FIELDS[3], session.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each field is its optional flag, and only refreshToken passes true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null),
        ResponseField.forString("refreshToken", "refreshToken", null, true, null),
        ResponseField.forObject("session", "session", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Auth_resetAndLoginUsingSecret> = ResponseFieldMapper { responseReader ->
        Auth_resetAndLoginUsingSecret(responseReader)
      }

      /**
       * Each !! throws NullPointerException when a required field comes back null, for example a
       * response whose accessToken is null.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Auth_resetAndLoginUsingSecret {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val accessToken = reader.readString(RESPONSE_FIELDS[1])!!
        val refreshToken = reader.readString(RESPONSE_FIELDS[2])
        // The lambda gets a reader scoped to the nested session object, and Session reads its
        // fields from it.
        val session = reader.readObject<Session>(RESPONSE_FIELDS[3]) { reader ->
          Session(reader)
        }!!
        return Auth_resetAndLoginUsingSecret(__typename, accessToken, refreshToken, session)
      }
    }
  }

  data class Session(
    val __typename: String = "Auth_Session",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into this same writer, not into a nested object, because the
     * fragment is spread inline in session.
     */
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val auth_Session: Auth_Session
    ) {
      fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(auth_Session.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }

        // Reads the Auth_Session fragment from the session object
        operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          // A null fragment result hits !! and throws, so a session with no Auth_Session data
          // cannot be parsed.
          val auth_Session = reader.readFragment<Auth_Session>(RESPONSE_FIELDS[0]) { reader ->
            Auth_Session(reader)
          }!!
          return Fragments(auth_Session)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      fun Mapper(): ResponseFieldMapper<Session> = ResponseFieldMapper { responseReader ->
        Session(responseReader)
      }

      /**
       * The same reader is passed to Fragments, so the fragment fields are read from the session
       * object itself and not from a child object.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Session {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Session(__typename, fragments)
      }
    }
  }

  data class Data(
    val auth_resetAndLoginUsingSecret: Auth_resetAndLoginUsingSecret
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], auth_resetAndLoginUsingSecret.marshaller())
    }

    companion object {
      /**
       * Each argument is given as a Variable reference naming key or secret, not as a literal
       * value, so it points at the operation's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Auth_resetAndLoginUsingSecret",
                "Auth_resetAndLoginUsingSecret",
                mapOf<String, Any>("key" to    mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "key"),
                "secret" to    mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "secret")),
                false,
                null)
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }

      /**
       * A missing or null top-level result fails at !!, so Data never holds a null mutation
       * result.
       */
      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        val auth_resetAndLoginUsingSecret = reader.readObject<Auth_resetAndLoginUsingSecret>(RESPONSE_FIELDS[0]) {
          reader ->
          Auth_resetAndLoginUsingSecret(reader)
        }!!
        return Data(auth_resetAndLoginUsingSecret)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is one constant shared by every instance, whatever its key and
     * secret.
     */
    const val OPERATION_ID: String =
        "5291bdf265842796ebcb456a45048b83b594097abddfd16723e1b438e1c134a1"

    /**
     * Minified once when the companion object loads; the Auth_Session fragment definition is
     * included because the mutation spreads ...Auth_Session, and a GraphQL document must define
     * each fragment it spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
            mutation ResetAndLoginMutation(${'$'}key: String!, ${'$'}secret: String!) {
              Auth_resetAndLoginUsingSecret(key: ${'$'}key, secret: ${'$'}secret) {
                __typename
                accessToken
                refreshToken
                session {
                  __typename
                  ...Auth_Session
                }
              }
            }
            fragment Auth_Session on Auth_Session {
              __typename
              id
              user {
                __typename
                id
                hasPassword
                emails {
                  __typename
                  address
                  isPrimary
                }
              }
            }
            """.trimIndent()
    )

    /**
     * The name returned here matches the operation name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ResetAndLoginMutation"
    }
  }
}
