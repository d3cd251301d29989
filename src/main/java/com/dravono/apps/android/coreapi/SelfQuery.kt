/*
 * Defines one GraphQL query for the Apollo Android runtime and converts between its response JSON
 * and Kotlin data classes. It fetches the signed-in account's auth context and reads the Core user
 * twice under two aliases. SelfQuery supplies the minified query text, the operation id and the
 * name, and hands request building and response parsing to Apollo helpers. Parsing goes through
 * responseFieldMapper into Data's companion invoke, which reads each nested object through that
 * object's own companion invoke. Each class keeps a private RESPONSE_FIELDS array whose indices
 * its reader (invoke) and writer (marshaller) share, so both must keep the same field order.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.type.CustomType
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
import okio.Buffer
import okio.ByteString
import java.io.IOException

/**
 * Data is both the parsed type and the wrapped type, so wrapData only hands back its argument and
 * callers receive exactly what the mapper built.
 */
class SelfQuery : Query<SelfQuery.Data, SelfQuery.Data, Operation.Variables> {
    /**
     * Returns the companion constant, so every SelfQuery instance reports the same id.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the text minified once in the companion object, and the request composer embeds it
     * whenever withQueryDocument is true.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The query declares no variables, so the same Operation.EMPTY_VARIABLES value is returned on every call.
        return Operation.EMPTY_VARIABLES
    }

    /**
     * SimpleOperationResponseParser reads the response JSON from the source and builds Data
     * through responseFieldMapper. The given adapters decode custom scalars such as the
     * CustomType.ID fields, and read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in a new okio Buffer, which is a BufferedSource, so byte input follows the
     * same path as stream input.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> {
        // The overloads without adapters use ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Like the source overload, this falls back to ScalarTypeAdapters.DEFAULT before reaching the
     * byte path above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body always carries the
     * full query text. Only the scalar adapters are caller-chosen.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same fixed flags as the overload above, with the default adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Leaves both flags to the caller. For example, autoPersistQueries true with withQueryDocument
     * false asks the composer for a body without the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Builds Data through the same companion invoke that Data.Mapper() uses, so both entry points
     * read the same fields.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Root of the response. authContext must be present, and a null there makes invoke throw. The
     * two user entries come from the same Core_user field under different aliases and may be null.
     */
    data class Data(
        val authContext: AuthContext,
        val requiredUserInfo: RequiredUserInfo?,
        val additionalUserInfo: AdditionalUserInfo?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    // Writes fields in RESPONSE_FIELDS order. For the two nullable entries it
                    // passes a null marshaller when the object is absent.
                    writer.writeObject(RESPONSE_FIELDS[0], authContext.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[1], requiredUserInfo?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[2], additionalUserInfo?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The first argument is the response key (the alias) and the second is the schema
             * field. The fourth argument marks the field as optional, which is false only for
             * authContext.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("authContext", "Auth_user", null, false, null),
                ResponseField.forObject("requiredUserInfo", "Core_user", null, true, null),
                ResponseField.forObject("additionalUserInfo", "Core_user", null, true, null)
            )

            /**
             * A factory that returns invoke as a ResponseFieldMapper for callers that need the
             * mapper form.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }

            /**
             * Each nested object is built by its own companion invoke on the sub-reader. The !! on
             * authContext turns a missing auth object into a NullPointerException instead of a
             * partly built Data.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
                authContext = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    AuthContext(reader)
                }!!,
                requiredUserInfo = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    RequiredUserInfo(reader)
                },
                additionalUserInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                    AdditionalUserInfo(reader)
                }
            )
        }
    }

    /**
     * The union-typed result of additionalUserInfo. asCore_SelfUser1 is filled only for
     * Core_SelfUser and stays null for any other union member. The default __typename applies only
     * when the class is built by hand.
     */
    data class AdditionalUserInfo(
        val __typename: String = "Core_UserUnion",
        val asCore_SelfUser1: AsCore_SelfUser1? = null
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // writeFragment receives null when the union member is not a Core_SelfUser.
                    writer.writeFragment(asCore_SelfUser1?.marshaller())
                }
            }
        }

        companion object {
            // The second field is only read when __typename is Core_SelfUser.
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_SelfUser"))))
            )

            fun Mapper(): ResponseFieldMapper<AdditionalUserInfo> = ResponseFieldMapper { responseReader ->
                AdditionalUserInfo(responseReader)
            }

            /**
             * __typename is read first because readFragment matches the type condition against it.
             * A value such as another Core user type leaves asCore_SelfUser1 null.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AdditionalUserInfo = AdditionalUserInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asCore_SelfUser1 = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                    AsCore_SelfUser1(reader)
                }
            )
        }
    }

    /**
     * The fields of additionalUserInfo that exist only on Core_SelfUser. It also holds the
     * BasicUserInfo fragment, which is grouped in fragments rather than copied into plain
     * properties.
     */
    data class AsCore_SelfUser1(
        val __typename: String = "Core_SelfUser",
        val swapcodeUrl: String,
        val preferences: Preferences,
        val fragments: Fragments
    ) : AdditionalUserInfoCore_UserUnion {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], swapcodeUrl)
                    writer.writeObject(RESPONSE_FIELDS[2], preferences.marshaller())
                    // The fragment marshaller writes into this same writer, so BasicUserInfo's
                    // fields land in the same JSON object as swapcodeUrl, not in a nested object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Holds the spread BasicUserInfo fragment. It is nullable because reading it depends on
         * the type condition listed below.
         */
        data class Fragments(
            val basicUserInfo: BasicUserInfo?
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        writer.writeFragment(basicUserInfo?.marshaller())
                    }
                }
            }

            companion object {
                // BasicUserInfo is only read for these concrete user types.
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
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
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
                    Fragments(responseReader)
                }

                /**
                 * Called with the enclosing object's reader instead of a sub-reader, because a
                 * fragment's fields sit at the same level as the fields that surround it.
                 */
                operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments = Fragments(
                    basicUserInfo = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                        BasicUserInfo(reader)
                    }
                )
            }
        }

        companion object {
            /**
             * The order here must match the index use in invoke and marshaller below: typename,
             * then swapcodeUrl, then preferences.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("swapcodeUrl", "swapcodeUrl", null, false, null),
                ResponseField.forObject("preferences", "preferences", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<AsCore_SelfUser1> = ResponseFieldMapper { responseReader ->
                AsCore_SelfUser1(responseReader)
            }

            /**
             * swapcodeUrl and preferences are required, so a null for either throws. fragments is
             * read from the same reader, without the readObject nesting that preferences uses.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_SelfUser1 = AsCore_SelfUser1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                swapcodeUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                preferences = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                    Preferences(reader)
                }!!,
                fragments = Fragments(reader)
            )
        }
    }

    /**
     * The preferences object of a Core_SelfUser. Its single flag, hidePresenceStatus, is required,
     * and a null in the response makes invoke throw.
     */
    data class Preferences(
        val __typename: String = "Core_UserPreferences",
        val hidePresenceStatus: Boolean
    ) {
        /**
         * Writes typename first and then the flag, matching the RESPONSE_FIELDS indices that
         * invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], hidePresenceStatus)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hidePresenceStatus", "hidePresenceStatus", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Preferences> = ResponseFieldMapper { responseReader ->
                Preferences(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Preferences = Preferences(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                hidePresenceStatus = reader.readBoolean(RESPONSE_FIELDS[1])!!
            )
        }
    }

    /**
     * AsCore_SelfUser1 implements this interface so the union member exposes marshaller().
     * AdditionalUserInfo still stores the concrete type.
     */
    interface AdditionalUserInfoCore_UserUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Same shape as AdditionalUserInfo, but its Core_SelfUser branch carries only the user id.
     */
    data class RequiredUserInfo(
        val __typename: String = "Core_UserUnion",
        val asCore_SelfUser: AsCore_SelfUser? = null
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeFragment(asCore_SelfUser?.marshaller())
                }
            }
        }

        companion object {
            // The second field is only read when __typename is Core_SelfUser.
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_SelfUser"))))
            )

            fun Mapper(): ResponseFieldMapper<RequiredUserInfo> = ResponseFieldMapper { responseReader ->
                RequiredUserInfo(responseReader)
            }

            /**
             * Reads __typename before the fragment so the Core_SelfUser type condition can be
             * checked. Any other type leaves asCore_SelfUser null.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): RequiredUserInfo = RequiredUserInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asCore_SelfUser = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                    AsCore_SelfUser(reader)
                }
            )
        }
    }

    /**
     * The id is read from the schema field _id under the response key id, which matches the alias
     * "id: _id" in the query text.
     */
    data class AsCore_SelfUser(
        val __typename: String = "Core_SelfUser",
        val id: String
    ) : RequiredUserInfoCore_UserUnion {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The entry is cast to ResponseField.CustomTypeField because the id field is built with ResponseField.forCustomType and
                    // CustomType.ID. Changing its construction breaks this cast.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null)
            )

            fun Mapper(): ResponseFieldMapper<AsCore_SelfUser> = ResponseFieldMapper { responseReader ->
                AsCore_SelfUser(responseReader)
            }

            /**
             * readCustomType decodes the value with the CustomType.ID adapter from the
             * ScalarTypeAdapters given to parse. A null result throws because of the !!.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_SelfUser = AsCore_SelfUser(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }
    }

    /**
     * Implemented by AsCore_SelfUser so this union member exposes marshaller(), mirroring the
     * interface used for additionalUserInfo.
     */
    interface RequiredUserInfoCore_UserUnion {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The authenticated account: id, whether a password is set, and its email list. The list
     * itself and each of its entries are non-null.
     */
    data class AuthContext(
        val __typename: String = "Auth_User",
        val id: String,
        val hasPassword: Boolean,
        val emails: List<Email>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeBoolean(RESPONSE_FIELDS[2], hasPassword)
                    // Each Email is written as its own object through the list item writer, in
                    // list order. The null check on value covers the nullable parameter of the
                    // callback.
                    writer.writeList(RESPONSE_FIELDS[3], emails) { value, listItemWriter ->
                        value?.forEach { email ->
                            listItemWriter.writeObject(email.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forBoolean("hasPassword", "hasPassword", null, false, null),
                ResponseField.forList("emails", "emails", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<AuthContext> = ResponseFieldMapper { responseReader ->
                AuthContext(responseReader)
            }

            /**
             * readList yields a list whose items may be null. The !! rejects a null list, and map
             * { it!! } rejects null entries, so a list such as [email, null] throws instead of
             * producing a shorter list.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AuthContext = AuthContext(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                hasPassword = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                emails = reader.readList(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject { reader ->
                        Email(reader)
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * One address on the account and whether it is the primary one. All three fields are required,
     * and a null for any of them throws in invoke.
     */
    data class Email(
        val __typename: String = "Auth_Email",
        val address: String,
        val isPrimary: Boolean
    ) {
        /**
         * Writes fields in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], address)
                    writer.writeBoolean(RESPONSE_FIELDS[2], isPrimary)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("address", "address", null, false, null),
                ResponseField.forBoolean("isPrimary", "isPrimary", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Email> = ResponseFieldMapper { responseReader ->
                Email(responseReader)
            }

            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Email = Email(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                address = reader.readString(RESPONSE_FIELDS[1])!!,
                isPrimary = reader.readBoolean(RESPONSE_FIELDS[2])!!
            )
        }
    }

    companion object {
        /**
         * Built and minified once when the class initializes. The aliases here (authContext,
         * requiredUserInfo, additionalUserInfo, id) are the response keys in the RESPONSE_FIELDS
         * arrays, so renaming an alias on one side requires the same change on the other. The
         * BasicUserInfo, BasicPersonInfo and UserInfo fragments are defined here because the query
         * text sent to the server must contain every fragment it spreads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query SelfQuery {\n"
                    + "  authContext: Auth_user {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    hasPassword\n"
                    + "    emails {\n"
                    + "      __typename\n"
                    + "      address\n"
                    + "      isPrimary\n"
                    + "    }\n"
                    + "  }\n"
                    + "  requiredUserInfo: Core_user {\n"
                    + "    __typename\n"
                    + "    ... on Core_SelfUser {\n"
                    + "      id: _id\n"
                    + "    }\n"
                    + "  }\n"
                    + "  additionalUserInfo: Core_user {\n"
                    + "    __typename\n"
                    + "    ... on Core_SelfUser {\n"
                    + "      ...BasicUserInfo\n"
                    + "      swapcodeUrl\n"
                    + "      preferences {\n"
                    + "        __typename\n"
                    + "        hidePresenceStatus\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment BasicUserInfo on Core_PublicUserInterface {\n"
                    + "  __typename\n"
                    + "  id: _id\n"
                    + "  ...BasicPersonInfo\n"
                    + "}\n"
                    + "fragment BasicPersonInfo on Core_PublicPersonInterface {\n"
                    + "  __typename\n"
                    + "  firstName\n"
                    + "  lastName\n"
                    + "  jobTitle\n"
                    + "  organization\n"
                    + "  photoUrl(size: ORIGINAL)\n"
                    + "  photoThumbnail: photoUrl(size: SMALL)\n"
                    + "  userStatus\n"
                    + "  userInfo {\n"
                    + "    __typename\n"
                    + "    ...UserInfo\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment UserInfo on Core_UserInfo {\n"
                    + "  __typename\n"
                    + "  hasReceivedRequest\n"
                    + "  hasSentRequest\n"
                    + "  isConnected\n"
                    + "  isSelf\n"
                    + "  isUser\n"
                    + "  presenceStatus\n"
                    + "}"
        )

        const val OPERATION_ID = """51ab9564c09a22fd47f1b27b16ac06ee3ca24ac54db769ae3cafa9fd4be9d826"""
        /**
         * Reports "SelfQuery", the same name the query text declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SelfQuery"
            }
        }
    }
}
