/*
 * Requests one connection by ID over GraphQL, turns the JSON reply into nested Kotlin objects, and
 * can write those objects back out. ConnectionQuery holds the ID, the minified query text and the
 * variables. Its parse methods pass the reply to the library parser, which calls
 * responseFieldMapper to build Data. Data reads the aliased connection field into Connection,
 * which uses __typename to fill either the contact or the user variant, each wrapping a fragment
 * class from the fragment package. Each marshaller walks the same tree in the same order to write
 * it back.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ConnectionContact
import com.dravono.apps.android.coreapi.fragment.ConnectionUser
import com.dravono.apps.android.coreapi.type.CustomType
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality, hashCode and copy depend only on connectionId. Two queries for the
 * same ID compare equal because variables is built from that ID and is not a constructor property.
 */
data class ConnectionQuery(
    val connectionId: String
) : Query<ConnectionQuery.Data, ConnectionQuery.Data, Operation.Variables> {
    /**
     * The query text aliases Core_connection as connection and spreads a different fragment for
     * each concrete type. It is minified once when the companion is first used. The response names
     * in the RESPONSE_FIELDS arrays below must match the aliases in this text.
     */
    companion object {
        /**
         * The GraphQL query, minified.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ConnectionQuery(\$connectionId: ID!) {\n  connection: Core_connection(_id: \$connectionId) {\n    __typename\n    ... on Core_ConnectionContact {\n      ...ConnectionContact\n    }\n    ... on Core_ConnectionUser {\n      ... ConnectionUser\n    }\n  }\n}\nfragment ConnectionContact on Core_ConnectionContact {\n  __typename\n  id: _id\n  biography\n  labels\n  socialNetworks {\n    __typename\n    ...SocialNetwork\n  }\n  phoneNumbers {\n    __typename\n    formattedNumber\n    type\n    number\n  }\n  email\n  websiteUrl\n  addresses {\n    __typename\n    ... Address\n  }\n  scannedCardUrl\n  ...Connection\n  ...PublicPerson\n}\nfragment Connection on Core_ConnectionInterface {\n  __typename\n  note\n  tags {\n    __typename\n    value\n  }\n  createdAt(format: ISO8601)\n  event {\n    __typename\n    id: _id\n    title\n  }\n  vcardUrl\n  isScanned\n  rating\n}\nfragment PublicPerson on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  biography\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  company {\n    __typename\n    ...Company\n  }\n}\nfragment SocialNetwork on Core_SocialNetwork {\n  __typename\n  profile\n  type\n}\nfragment Address on Core_Address {\n  __typename\n  street\n  city\n  type\n  zipCode\n  state\n  country\n  place\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment Company on Core_Company {\n  __typename\n  id\n  name\n  description\n  industry\n  websiteUrl\n  logoUrl\n  size\n  tags\n  userStatus\n}\nfragment ConnectionUser on Core_ConnectionUser {\n  __typename\n  phoneNumbers {\n    __typename\n    formattedNumber\n  }\n  email\n  websiteUrl\n  addresses {\n    __typename\n    ... Address\n  }\n  ...Connection\n  ...PublicUser\n}\nfragment PublicUser on Core_PublicUserInterface {\n  __typename\n  id: _id\n  biography\n  labels\n  socialNetworks {\n    __typename\n    ...SocialNetwork\n  }\n  exhibitorList {\n    __typename\n    ...BasicExhibitorInfo\n  }\n  pendingRequests {\n    __typename\n    ...Request\n  }\n  commonConnections(first: 5) {\n    __typename\n    nodes {\n      __typename\n      ...BasicUserInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  ...PublicPerson\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment Request on Core_Request {\n  __typename\n  ... on Core_ConnectionRequestReceived {\n    ...RequestInterface\n  }\n  ... on Core_ConnectionRequestSent {\n    ...RequestInterface\n  }\n  ... on Core_MeetingRequestReceived {\n    ...RequestInterface\n    meeting {\n      __typename\n      ...Meeting\n    }\n  }\n  ... on Core_MeetingRequestSent {\n    ...RequestInterface\n    meeting {\n      __typename\n      ...Meeting\n    }\n  }\n}\nfragment RequestInterface on Core_RequestInterface {\n  __typename\n  id\n  user {\n    __typename\n    ...BasicUserInfo\n  }\n  eventPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  message\n  sentAt(format: ISO8601)\n  seen\n  status\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment Meeting on Core_Meeting {\n  __typename\n  id\n  beginsAt(format: ISO8601)\n  endsAt(format: ISO8601)\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  status\n  userRating\n  event {\n    __typename\n    title\n  }\n  participants {\n    __typename\n    ...MeetingParticipant\n  }\n}\nfragment MeetingPlace on Core_MeetingPlace {\n  __typename\n  id\n  name\n  group\n  capacity\n  remainingPlaces\n  isVirtual\n}\nfragment MeetingParticipant on Core_MeetingParticipant {\n  __typename\n  exhibitor {\n    __typename\n    ...BasicExhibitorInfo\n  }\n  person {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}")

        /**
         * Operation name of this query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "ConnectionQuery"
        }

        /**
         * Operation id represented as String.
         */
        const val OPERATION_ID: String = "b6ddf0911456cdfc3e118392aeba4ff425a8306735cd13f924d26f5595cf9b27"
    }

    /**
     * Returns the fixed OPERATION_ID constant unchanged for every instance.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call with the single key connectionId.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["connectionId"] = connectionId
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the ID through the CustomType.ID scalar, so the ScalarTypeAdapters in use
            // during composition decide how it is encoded.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("connectionId", CustomType.ID, connectionId)
            }
        }
    }

    /**
     * Returns the same object on every call, not a new one.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The response parser calls this with a reader positioned at the root data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
            Data(responseReader)
    }

    /**
     * Data serves as both the raw and the wrapped type, so this is an identity, and null passes
     * through as null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each parse overload funnels into the BufferedSource overload that takes adapters, defaulting
     * to ScalarTypeAdapters.DEFAULT when none are given.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * SimpleOperationResponseParser uses this operation's responseFieldMapper to build Data from
     * the JSON.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new Buffer so the source-based path can be reused.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Default body options: automatic persisted queries off and the full query text included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            composeRequestBody(false, true, scalarTypeAdapters)

    /**
     * The composer receives this operation, so the body carries this instance's query text, name
     * and variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this@ConnectionQuery,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * connection is nullable because its response field is declared optional, so a null or missing
     * connection gives Data(null).
     */
    data class Data(
        val connection: Connection?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the connection object under the connection field, or null when it is absent.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], connection?.marshaller())
            }
        }

        companion object {
            /**
             * Response name connection and server field Core_connection follow the alias in the
             * query. The _id argument is bound to the connectionId variable, and the trailing true
             * marks the field optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "connection",
                    "Core_connection",
                    mapOf<String, Any?>("_id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "connectionId")), true,
            null)
                )

            /**
             * Reads the connection object and builds Connection from the nested reader; a null
             * object yields a null connection.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                connection = reader.readObject<Connection>(RESPONSE_FIELDS[0]) { reader ->
                            Connection(reader)
                }
            )

            /**
             * Offers a standalone mapper that builds Data the same way as invoke.
             */
            @Suppress("unused")
            fun Mapper() = ResponseFieldMapper.invoke<Data> { reader ->
                Data(reader)
            }
        }
    }

    /**
     * Holds the union result. At most one of the two variant fields is set, chosen by the type
     * conditions on __typename. The default __typename only applies when an instance is built
     * directly rather than read.
     */
    data class Connection(
        val __typename: String = "Core_ConnectionUnion",
        val asCore_ConnectionContact: AsCore_ConnectionContact?,
        val asCore_ConnectionUser: AsCore_ConnectionUser?
    ) {
        /**
         * Writes __typename first and then each variant's fragment. For the variant that is
         * absent, the safe call passes null to writeFragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                val marshaller = asCore_ConnectionContact?.marshaller()
                writer.writeFragment(marshaller)
                val marshaller_ = asCore_ConnectionUser?.marshaller()
                writer.writeFragment(marshaller_)
            }
        }

        companion object {
            /**
             * Index 0 is the required __typename. Indexes 1 and 2 are fragment fields, each
             * guarded by a single type condition, so only a matching __typename lets that fragment
             * be read.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
        null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionContact")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionUser"))))
            )

            /**
             * The !! throws if __typename is missing. For example, when __typename is
             * Core_ConnectionUser, the condition at index 1 fails and leaves the contact variant
             * null, while index 2 matches and builds AsCore_ConnectionUser from the same object.
             */
            operator fun invoke(reader: ResponseReader): Connection = Connection(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        asCore_ConnectionContact = reader.readFragment<AsCore_ConnectionContact>(RESPONSE_FIELDS[1]) { reader ->
                AsCore_ConnectionContact(reader)
                },
                asCore_ConnectionUser = reader.readFragment<AsCore_ConnectionUser>(RESPONSE_FIELDS[2]) { reader ->
                AsCore_ConnectionUser(reader)
                }
            )

            @Suppress("unused")
            fun Mapper() = ResponseFieldMapper.invoke<Connection> { reader ->
                Connection(reader)
            }
        }
    }

    /**
     * Shared by both variant classes so they can be written through one marshaller contract; the
     * Connection fields still use the concrete types.
     */
    interface ConnectionCore_ConnectionUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Represents the contact variant. Its fields live in the ConnectionContact fragment inside
     * Fragments.
     */
    data class AsCore_ConnectionContact(
        val __typename: String = "Core_ConnectionContact",
        val fragments: Fragments
    ) : ConnectionCore_ConnectionUnion {
        /**
         * The fragment's fields are written into the same writer as __typename, so they stay flat
         * in one object rather than nested under a key.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the ConnectionContact fragment that this variant's query spreads.
         */
        data class Fragments(
            val connectionContact: ConnectionContact
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment field has no type condition, so it is read from the current object
                 * whatever its type. The !! throws if the read returns null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    connectionContact = reader.readFragment<ConnectionContact>(RESPONSE_FIELDS[0]) { reader ->
                            ConnectionContact(reader)
                    }!!
                )

                @Suppress("unused")
                fun Mapper() = ResponseFieldMapper.invoke<Fragments> { reader ->
                        Fragments(reader)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                // Delegates to the fragment's own marshaller through the writer passed in.
                return ResponseFieldMarshaller.invoke { connectionContactFragment ->
                    connectionContactFragment.writeFragment(connectionContact.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
            null),
                    ResponseField.forString("__typename", "__typename", null, false,
            null)
                )

            /**
             * __typename and the fragment are read from the same reader, so all the fragment's
             * fields come from the same JSON object as the type name.
             */
            operator fun invoke(reader: ResponseReader): AsCore_ConnectionContact = AsCore_ConnectionContact(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
            )

            /**
             * Offers a standalone mapper that builds AsCore_ConnectionContact the same way as
             * invoke.
             */
            @Suppress("unused")
            fun Mapper() = ResponseFieldMapper.invoke<AsCore_ConnectionContact> { reader ->
                AsCore_ConnectionContact(reader)
            }
        }
    }

    /**
     * Represents the user variant. Its fields live in the ConnectionUser fragment inside
     * Fragments.
     */
    data class AsCore_ConnectionUser(
        val __typename: String = "Core_ConnectionUser",
        val fragments: Fragments
    ) : ConnectionCore_ConnectionUnion {
        /**
         * Writes __typename and then the fragment's fields flat into the same object, as the
         * contact variant does.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the ConnectionUser fragment that this variant's query spreads.
         */
        data class Fragments(
            val connectionUser: ConnectionUser
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads ConnectionUser from the current object with no type condition. The !!
                 * throws if the result is null, so this variant cannot exist without its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    connectionUser = reader.readFragment<ConnectionUser>(RESPONSE_FIELDS[0]) { reader ->
                            ConnectionUser(reader)
                    }!!
                )

                @Suppress("unused")
                fun Mapper() = ResponseFieldMapper.invoke<Fragments> { reader ->
                        Fragments(reader)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                // Delegates to ConnectionUser's marshaller through the writer passed in.
                return ResponseFieldMarshaller.invoke { connectionUserFragment ->
                    connectionUserFragment.writeFragment(connectionUser.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
            null),
                    ResponseField.forString("__typename", "__typename", null, false,
            null)
                )

            /**
             * Reads __typename, which must be present, and then builds Fragments from the same
             * reader position.
             */
            operator fun invoke(reader: ResponseReader): AsCore_ConnectionUser = AsCore_ConnectionUser(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader)
            )

            /**
             * Offers a standalone mapper that builds AsCore_ConnectionUser the same way as invoke.
             */
            @Suppress("unused")
            fun Mapper() = ResponseFieldMapper.invoke<AsCore_ConnectionUser> { reader ->
                AsCore_ConnectionUser(reader)
            }
        }
    }
}
