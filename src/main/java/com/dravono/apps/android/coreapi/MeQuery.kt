/*
 * Describes a fixed GraphQL query with no variables that fetches the me object: its account flag,
 * events requested with a limit of 1 and ongoing or upcoming status, and the user's public-person
 * fragment. Each nested data class pairs a RESPONSE_FIELDS table with an invoke reader and a
 * marshaller writer that use the same field indices. A response is therefore parsed top-down from
 * Data through Me into Account, Events, Node, Profile and User, and written back in the same
 * shape. The query object supplies the document text, name, fixed id and empty variables, builds
 * request bodies through OperationRequestBodyComposer, and parses raw bytes into a Response
 * through SimpleOperationResponseParser.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.PublicPersonFragment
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped type parameter, which is why wrapData can return its
 * argument unchanged.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {

    /**
     * Root of the parsed response; me is nullable because its field entry is declared optional.
     */
    data class Data(val me: Me?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    // When me is absent, writeObject receives a null marshaller for the me field.
                    writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
                }
            }
        }

        companion object {

            /**
             * The fourth argument true marks me as optional; the only other entries in this class
             * declared optional are nodes, profile and firstName.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forObject("me", "me", null, true, null)
            )

            /**
             * Wraps invoke in a ResponseFieldMapper for callers that expect a mapper object; every
             * nested type repeats this same pattern.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * The lambda's reader is the nested reader for the me object and shadows the outer
             * parameter; Me is built only when the object is present.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.Data {
                return MeQuery.Data(
                    reader.readObject<Me>(Data.RESPONSE_FIELDS[0]) { reader ->
                        Me.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * All four properties are required, so invoke rejects a response missing any of them instead
     * of producing a partial Me.
     */
    data class Me(
            val __typename: String = "Me",
            val account: Account,
            val events: Events,
            val user: User
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    // Writes go by index, so each position in RESPONSE_FIELDS must stay aligned
                    // with the property used for it here and in invoke.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], account.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[2], events.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
                }
            }
        }

        companion object {

            /**
             * The events arguments mirror the query document: limit is stored as the string "1"
             * and filters as a list of two single-key maps, one for ON_GOING and one for UPCOMING,
             * so any change to the document's arguments must be repeated here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forObject("account", "account", null, false, null),
                    ResponseField
                            .forObject("events", "events", mapOf("limit" to "1", "filters" to listOf(mapOf(
                                "eventStatus" to "ON_GOING"), mapOf("eventStatus" to "UPCOMING"))), false, null),
                    ResponseField
                            .forObject("user", "user", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Me> {
                return object : ResponseFieldMapper<Me> {
                    override fun map(responseReader: ResponseReader): Me {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * Each !! throws a NullPointerException when the reader returns null, so a missing
             * __typename, account, events or user aborts parsing of Me.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.Me {
                return MeQuery.Me(
                    reader.readString(Me.RESPONSE_FIELDS[0])!!,
                    reader.readObject<Account>(Me.RESPONSE_FIELDS[1]) { reader ->
                        Account.invoke(reader)
                    }!!,
                    reader.readObject<Events>(Me.RESPONSE_FIELDS[2]) { reader ->
                        Events.invoke(reader)
                    }!!,
                    reader.readObject<User>(Me.RESPONSE_FIELDS[3]) { reader ->
                        User.invoke(reader)
                    }!!
                )
            }
        }
    }

    /**
     * The __typename default applies only when an Account is built directly in code; invoke always
     * passes the value read from the response.
     */
    data class Account(
            val __typename: String = "Auth_User",
            val hasPassword: Boolean
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], hasPassword)
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forBoolean("hasPassword", "hasPassword", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Account> {
                return object : ResponseFieldMapper<Account> {
                    override fun map(responseReader: ResponseReader): Account {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * readBoolean returns a nullable Boolean; the !! both rejects a missing hasPassword
             * and unboxes it for the non-null property.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.Account {
                return MeQuery.Account(
                    reader.readString(Account.RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(Account.RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * nodes is nullable at two levels: the whole list may be absent, and each entry may be null.
     */
    data class Events(
            val __typename: String = "Core_EdgeListEvent",
            val nodes: List<Node?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The list?.forEach guard means no items are written when nodes is null, and a
                    // null entry is passed to writeObject as a null marshaller.
                    writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forList("nodes", "nodes", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Events> {
                return object : ResponseFieldMapper<Events> {
                    override fun map(responseReader: ResponseReader): Events {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * The list result has no !!, so an absent nodes value yields a null list; each element
             * goes through readObject on the item reader before Node.invoke builds it.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.Events {
                return MeQuery.Events(
                    reader.readString(Events.RESPONSE_FIELDS[0])!!,
                    reader.readList<Node>(Events.RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Node> { reader ->
                            Node.invoke(reader)
                        }
                    }
                )
            }
        }
    }

    /**
     * id holds the server's _id value under the response name id, matching the id: _id alias in
     * the query document.
     */
    data class Node(
            val __typename: String = "Core_Event",
            val id: String,
            val title: String,
            val profile: Profile?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The cast is required because RESPONSE_FIELDS is typed as the base
                    // ResponseField; index 1 must stay the entry made by forCustomType, or the
                    // cast throws ClassCastException.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(RESPONSE_FIELDS[2], title)
                    writer.writeObject(RESPONSE_FIELDS[3], profile?.marshaller())
                }
            }
        }

        companion object {

            /**
             * forCustomType takes the response name id and the schema field name _id, and ties the
             * value to CustomType.ID, which selects the scalar adapter used to convert it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forCustomType("id", "_id", null, false, CustomType.ID, null),
                    ResponseField
                            .forString("title", "title", null, false, null),
                    ResponseField
                            .forObject("profile", "profile", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Node> {
                return object : ResponseFieldMapper<Node> {
                    override fun map(responseReader: ResponseReader): Node {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * readCustomType<String> returns the converted id. The profile read has no !!, so an
             * event without a profile keeps profile as null.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.Node {
                return MeQuery.Node(
                    reader.readString(Node.RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(Node.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(Node.RESPONSE_FIELDS[2])!!,
                    reader.readObject<Profile>(Node.RESPONSE_FIELDS[3]) { reader ->
                        Profile.invoke(reader)
                    }
                )
            }
        }
    }

    data class Profile(
            val __typename: String = "Core_EventProfile",
            val firstName: String?
    ) {

        /**
         * firstName may be null and is handed to writeString as it is.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], firstName)
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forString("firstName", "firstName", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Profile> {
                return object : ResponseFieldMapper<Profile> {
                    override fun map(responseReader: ResponseReader): Profile {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * firstName is read without !!, matching its optional field entry, so a missing name
             * is kept as null rather than rejected.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.Profile {
                return MeQuery.Profile(
                    reader.readString(Profile.RESPONSE_FIELDS[0])!!,
                    reader.readString(Profile.RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * The asCore_PublicPersonInterface property is filled only through the fragment read in invoke
     * and is nullable.
     */
    data class User(
            val __typename: String = "Core_UserUnion",
            val asCore_PublicPersonInterface: AsCore_PublicPersonInterface?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // writeFragment writes the fragment's fields into this same user object rather
                    // than under a nested key.
                    writer.writeFragment(asCore_PublicPersonInterface?.marshaller())
                }
            }
        }

        companion object {

            /**
             * The type condition lists twelve concrete typenames; only these are named as carrying
             * the Core_PublicPersonInterface fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee", "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser", "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser", "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser", "Core_SpeakerContact"))))
            )

            fun Mapper(): ResponseFieldMapper<User> {
                return object : ResponseFieldMapper<User> {
                    override fun map(responseReader: ResponseReader): User {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * The fragment result carries no !!, so if the reader returns null for it, the user
             * parses with a null fragment instead of failing.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.User {
                return MeQuery.User(
                    reader.readString(User.RESPONSE_FIELDS[0])!!,
                    reader.readFragment<AsCore_PublicPersonInterface>(User.RESPONSE_FIELDS[1]) { reader ->
                        AsCore_PublicPersonInterface.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * Implements UserCore_UserUnion so this variant's marshaller can be reached through that
     * interface.
     */
    data class AsCore_PublicPersonInterface(
            val __typename: String = "Core_PublicPersonInterface",
            val fragments: Fragments
    ) : UserCore_UserUnion {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragments marshaller runs on the same writer, so the fragment's fields
                    // land beside __typename in the user object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Holds the shared PublicPersonFragment, whose own class reads and writes the fields
         * listed in the fragment definition of the query document.
         */
        data class Fragments(val publicPersonFragment: PublicPersonFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {

                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(publicPersonFragment.marshaller())
                    }
                }
            }

            companion object {

                /**
                 * This entry passes null for the conditions; the list of typenames lives on User's
                 * fragment field instead.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField
                                .forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: ResponseReader): Fragments {
                            return invoke(responseReader)
                        }
                    }
                }

                /**
                 * The !! makes the fragment mandatory once this variant exists: a null result
                 * throws NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader):MeQuery.AsCore_PublicPersonInterface.Fragments {
                    return MeQuery.AsCore_PublicPersonInterface.Fragments(
                        reader.readFragment<PublicPersonFragment>(Fragments.RESPONSE_FIELDS[0]) { reader ->
                            com.dravono.apps.android.coreapi.fragment.PublicPersonFragment.invoke(reader)
                        }!!
                    )
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField
                            .forString("__typename", "__typename", null, false, null),
                    ResponseField
                            .forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<AsCore_PublicPersonInterface> {
                return object : ResponseFieldMapper<AsCore_PublicPersonInterface> {
                    override fun map(responseReader: ResponseReader): AsCore_PublicPersonInterface {
                        return invoke(responseReader)
                    }
                }
            }

            /**
             * Fragments is built from this same reader, not from a nested one, because the
             * fragment's fields sit at the same level of the response object as __typename.
             */
            operator fun invoke(reader: ResponseReader):MeQuery.AsCore_PublicPersonInterface {
                return MeQuery.AsCore_PublicPersonInterface(
                    reader.readString(AsCore_PublicPersonInterface.RESPONSE_FIELDS[0])!!,
                    AsCore_PublicPersonInterface.Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * Lets User write the variant it holds through a single marshaller call.
     */
    interface UserCore_UserUnion {

        fun marshaller(): ResponseFieldMarshaller
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Uses autoPersistQueries false, withQueryDocument true and the default scalar adapters, the
     * same as calling the three-argument overload with those values.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                           scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Keeps the same two flags as the no-argument form and only swaps in the given adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Data already is the wrapped type, so no conversion takes place.
     */
    override fun wrapData(data: MeQuery.Data?): MeQuery.Data? {
        return data
    }

    /**
     * Gives the root mapper for this operation; it delegates straight to Data.invoke, the same
     * path that Data.Mapper() wraps.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): MeQuery.Data {
                return MeQuery.Data.invoke(responseReader)
            }
        }
    }

    /**
     * The query document declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

     /**
      * The two single-argument parse forms supply the default scalar adapters and then follow
      * their two-argument counterparts.
      */
     @Throws(IOException::class)
     override fun parse(byteString: ByteString): Response<MeQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

     @Throws(IOException::class)
     override fun parse(source: BufferedSource): Response<MeQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

     /**
      * Copies the bytes into a new okio Buffer so that both input kinds end in the BufferedSource
      * overload.
      */
     @Throws(IOException::class)
     override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MeQuery.Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

     /**
      * All four parse overloads end here; the parser receives this operation together with the
      * adapters.
      */
     @Throws(IOException::class)
     override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MeQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    companion object {

        /**
         * Opaque identifier returned by operationId; it is a fixed constant and is not computed
         * from the document at runtime.
         */
        const val OPERATION_ID = "9242baa160824dd3396776dff681ac989959f1fd4f66257e79967af51c64fbff"

        /**
         * Minified once, when the companion object is initialized. The selections and arguments
         * here must match the RESPONSE_FIELDS tables above, including the id: _id alias and the
         * events arguments. The text also carries the PublicPersonFragment definition used by the
         * user selection.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                    "query MeQuery {\n"
                            + "  me {\n"
                            + "    __typename\n"
                            + "    account {\n"
                            + "      __typename\n"
                            + "      hasPassword\n"
                            + "    }\n"
                            + "    events(limit: 1, filters: [{eventStatus: ON_GOING}, {eventStatus: UPCOMING}]) {\n"
                            + "      __typename\n"
                            + "      nodes {\n"
                            + "        __typename\n"
                            + "        id: _id\n"
                            + "        title\n"
                            + "        profile {\n"
                            + "          __typename\n"
                            + "          firstName\n"
                            + "        }\n"
                            + "      }\n"
                            + "    }\n"
                            + "    user {\n"
                            + "      __typename\n"
                            + "      ... on Core_PublicPersonInterface {\n"
                            + "        ...PublicPersonFragment\n"
                            + "      }\n"
                            + "    }\n"
                            + "  }\n"
                            + "}\n"
                            + "fragment PublicPersonFragment on Core_PublicPersonInterface {\n"
                            + "  __typename\n"
                            + "  firstName\n"
                            + "  lastName\n"
                            + "  job: jobTitle\n"
                            + "  jobBis: secondJobTitle\n"
                            + "  type: personType\n"
                            + "  organization\n"
                            + "  biography\n"
                            + "  interests\n"
                            + "  skills: labels\n"
                            + "  photoUrl(size: ORIGINAL)\n"
                            + "  photoThumbnail: photoUrl(size: SMALL)\n"
                            + "}")

        /**
         * Reports the operation as MeQuery, the same name used in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "MeQuery"
        }
    }
}
