/*
 * Builds a GraphQL mutation that creates a private channel with one invited user, optionally
 * attaches external links, and parses the channel user that comes back. The constructor values
 * feed a Variables object, whose valueMap and marshaller must send the same keys, and the
 * composeRequestBody overloads hand the operation to OperationRequestBodyComposer. Parsing runs
 * the other way: every parse overload ends in SimpleOperationResponseParser, which reads through
 * responseFieldMapper, then Data.invoke, CreateChannel.invoke, Fragments.invoke and
 * ChannelUserFragment. The marshallers walk the same tree back into a ResponseWriter.
 */
package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.type.ExternalLinkInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "PropertyName",
        "RedundantModalityModifier", "unused", "REDUNDANT_CALL_OF_CONVERSION_METHOD", "PrivatePropertyName",
        "FunctionName", "ClassName")
/**
 * inviteUsers_id is one id, but the query document wraps it as [$inviteUsers_id], so the server
 * always receives a one-element list. externalLinks defaults to Input.absent(), which leaves the
 * variable out. The document declares it as the nullable [ExternalLinkInput!], so leaving it out
 * is allowed.
 */
data class CreateChannelMutation(val asUser_id: String, val inviteUsers_id: String, val externalLinks: Input<List<ExternalLinkInput>> = Input.absent()): Mutation<CreateChannelMutation.Data, CreateChannelMutation.Data, com.apollographql.apollo.api.Operation.Variables> {
    @Transient private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
          // mutableMapOf keeps insertion order, so the keys come out in the same order as marshal
          // writes them.
          val result = mutableMapOf<String, Any?>()
          result["asUser_id"] = asUser_id
          result["inviteUsers_id"] = inviteUsers_id
          // The externalLinks key is left out entirely when externalLinks.defined is false, rather than
          // being sent as null. The marshal below must apply the same test so both views of the
          // variables agree.
          if (externalLinks.defined) {
            result["externalLinks"] = externalLinks.value
          }
          return result
        }

        // A new marshaller object is returned on each call. It writes the same keys as valueMap,
        // in the same order.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
              writer.writeString("asUser_id", asUser_id)
              writer.writeString("inviteUsers_id", inviteUsers_id)
              if (externalLinks.defined) {
                // If externalLinks.value is null, null is written for the key. Otherwise each
                // ExternalLinkInput is written through its own marshaller, in list order.
                writer.writeList("externalLinks", externalLinks.value?.let { externalLinks -> object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                      // Each list item is written as a nested object through the
                      // ExternalLinkInput's own marshaller.
                      externalLinks.forEach { listItemWriter.writeObject(it.marshaller()) }
                    }
                  }
                })
              }
            }
          }
    }

    /**
     * Same as calling the override with withQueryDocument false, autoPersistQueries true and
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the caller's scalar adapters, but keeps the same flags as the no-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes both flags through unchanged, so the caller decides whether the query text and the
     * persisted-query data go into the body.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)

    /**
     * Returns the shared OPERATION_NAME object from the companion, so each instance returns the
     * same object.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the fixed OPERATION_ID string. It names this operation separately from the query
     * text.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Each parse overload fills in the missing pieces and calls the next. A ByteString is wrapped
     * in an okio Buffer, missing adapters become ScalarTypeAdapters.DEFAULT, and the last overload
     * hands off to SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString),
        scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser is given this operation, so it reads the data through responseFieldMapper below.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
        scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // This is the entry point for turning the response "data" object into a Data tree.
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Returns the data as it is, because the operation's raw data type and wrapped data type are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the instance built at construction, not a new one on each call.
     */
    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    /**
     * Holds the createChannel result. The default __typename only applies when the class is built
     * directly; invoke always takes the value from the response.
     */
    data class CreateChannel(
        val __typename: String = "ChannelUser",
        val fragments: Fragments
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        // The typename is written first. The fragment then writes its fields into
                        // the same writer, so they sit at the same level as __typename, with no
                        // nesting.
                        writer.writeString(RESPONSE_FIELDS[0], this@CreateChannel.__typename)
                        this@CreateChannel.fragments.marshaller().marshal(writer)
                    }
                }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then the fragment fields from the same reader, because the
             * fragment's fields sit beside __typename in the response.
             */
            operator fun invoke(reader: ResponseReader): CreateChannel {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val fragments = com.dravono.apps.android.chatapi.CreateChannelMutation.CreateChannel.Fragments.invoke(reader)
                return CreateChannel(
                        __typename = __typename!!,
                        fragments = fragments
                )
            }

            /**
             * Each call returns a new mapper that just delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<CreateChannel> = object : ResponseFieldMapper<CreateChannel> {
                override fun map(responseReader: ResponseReader): CreateChannel = CreateChannel.invoke(responseReader)
            }
        }

        /**
         * Groups the fragments spread into createChannel. The query spreads only
         * ChannelUserFragment.
         */
        data class Fragments(
                val channelUserFragment: ChannelUserFragment
        ) {
            fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                        override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                            // writeFragment writes the fragment's fields into the current writer,
                            // which matches how invoke reads them.
                            writer.writeFragment(this@Fragments.channelUserFragment.marshaller())
                        }
                    }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The field is made with forFragment and has no type conditions, so the
                    // fragment is read from the current reader. A null result throws at the !!
                    // below.
                    val channelUserFragment = reader.readFragment(RESPONSE_FIELDS[0]){ reader: ResponseReader ->
                        ChannelUserFragment.invoke(reader)
                    }!!
                    return Fragments(channelUserFragment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
                }
            }
        }
    }

    /**
     * The root of the parsed response, with one non-null field that holds the created channel
     * user.
     */
    data class Data(
            val createChannel: CreateChannel
    ) : com.apollographql.apollo.api.Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
                    override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                        // Unlike the fragment, createChannel is written as a nested object under
                        // its own response name.
                        writer.writeObject(RESPONSE_FIELDS[0], this@Data.createChannel.marshaller())
                    }
                }

        companion object {
            /**
             * The argument map restates the createChannel call from QUERY_DOCUMENT. Entries of
             * kind Variable point to keys of valueMap, while isPrivate and distinct are fixed
             * strings. inviteUsersIds is again a list that holds one variable reference. The false
             * marks the field as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("createChannel", "createChannel",
                            mapOf(
                                    Pair("asUserId", mapOf(
                                            Pair("kind", "Variable"),
                                            Pair("variableName", "asUser_id")
                                        ) ),
                                    Pair("inviteUsersIds", listOf(
                                            mapOf(
                                                    Pair("kind", "Variable"),
                                                    Pair("variableName", "inviteUsers_id")
                                                )
                                        ) ),
                                    Pair("channel", mapOf(
                                            Pair("isPrivate", "true"),
                                            Pair("externalLinks", mapOf(
                                                    Pair("kind", "Variable"),
                                                    Pair("variableName", "externalLinks")
                                                ) )
                                        ) ),
                                    Pair("distinct", "false")
                                ),
                            false, null)
                    )

            operator fun invoke(reader: ResponseReader): Data {
              // A missing or null createChannel throws at the !!, so a successful Data always
              // holds a channel user.
              val createChannel = reader.readObject(RESPONSE_FIELDS[0]){ reader: ResponseReader ->
                          CreateChannel.invoke(reader)
                      }!!
                return Data(
                        createChannel = createChannel
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * This constant must match the query document it identifies.
         */
        const val OPERATION_ID: String =
                "799110d3e791bdccb6ad4261f2508c3afbfeab0ff57f9cfe0643c1667cea8187"

        /**
         * The minifier collapses the whitespace in the document. The text holds the mutation plus
         * every fragment that ChannelUserFragment reaches, directly or through other fragments, so
         * the server can resolve them all. It also fixes isPrivate to true and distinct to false,
         * which callers cannot change.
         */
        val QUERY_DOCUMENT: String =
                QueryDocumentMinifier.minify("mutation CreateChannelMutation(${'$'}asUser_id: String!, ${'$'}inviteUsers_id: String!, ${'$'}externalLinks: [ExternalLinkInput!]) {\n  createChannel(asUserId: ${'$'}asUser_id, inviteUsersIds: [${'$'}inviteUsers_id], channel: {isPrivate: true, externalLinks: ${'$'}externalLinks}, distinct: false) {\n    __typename\n    ...ChannelUserFragment\n  }\n}\nfragment ChannelUserFragment on ChannelUser {\n  __typename\n  id\n  channelId\n  createdAt\n  updatedAt\n  hasLeaved\n  isChannelAdmin\n  isTyping\n  notSeenMessageCount\n  channelDisplayName\n  latestActivityAt\n  latestMessageSeen {\n    __typename\n    ...MessageFragment\n  }\n  channel {\n    __typename\n    ...ChannelFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}\nfragment ChannelFragment on Channel {\n  __typename\n  id\n  name\n  description\n  channelUserCount\n  createdAt\n  updatedAt\n  isClosed\n  messageCount\n  type\n  imageFile {\n    __typename\n    ...FileFragment\n  }\n  lastMessage: messages(pagination: {limit: 1}) {\n    __typename\n    ...MessageFragment\n  }\n  users {\n    __typename\n    ...UserFragment\n  }\n  externalLinks {\n    __typename\n    id\n    type\n  }\n  isPrivate\n  imageUrl\n}")

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateChannelMutation"
        }
    }

}
