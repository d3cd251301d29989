/*
 * Defines a GraphQL mutation that marks a list of notification ids as seen and turns the server's
 * reply into typed Kotlin objects. The mutation instance holds the ids. Its variables object
 * writes them as a list of ID scalars when a request body is composed, and every body carries the
 * same query document and operation id. Parsing goes through SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data, then each Notification, then an AsCore_ActivityInterface
 * fragment with the id for activity typenames. Each class's marshaller writes its fields back out
 * in the order its RESPONSE_FIELDS array declares them.
 */
package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * The ids are sent as given: an empty list yields an empty "ids" array, and duplicates are kept.
 * Equality and hashCode depend only on ids, because variables is declared in the body rather than
 * the constructor.
 */
data class MarkAsSeenMutation(val ids: List<String>) : Mutation<MarkAsSeenMutation.Data, MarkAsSeenMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId() and used as the operation's identifier when request bodies are
         * composed.
         */
        const val OPERATION_ID = "dd7136456daf6539bc0a5b30a45c87bc77eec5387cec684f1369481416221fca"
        /**
         * The server field Core_setNotificationsAsSeen is aliased to notifications, which is the
         * response key that Data.RESPONSE_FIELDS reads.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation MarkAsSeenMutation(\$ids: [ID!]!) {\n" +
                "  notifications: Core_setNotificationsAsSeen(ids: \$ids) {\n" +
                "    __typename\n" +
                "    ... on Core_ActivityInterface {\n" +
                "      id\n" +
                "    }\n" +
                "  }\n" +
                "}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MarkAsSeenMutation"
        }
    }
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the ids in list order through the CustomType.ID adapter, so ids ["a", "b"] become
        // the variable "ids": ["a", "b"] after each value is converted.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
            writer.writeList("ids") { listItemWriter: InputFieldWriter.ListItemWriter ->
                ids.forEach {
                    listItemWriter.writeCustom(CustomType.ID, it)
                }

            }
        }
        // Exposes the unconverted list under the same "ids" key that the marshaller writes.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("ids", ids)
        }
    }
    override fun variables(): Operation.Variables = variables
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun operationId(): String = OPERATION_ID
    /**
     * Defaults to sending the full query document without persisted-query mode, using the same
     * ScalarTypeAdapters.DEFAULT adapters as the parse overloads.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true. The three-argument overload
     * below passes the caller's flags straight through.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Does the same mapping as Data.Mapper(). The response parser calls it to turn the top-level
     * reader into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader: com.apollographql.apollo.api.internal.ResponseReader -> Data.invoke(responseReader) }
    /**
     * Data needs no wrapping, so the value is returned unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data
    data class Data(
        val notifications: List<Notification>
    ) : Operation.Data {
        /**
         * Writes each notification as a nested object through its own marshaller. A null list
         * would write no items.
         */
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer: com.apollographql.apollo.api.internal.ResponseWriter ->
            writer.writeList(RESPONSE_FIELDS[0], notifications) { value: List<Notification>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }

            }
        }
        companion object {
            /**
             * The argument map ties the field's ids argument to the operation variable of that
             * name. The field is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forList("notifications", "Core_setNotificationsAsSeen", mapOf("ids" to mapOf("kind" to "Variable","variableName" to "ids")),false,  null))
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader: com.apollographql.apollo.api.internal.ResponseReader -> Data.invoke(responseReader) }
            /**
             * Both the list and each element are forced non-null with !!. A null notifications
             * list or a null entry therefore throws NullPointerException instead of producing a
             * partial Data.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
                return Data(
                    notifications = reader.readList(RESPONSE_FIELDS[0]) { reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader ->
                        reader.readObject { responseReader: com.apollographql.apollo.api.internal.ResponseReader -> Notification.invoke(responseReader) }
                    }!!.map { it!! }
                )
            }

        }
    }
    /**
     * The __typename default applies only when an instance is built directly. The reader path
     * always passes the server's value.
     */
    data class Notification(
        val __typename: String = "Core_Notification",
        val asCore_ActivityInterface: AsCore_ActivityInterface?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer: com.apollographql.apollo.api.internal.ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // When asCore_ActivityInterface is null, null is passed here, so no fragment fields
            // are written.
            writer.writeFragment(asCore_ActivityInterface?.marshaller()                )
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // Fragment read only when the typename is one of these activity types
                ResponseField.forFragment("__typename", "__typename",  listOf(ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestActivity", "Core_ConnectionScanActivity", "Core_CustomActivity", "Core_ExhibitorMeetingAssignedActivity", "Core_ExhibitorMeetingUnassignedActivity", "Core_MeetingActivity", "Core_PlanningActivity"))))
            )
            fun Mapper(): ResponseFieldMapper<Notification> = ResponseFieldMapper.invoke { responseReader: com.apollographql.apollo.api.internal.ResponseReader -> Notification.invoke(responseReader) }
            /**
             * Reads the required __typename first. readFragment yields null unless that typename
             * is one of the listed activity types. For example, a notification of an unlisted type
             * ends up with only __typename and a null asCore_ActivityInterface.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Notification {
                return Notification(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    asCore_ActivityInterface = reader.readFragment(RESPONSE_FIELDS[1]) {responseReader: com.apollographql.apollo.api.internal.ResponseReader -> AsCore_ActivityInterface.invoke(responseReader) }
                )
            }

        }
    }
    /**
     * Holds the fields selected by the "... on Core_ActivityInterface" fragment. It exposes its
     * marshaller through NotificationCore_Notification.
     */
    data class AsCore_ActivityInterface(
        val __typename: String = "Core_ActivityInterface",
        val id: String
    ) : NotificationCore_Notification {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer: com.apollographql.apollo.api.internal.ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because the id field was declared with ResponseField.forCustomType as a CustomType.ID
            // scalar, so it must be written through the custom-type path.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))
            fun Mapper(): ResponseFieldMapper<AsCore_ActivityInterface> = ResponseFieldMapper.invoke { responseReader: com.apollographql.apollo.api.internal.ResponseReader -> AsCore_ActivityInterface.invoke(responseReader) }
            /**
             * Both fields are required: a missing __typename or id throws NullPointerException
             * through !!. The id is read through the CustomType.ID adapter as a String, which
             * mirrors how the marshaller writes it.
             */
            operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): AsCore_ActivityInterface {
                return AsCore_ActivityInterface(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }

        }
    }
    /**
     * Gives the fragment types of a notification a common marshaller signature.
     * AsCore_ActivityInterface implements it.
     */
    interface NotificationCore_Notification {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    }

}
