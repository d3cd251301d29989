package com.dravono.apps.android.chatapi

import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.type.ExternalLinkInput
import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.ck.t
import net.pelvevik.androidcolocator.dk.b0
import net.pelvevik.androidcolocator.em.i

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "PropertyName",
        "RedundantModalityModifier", "unused", "REDUNDANT_CALL_OF_CONVERSION_METHOD", "PrivatePropertyName",
        "FunctionName", "ClassName")
/**
 * Mutation that creates a private channel as asUser_id and invites one user. The query document
 * wraps inviteUsers_id in a one-element list, so each call invites exactly one user. isPrivate
 * true and distinct false are fixed in the document, not passed as variables.
 */
data class CreateChannelMutation(val asUser_id: String, val inviteUsers_id: String, val externalLinks: l<List<ExternalLinkInput>> = l.c.a()): n<CreateChannelMutation.Data, CreateChannelMutation.Data, net.pelvevik.androidcolocator.a4.o.c> {
    @Transient private val variables: net.pelvevik.androidcolocator.a4.o.c = object : net.pelvevik.androidcolocator.a4.o.c {
        override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          result["asUser_id"] = asUser_id
          result["inviteUsers_id"] = inviteUsers_id
          // The externalLinks key is left out entirely when externalLinks.b is false, rather than
          // being sent as null. The marshal below must apply the same test so both views of the
          // variables agree.
          if (externalLinks.b) {
            result["externalLinks"] = externalLinks.a
          }
          return result
        }

