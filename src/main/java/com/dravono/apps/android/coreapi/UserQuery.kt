/*
 * Fetches one user by ID through the Apollo GraphQL client and maps the reply into typed Kotlin
 * objects. The query's single variable, id, is exposed both as a plain map and as a marshaller
 * that writes it as the ID scalar. Parsing passes a ByteString or BufferedSource to
 * SimpleOperationResponseParser, which reaches the reader chain through responseFieldMapper: Data,
 * then User, then one of three As* variants, then that variant's Fragments. Each step reads
 * through its own RESPONSE_FIELDS table. The marshaller methods walk the same chain to write the
 * objects back out, and both directions depend on the fixed index order of those tables.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ConnectionUser
import com.dravono.apps.android.coreapi.fragment.PublicUser
import com.dravono.apps.android.coreapi.fragment.SelfUser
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only id is a constructor property, so the generated equals, hashCode and copy compare and carry
 * id alone; two instances built with the same id count as the same operation.
 */
data class UserQuery(val id: String) : Query<UserQuery.Data, UserQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on each call, so callers cannot alter the query through it; for
        // example, UserQuery("42") yields {"id"="42"}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["id"] = this@UserQuery.id
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writing through CustomType.ID makes the ScalarTypeAdapters chosen by the caller
            // decide how the id is encoded, rather than writing it as a raw string.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, this@UserQuery.id)
            }
        }
    }

    /**
     * Returns the fixed constant from the companion object; editing QUERY_DOCUMENT does not change
     * this value.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the body carries the full
     * minified document, encoded with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this@UserQuery, false, true,
            ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Same flags as the no-argument overload; only the scalar adapters are supplied by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@UserQuery, false, true,
            scalarTypeAdapters)
    }

    /**
     * The fully general overload: the caller controls persisted-query mode, whether the document
     * text is sent, and scalar encoding.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@UserQuery, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)
    }

    /**
     * No wrapping takes place: the parsed Data is returned as-is, which matches the query using
     * Data for both its data and wrapped-data type parameters.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return this@UserQuery.variables
    }

    /**
     * Entry point of the reading chain; the returned mapper delegates to Data.invoke, which reads
     * the user field and descends from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        return SimpleOperationResponseParser.parse(source, this@UserQuery, scalarTypeAdapters)
    }

    /**
     * Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        // Copies the bytes into a new Okio Buffer so ByteString input reuses the BufferedSource
        // path rather than having its own parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * user is nullable because its response field is declared optional, so a null user in the
     * reply gives Data(user = null) instead of an error.
     */
    data class Data(val user: User?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    // When user is null the safe call passes a null marshaller, so the field is
                    // written as a null object.
                    writer -> writer.writeObject(RESPONSE_FIELDS[0], this@Data.user?.marshaller())
            }

        }

        companion object {
            /**
             * Describes the aliased field: response name "user", schema field "Core_user", with
             * argument _id bound to the query variable id, and the true flag marks it optional.
             * These must stay consistent with the alias and argument in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forObject("user", "Core_user",
                    mapOf("_id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "id"
                    )), true, null))

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds a User only for a non-null object value; a JSON null leaves
                // user null.
                return Data(user = reader.readObject(RESPONSE_FIELDS[0]) { reader1 -> User.invoke(reader1) })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    Data.invoke(reader)
                }
            }
        }
    }

    /**
     * Common type for the three As* variants, letting callers treat any of them alike when they
     * only need to marshal it.
     */
    interface UserCore_UserUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The default __typename applies only when a User is built by hand; invoke always supplies the
     * value read from the response.
     */
    data class User(
        val __typename: String = "Core_UserUnion",
        val asCore_PublicUser: AsCore_PublicUser?,
        val asCore_ConnectionUser: AsCore_ConnectionUser?,
        val asCore_SelfUser: AsCore_SelfUser?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
                // Each variant is written as a fragment into the same object; absent variants
                // contribute a null marshaller.
                val value = this@User.asCore_PublicUser
                writer.writeFragment(value?.marshaller())
                val value1 = this@User.asCore_ConnectionUser
                writer.writeFragment(value1?.marshaller())
                val value2 = this@User.asCore_SelfUser
                writer.writeFragment(value2?.marshaller())
            }

        }

        companion object {
            /**
             * Index 0 is the non-null __typename, and indices 1 to 3 are fragment fields whose
             * type conditions each name one concrete type. The reader fills only the variant whose
             * type matches __typename. Reordering these entries would break the indices used in
             * invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Core_PublicUser")))),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionUser")))),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Core_SelfUser")))))

            operator fun invoke(reader: ResponseReader): User {
                // The !! throws NullPointerException if __typename is missing. For example, with
                // __typename "Core_SelfUser" only asCore_SelfUser is filled, and the other two
                // variants stay null.
                return User(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readFragment(RESPONSE_FIELDS[1]) { reader1 ->
                    AsCore_PublicUser.invoke(reader1)
                }, reader.readFragment(RESPONSE_FIELDS[2]) { reader2 ->
                    AsCore_ConnectionUser.invoke(reader2)
                }, reader.readFragment(RESPONSE_FIELDS[3]) { reader3 ->
                    AsCore_SelfUser.invoke(reader3)
                })
            }

            fun Mapper(): ResponseFieldMapper<User> {
                return ResponseFieldMapper { reader ->
                    User.invoke(reader)
                }
            }
        }
    }

    /**
     * Variant used when the user's __typename is Core_PublicUser; its data comes from the
     * PublicUser fragment.
     */
    data class AsCore_PublicUser(
        val __typename: String = "Core_PublicUser",
        val fragments: Fragments
    ) : UserCore_UserUnion {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AsCore_PublicUser.__typename)
                // The fragment fields are written into the same object as __typename, not nested
                // under a separate key, which mirrors how invoke reads them.
                this@AsCore_PublicUser.fragments.marshaller().marshal(writer)
            }

        }

        companion object {
            /**
             * invoke and marshaller use only index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("__typename", "__typename", null, false,
                    null))

            operator fun invoke(reader: ResponseReader): AsCore_PublicUser {
                // Fragments.invoke receives the same reader, so the fragment's fields are read
                // from the same JSON object as __typename.
                return AsCore_PublicUser(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<AsCore_PublicUser> {
                return ResponseFieldMapper { reader ->
                    AsCore_PublicUser.invoke(reader)
                }
            }
        }


        /**
         * publicUser is nullable because it is read under a type condition; it stays null when
         * __typename is not one of the listed types.
         */
        data class Fragments(
            val publicUser: PublicUser?
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    val fragmentMarshaller = this@Fragments.publicUser?.marshaller()
                    writer.writeFragment(fragmentMarshaller)
                }
            }

            companion object {
                /**
                 * The fragment is read only when __typename is one of these nine types.
                 * Core_PublicUser is among them, so for this variant the fragment is normally
                 * present.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                        arrayOf(ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(
                            arrayOf(
                                "Core_ConnectionAttendee",
                                "Core_ConnectionSpeakerUser",
                                "Core_ConnectionUser",
                                "Core_PublicAttendee",
                                "Core_PublicSpeakerUser",
                                "Core_PublicUser",
                                "Core_SelfAttendee",
                                "Core_SelfSpeakerUser",
                                "Core_SelfUser"
                            )
                        )
                    )
                ))

                /**
                 * Delegates the fragment's own fields to PublicUser.invoke using the shared
                 * reader.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader1 ->
                        PublicUser.invoke(reader1)
                    })
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        Fragments.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Variant used when __typename is Core_ConnectionUser; its data comes from the ConnectionUser
     * fragment.
     */
    data class AsCore_ConnectionUser(
        val __typename: String = "Core_ConnectionUser",
        val fragments: Fragments
    ) : UserCore_UserUnion {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ConnectionUser.__typename)
                // The fragment fields are written into the same object as __typename, mirroring
                // how they are read.
                this@AsCore_ConnectionUser.fragments.marshaller().marshal(writer)
            }

        }

        companion object {
            /**
             * invoke and marshaller use only index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("__typename", "__typename", null, false,
                    null))

            operator fun invoke(reader: ResponseReader): AsCore_ConnectionUser {
                // Passes the same reader on, so the ConnectionUser fields come from the current
                // object.
                return AsCore_ConnectionUser(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<AsCore_ConnectionUser> {
                return ResponseFieldMapper { reader ->
                    AsCore_ConnectionUser.invoke(reader)
                }
            }
        }


        /**
         * Unlike the public variant, the fragment here is non-null, so construction requires a
         * parsed ConnectionUser.
         */
        data class Fragments(
            val connectionUser: ConnectionUser
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    val fragmentMarshaller = this@Fragments.connectionUser.marshaller()
                    writer.writeFragment(fragmentMarshaller)
                }
            }

            companion object {
                /**
                 * The null condition list means the fragment is read without any type check.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                        arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws NullPointerException if the reader yields no ConnectionUser,
                    // so a partial object cannot be built silently.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader1 ->
                        ConnectionUser.invoke(reader1)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        Fragments.invoke(reader)
                    }
                }
            }
        }
    }

    /**
     * Variant used when __typename is Core_SelfUser; its data comes from the SelfUser fragment.
     */
    data class AsCore_SelfUser(
        val __typename: String = "Core_SelfUser",
        val fragments: Fragments
    ) : UserCore_UserUnion {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AsCore_SelfUser.__typename)
                // The fragment fields are written into the same object as __typename, mirroring
                // how they are read.
                this@AsCore_SelfUser.fragments.marshaller().marshal(writer)
            }

        }

        companion object {
            /**
             * invoke and marshaller use only index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("__typename", "__typename", null, false,
                    null))

            operator fun invoke(reader: ResponseReader): AsCore_SelfUser {
                // Passes the same reader on, so the SelfUser fields come from the current object.
                return AsCore_SelfUser(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<AsCore_SelfUser> {
                return ResponseFieldMapper { reader ->
                    AsCore_SelfUser.invoke(reader)
                }
            }
        }


        /**
         * selfUser is non-null, so this variant cannot exist without a parsed SelfUser.
         */
        data class Fragments(
            val selfUser: SelfUser
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    val fragmentMarshaller = this@Fragments.selfUser.marshaller()
                    writer.writeFragment(fragmentMarshaller)
                }
            }

            companion object {
                /**
                 * No type condition is given, so the fragment is read for every response that
                 * reaches this variant.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                        arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws NullPointerException if SelfUser parsing returns null.
                    return Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader1 ->
                        SelfUser.invoke(reader1)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        Fragments.invoke(reader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId. It is not derived from QUERY_DOCUMENT here.
         */
        const val OPERATION_ID: String =
                "114526f05ff80c1d02188fb2f5743d4097d3867801efb0d566460c0d62ef3e78"

        /**
         * Minified once, when the companion object is initialised. The query selects the aliased
         * user with an inline fragment for each of the three concrete types, and the
         * ConnectionUser and SelfUser fragments both spread PublicUser. Any field added here also
         * needs a matching reader in the fragment classes.
         */
        val QUERY_DOCUMENT: String =
                QueryDocumentMinifier.minify("query UserQuery(\$id: ID!) {\n  user: Core_user(_id: \$id) {\n    __typename\n    ... on Core_PublicUser {\n      ...PublicUser\n    }\n    ... on Core_ConnectionUser {\n      ... ConnectionUser\n    }\n    ... on Core_SelfUser {\n      ... SelfUser\n    }\n  }\n}\nfragment PublicUser on Core_PublicUserInterface {\n  __typename\n  id: _id\n  biography\n  labels\n  socialNetworks {\n    __typename\n    ...SocialNetwork\n  }\n  exhibitorList {\n    __typename\n    ...BasicExhibitorInfo\n  }\n  pendingRequests {\n    __typename\n    ...Request\n  }\n  commonConnections(first: 5) {\n    __typename\n    nodes {\n      __typename\n      ...BasicUserInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  ...PublicPerson\n}\nfragment PublicPerson on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  biography\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  company {\n    __typename\n    ...Company\n  }\n}\nfragment SocialNetwork on Core_SocialNetwork {\n  __typename\n  profile\n  type\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment Request on Core_Request {\n  __typename\n  ... on Core_ConnectionRequestReceived {\n    ...RequestInterface\n  }\n  ... on Core_ConnectionRequestSent {\n    ...RequestInterface\n  }\n  ... on Core_MeetingRequestReceived {\n    ...RequestInterface\n    meeting {\n      __typename\n      ...Meeting\n    }\n  }\n  ... on Core_MeetingRequestSent {\n    ...RequestInterface\n    meeting {\n      __typename\n      ...Meeting\n    }\n  }\n}\nfragment RequestInterface on Core_RequestInterface {\n  __typename\n  id\n  user {\n    __typename\n    ...BasicUserInfo\n  }\n  eventPerson {\n    __typename\n    ...BasicEventPersonInfo\n  }\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  message\n  sentAt(format: ISO8601)\n  seen\n  status\n}\nfragment BasicUserInfo on Core_PublicUserInterface {\n  __typename\n  id: _id\n  ...BasicPersonInfo\n}\nfragment BasicPersonInfo on Core_PublicPersonInterface {\n  __typename\n  firstName\n  lastName\n  jobTitle\n  organization\n  photoUrl(size: ORIGINAL)\n  photoThumbnail: photoUrl(size: SMALL)\n  userStatus\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment Meeting on Core_Meeting {\n  __typename\n  id\n  beginsAt(format: ISO8601)\n  endsAt(format: ISO8601)\n  place {\n    __typename\n    ...MeetingPlace\n  }\n  status\n  userRating\n  event {\n    __typename\n    title\n  }\n  participants {\n    __typename\n    ...MeetingParticipant\n  }\n}\nfragment MeetingPlace on Core_MeetingPlace {\n  __typename\n  id\n  name\n  group\n  capacity\n  remainingPlaces\n  isVirtual\n}\nfragment MeetingParticipant on Core_MeetingParticipant {\n  __typename\n  exhibitor {\n    __typename\n    ...BasicExhibitorInfo\n  }\n  person {\n    __typename\n    ...BasicEventPersonInfo\n  }\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment Company on Core_Company {\n  __typename\n  id\n  name\n  description\n  industry\n  websiteUrl\n  logoUrl\n  size\n  tags\n  userStatus\n}\nfragment ConnectionUser on Core_ConnectionUser {\n  __typename\n  phoneNumbers {\n    __typename\n    formattedNumber\n  }\n  email\n  websiteUrl\n  addresses {\n    __typename\n    ... Address\n  }\n  ...Connection\n  ...PublicUser\n}\nfragment Connection on Core_ConnectionInterface {\n  __typename\n  note\n  tags {\n    __typename\n    value\n  }\n  createdAt(format: ISO8601)\n  event {\n    __typename\n    id: _id\n    title\n  }\n  vcardUrl\n  isScanned\n  rating\n}\nfragment Address on Core_Address {\n  __typename\n  street\n  city\n  type\n  zipCode\n  state\n  country\n  place\n}\nfragment SelfUser on Core_SelfUser {\n  __typename\n  phoneNumbers {\n    __typename\n    type\n    formattedNumber\n  }\n  email\n  websiteUrl\n  addresses {\n    __typename\n    ... Address\n  }\n  ...PublicUser\n}")

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UserQuery"
            }
        }
    }
}
