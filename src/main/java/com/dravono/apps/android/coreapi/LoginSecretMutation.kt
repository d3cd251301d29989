/*
 * Builds a GraphQL mutation that sends a key and a secret, and turns the reply into typed objects
 * holding an access token, an optional refresh token and a session. The outer class gives Apollo
 * the operation id, the minified document, the name and the variables, which
 * OperationRequestBodyComposer turns into a request body. Parsing goes through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then reads
 * Auth_loginUsingSecret, that reads Session, and Session reads its Auth_Session fragment, each
 * through a companion invoke with its own RESPONSE_FIELDS array. The marshaller methods walk the
 * same tree to write the data back out.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dravono.apps.android.coreapi.fragment.Auth_Session
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Authenticate using a key and a secret
 */
data class LoginSecretMutation(val key: String, val secret: String)
    : Mutation<LoginSecretMutation.Data, LoginSecretMutation.Data, Operation.Variables> {

    /**
     * Returns the companion constant, so every instance reports the same id whatever its key and
     * secret.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables = object : Operation.Variables() {
        // These names must match the $key and $secret variables in QUERY_DOCUMENT and the Variable
        // references in Data's RESPONSE_FIELDS.
        override fun valueMap() = mapOf("key" to key, "secret" to secret)

        // Both values are written as non-null strings, matching the String! declarations in the
        // document.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("key", key)
            writer.writeString("secret", secret)
        }
    }

    override fun variables() = variables

    /**
     * The parser calls this to read the top-level data object, which Data.invoke then builds field
     * by field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
            Data(reader)
        }
    }

    /**
     * Data serves as both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * The defaults mean autoPersistQueries is false and withQueryDocument is true, so the full
     * document text goes into the body.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
            composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                    scalarTypeAdapters)

    /**
     * Every parse overload ends in the last one. A ByteString is wrapped in a Buffer to get a
     * BufferedSource, and DEFAULT adapters are used when none are passed.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Session details
     */
    data class Session(
            val __typename: String = "Auth_Session",
            val fragments: Fragments
    ) {
        // The fragment is read from the same JSON object as Session, not from a nested object.
        data class Fragments(
                val auth_Session: Auth_Session
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                it.writeFragment(auth_Session.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {

                    // The fragment is keyed on __typename. The !! throws NullPointerException if
                    // the reader returns no fragment.
                    val session = reader.readFragment(
                            RESPONSE_FIELDS[0]) { Auth_Session(it) }!!

                    return Fragments(
                            session
                    )
                }

                fun Mapper() = ResponseFieldMapper<Fragments> { reader ->
                    Fragments(reader)
                }
            }
        }

        // Writes __typename and then the fragment's fields into the same writer, in the same order
        // that invoke reads them.
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(it)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Session {

                // __typename is required here, so a null value throws NullPointerException.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // Reads from the same reader, so the Auth_Session fields sit beside __typename at
                // one level.
                val fragments: Fragments = Fragments(reader)

                return Session(
                        __typename,
                        fragments
                )
            }

            fun Mapper() = ResponseFieldMapper<Session> { reader ->
                Session(reader)
            }
        }
    }

    data class Auth_loginUsingSecret(
            val __typename: String = "Auth_Connexion",
            val accessToken: String,
            val refreshToken: String?,
            /**
             * Session details
             */
            val session: com.dravono.apps.android.coreapi.LoginSecretMutation.Session
    ) {
        /**
         * The write order follows the RESPONSE_FIELDS indices. refreshToken may be written as null
         * because field 2 is marked optional.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], accessToken)
            it.writeString(RESPONSE_FIELDS[2], refreshToken)
            it.writeObject(RESPONSE_FIELDS[3], session.marshaller())
        }

        companion object {
            /**
             * The fourth argument is the optional flag. Only refreshToken is true, and the other
             * three fields are required.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("accessToken", "accessToken", null, false, null), ResponseField.forString("refreshToken", "refreshToken", null, true, null), ResponseField.forObject("session", "session", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Auth_loginUsingSecret {

                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val accessToken: String = reader.readString(RESPONSE_FIELDS[1])!!
                // This line has no !!, so a missing refreshToken becomes null, while a missing
                // accessToken or session throws.
                val refreshToken: String? = reader.readString(RESPONSE_FIELDS[2])
                val session: com.dravono.apps.android.coreapi.LoginSecretMutation.Session = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                    com.dravono.apps.android.coreapi.LoginSecretMutation.Session(reader)
                }!!

                return Auth_loginUsingSecret(
                        __typename,
                        accessToken,
                        refreshToken,
                        session
                )
            }

            fun Mapper() = ResponseFieldMapper<Auth_loginUsingSecret> { reader ->
                Auth_loginUsingSecret(reader)
            }
        }
    }

    data class Data(val auth_loginUsingSecret: com.dravono.apps.android.coreapi.LoginSecretMutation.Auth_loginUsingSecret) : Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], auth_loginUsingSecret.marshaller())
        }

        companion object {
            /**
             * The arguments map records that the field was called with the variables key and
             * secret. For example, key "k1" and secret "s1" from valueMap resolve to those
             * arguments when the field is looked up.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("Auth_loginUsingSecret", "Auth_loginUsingSecret", mapOf("key" to mapOf(
                    "kind" to "Variable", "variableName" to "key"), "secret" to mapOf<String, Any>(
                    "kind" to "Variable", "variableName" to "secret")), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {

                // A null mutation result makes the !! throw NullPointerException, so Data never
                // holds a missing login.
                val auth_loginUsingSecret: com.dravono.apps.android.coreapi.LoginSecretMutation.Auth_loginUsingSecret = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    com.dravono.apps.android.coreapi.LoginSecretMutation.Auth_loginUsingSecret(reader)
                }!!

                return Data(
                        auth_loginUsingSecret
                )
            }

            fun Mapper() = ResponseFieldMapper<Data> { reader ->
                Data(reader)
            }
        }
    }

    companion object {
        /**
         * The fixed id returned by operationId.
         */
        const val OPERATION_ID = "49b3d775609f288b66b38cd70389fabedbaa921567b68992404244c6f87ad4f5"

        /**
         * Each "$"+ split keeps Kotlin from reading $key or $secret as a string template. The
         * document also defines the Auth_Session fragment that Session.Fragments reads. minify
         * shortens the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation LoginSecretMutation($"+
                "key: String!, $"+
                "secret: String!) {\n  Auth_loginUsingSecret(key: $"+
                "key, secret: $"+
                "secret) {\n    __typename\n    accessToken\n    refreshToken\n    session {\n      __typename\n      ...Auth_Session\n    }\n  }\n}\nfragment Auth_Session on Auth_Session {\n  __typename\n  id\n  user {\n    __typename\n    id\n    hasPassword\n    emails {\n      __typename\n      address\n      isPrimary\n    }\n  }\n}")

        /**
         * Matches the name declared after "mutation" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "LoginSecretMutation"
        }
    }

}