        override fun marshaller(): f = object : f {
            override fun marshal(writer: g) {
              writer.g("asUser_id", asUser_id)
              writer.g("inviteUsers_id", inviteUsers_id)
              if (externalLinks.b) {
                // If externalLinks.a is null, null is written for the key. Otherwise each
                // ExternalLinkInput is written through its own marshaller, in list order.
                writer.b("externalLinks", externalLinks.a?.let { externalLinks -> object : g.c {
                    override fun write(listItemWriter: g.b) {
                      externalLinks.forEach { listItemWriter.c(it.marshaller()) }
                    }
                  }
                })
              }
            }
          }
    }

    /**
     * Same as calling the override with withQueryDocument false, autoPersistQueries true and
     * u.d_3.
     */
    fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

    fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean,
            scalarTypeAdapters: u): i =
            h.a(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)

    override fun name(): p = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> = parse(net.pelvevik.androidcolocator.em.f().e1(byteString),
        scalarTypeAdapters)

    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> = q.b(source, this,
        scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): m<Data> = object : m<Data> {
        override fun map(responseReader: o): Data = Data.invoke(responseReader)
    }

    /**
     * Data is both the parsed and the returned type, so no conversion is needed.
     */
    override fun wrapData(data: Data): Data = data

    override fun variables(): net.pelvevik.androidcolocator.a4.o.c = variables

    data class CreateChannel(
        val __typename: String = "ChannelUser",
        val fragments: Fragments
    ) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n = object : net.pelvevik.androidcolocator.c4.n {
                    override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                        writer.d(RESPONSE_FIELDS[0], this@CreateChannel.__typename)
                        // __typename is written first. The fragment's fields then go into the same
                        // writer, beside it rather than under a nested key.
                        this@CreateChannel.fragments.marshaller().marshal(writer)
                    }
                }

        companion object {
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.i("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): CreateChannel {
                // Only index 0 is read here. Fragments reads its own fields from the same reader.
                val __typename = reader.k(RESPONSE_FIELDS[0])
                val fragments = com.dravono.apps.android.chatapi.CreateChannelMutation.CreateChannel.Fragments.invoke(reader)
                return CreateChannel(
                        __typename = __typename!!,
                        fragments = fragments
                )
            }

            fun Mapper(): m<CreateChannel> = object : m<CreateChannel> {
                override fun map(responseReader: o): CreateChannel = CreateChannel.invoke(responseReader)
            }
        }

        data class Fragments(
                val channelUserFragment: ChannelUserFragment
        ) {
            fun marshaller(): net.pelvevik.androidcolocator.c4.n = object : net.pelvevik.androidcolocator.c4.n {
                        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                            // Delegates to ChannelUserFragment, so its fields are written flat
                            // into this object's writer.
                            writer.c(this@Fragments.channelUserFragment.marshaller())
                        }
                    }

            companion object {
                private val RESPONSE_FIELDS: Array<s> = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                operator fun invoke(reader: o): Fragments {
                    // A null fragment result throws at the !! below, so a response without
                    // ChannelUser fields fails instead of producing a partial object.
                    val channelUserFragment = reader.g(RESPONSE_FIELDS[0]){ reader: o ->
                        ChannelUserFragment.invoke(reader)
                    }!!
                    return Fragments(channelUserFragment
                    )
                }

                fun Mapper(): m<Fragments> = object : m<Fragments> {
                    override fun map(responseReader: o): Fragments = Fragments.invoke(responseReader)
                }
            }
        }
    }

    data class Data(
            val createChannel: CreateChannel
    ) : net.pelvevik.androidcolocator.a4.o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n = object : net.pelvevik.androidcolocator.c4.n {
                    override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                        writer.h(RESPONSE_FIELDS[0], this@Data.createChannel.marshaller())
                    }
                }

        companion object {
            /**
             * These arguments mirror the createChannel call in QUERY_DOCUMENT and must stay in
             * step with it. asUserId binds to the asUser_id variable. inviteUsersIds is a
             * one-element list holding the inviteUsers_id variable. channel carries the literal
             * isPrivate "true" and the externalLinks variable. distinct is the literal "false".
             */
            private val RESPONSE_FIELDS: Array<s> = arrayOf(
                    s.g.h("createChannel", "createChannel",
                            b0.h(
                                    t.a("asUserId", b0.h(
                                            t.a("kind", "Variable"),
                                            t.a("variableName", "asUser_id")
                                        ) ),
                                    t.a("inviteUsersIds", net.pelvevik.androidcolocator.dk.k.b(
                                            b0.h(
                                                    t.a("kind", "Variable"),
                                                    t.a("variableName", "inviteUsers_id")
                                                )
                                        ) ),
                                    t.a("channel", b0.h(
                                            t.a("isPrivate", "true"),
                                            t.a("externalLinks", b0.h(
                                                    t.a("kind", "Variable"),
                                                    t.a("variableName", "externalLinks")
                                                ) )
                                        ) ),
                                    t.a("distinct", "false")
                                ),
                            false, null)
                    )

            operator fun invoke(reader: o): Data {
              // createChannel is required: a null value throws NullPointerException here rather
              // than yielding Data with a missing channel.
              val createChannel = reader.d(RESPONSE_FIELDS[0]){ reader: o ->
                          CreateChannel.invoke(reader)
                      }!!
                return Data(
                        createChannel = createChannel
                )
            }

            fun Mapper(): m<Data> = object : m<Data> {
                override fun map(responseReader: o): Data = Data.invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "799110d3e791bdccb6ad4261f2508c3afbfeab0ff57f9cfe0643c1667cea8187"

        /**
         * The document carries every fragment reachable from ChannelUserFragment. Its fields have
         * to match what ChannelUserFragment and the nested fragments read. externalLinks is
         * declared as a nullable list of non-null ExternalLinkInput, while the two ids are
         * non-null String. ChannelFragment's lastMessage is the messages field limited to 1.
         */
        val QUERY_DOCUMENT: String =
                k.a("mutation CreateChannelMutation(${'$'}asUser_id: String!, ${'$'}inviteUsers_id: String!, ${'$'}externalLinks: [ExternalLinkInput!]) {\n  createChannel(asUserId: ${'$'}asUser_id, inviteUsersIds: [${'$'}inviteUsers_id], channel: {isPrivate: true, externalLinks: ${'$'}externalLinks}, distinct: false) {\n    __typename\n    ...ChannelUserFragment\n  }\n}\nfragment ChannelUserFragment on ChannelUser {\n  __typename\n  id\n  channelId\n  createdAt\n  updatedAt\n  hasLeaved\n  isChannelAdmin\n  isTyping\n  notSeenMessageCount\n  channelDisplayName\n  latestActivityAt\n  latestMessageSeen {\n    __typename\n    ...MessageFragment\n  }\n  channel {\n    __typename\n    ...ChannelFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n}\nfragment MessageFragment on Message {\n  __typename\n  id\n  channelId\n  content\n  deleted\n  createdAt\n  updatedAt\n  type\n  score\n  ownVote\n  reactions {\n    __typename\n    name\n    count\n    char\n    channelUsers {\n      __typename\n      userId\n    }\n  }\n  attachments {\n    __typename\n    ... on ExternalMessageAttachment {\n      userId: id\n      type\n      displayName\n    }\n  }\n  mentions {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n    position {\n      __typename\n      start\n      end\n    }\n  }\n  files {\n    __typename\n    comment\n    file {\n      __typename\n      ...FileFragment\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  links {\n    __typename\n    ...MessageLinkFragment\n  }\n  channelUser {\n    __typename\n    id\n  }\n  videoCallRoom {\n    __typename\n    ...VideoCallRoom\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  externalRessource {\n    __typename\n    ...ExternalRessourceInterfaceFragment\n    ...ExternalUser\n    ...ExternalBotFragment\n    ...ExternalEventFragment\n    ...ExternalExhibitorFragment\n  }\n  unreadMessageCount\n}\nfragment ExternalRessourceInterfaceFragment on ExternalRessourceInterface {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalUser on ExternalUser {\n  __typename\n  id\n  firstName\n  lastName\n  jobTitle\n  organization\n  pictureUrl\n  displayName\n}\nfragment ExternalBotFragment on Bot {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalEventFragment on Event {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment ExternalExhibitorFragment on Exhibitor {\n  __typename\n  id\n  displayName\n  pictureUrl\n}\nfragment MessageLinkFragment on MessageLink {\n  __typename\n  author\n  date\n  description\n  imageUrl\n  lang\n  logoUrl\n  position {\n    __typename\n    end\n    start\n  }\n  publisher\n  title\n  url\n}\nfragment VideoCallRoom on VideoCallRoom {\n  __typename\n  id\n  url\n  participants {\n    __typename\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  joinVideoCall {\n    __typename\n    ... on VideoCallJoinDataVonage {\n      sessionId\n      token\n      apiKey\n    }\n    ... on VideoCallJoinDataWhereBy {\n      url\n    }\n  }\n  hasEnded\n  createdAt\n  createdBy {\n    __typename\n    userId\n    user {\n      __typename\n      ...UserFragment\n    }\n  }\n  isParticipant\n}\nfragment FileFragment on File {\n  __typename\n  id\n  name\n  contentType\n  downloadUrl\n}\nfragment ChannelFragment on Channel {\n  __typename\n  id\n  name\n  description\n  channelUserCount\n  createdAt\n  updatedAt\n  isClosed\n  messageCount\n  type\n  imageFile {\n    __typename\n    ...FileFragment\n  }\n  lastMessage: messages(pagination: {limit: 1}) {\n    __typename\n    ...MessageFragment\n  }\n  users {\n    __typename\n    ...UserFragment\n  }\n  externalLinks {\n    __typename\n    id\n    type\n  }\n  isPrivate\n  imageUrl\n}")

        /**
         * Returns the same name the document gives the mutation.
         */
        val OPERATION_NAME: p = object : p {
            override fun name(): String = "CreateChannelMutation"
        }
    }

}
