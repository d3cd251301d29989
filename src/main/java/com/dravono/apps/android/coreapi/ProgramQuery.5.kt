package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.LiveStreamComponent
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.fragment.RoundtableComponent
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n

/**
 * Fetches one program by ID, plus the sponsor, studio components and current user when their flags
 * are set. Every flag defaults to true, which requests the full selection.
 */
class ProgramQuery(
        val programId: String,
        val includeSponsor: Boolean = true,
        val includeCurrentUser: Boolean = true,
        val includeStudioComponents: Boolean = true
) : q<ProgramQuery.Data, ProgramQuery.Data, o.c> {
    companion object {
        /**
         * Must equal the operation name "program" declared at the head of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: p = p { "program" }
        /**
         * Every $ is escaped so Kotlin keeps it literal instead of interpolating it. The four
         * variables declared here must match the keys built in Variables.valueMap, and all are
         * non-null (ID!, Boolean!), so each must be sent on every request. The flags only prune
         * the selection: includeSponsor drops sponsor, includeCurrentUser drops me and voteCount,
         * and includeStudioComponents drops studio_program and the three description fields. The
         * sessionApp and exhibitorApp aliases give the two app selections separate response keys.
         */
        val QUERY_DOCUMENT: String = "query program(\$programId: ID!, \$includeSponsor: Boolean!, \$includeCurrentUser: Boolean!, \$includeStudioComponents: Boolean!) {\n" +
                "  node(id: \$programId) {\n" +
                "    __typename\n" +
                "    ...programBasicInfo\n" +
                "    ... on Core_Planning {\n" +
                "      __typename\n" +
                "      ...programBasicInfo\n" +
                "    }\n" +
                "  }\n" +
                "  studio_program(id: \$programId) @include(if: \$includeStudioComponents) {\n" +
                "    __typename\n" +
                "    liveStreamComponent {\n" +
                "      __typename\n" +
                "      ...liveStreamComponent\n" +
                "    }\n" +
                "    roundtableComponent {\n" +
                "      __typename\n" +
                "      ...roundtableComponent\n" +
                "    }\n" +
                "  }\n" +
                "  me @include(if: \$includeCurrentUser) {\n" +
                "    __typename\n" +
                "    ...currentUser\n" +
                "  }\n" +
                "}\n" +
                "fragment programBasicInfo on Core_Node {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  trackEntity {\n" +
                "    __typename\n" +
                "    id\n" +
                "    color\n" +
                "    name\n" +
                "  }\n" +
                "  timeframe {\n" +
                "    __typename\n" +
                "    eventDuration {\n" +
                "      __typename\n" +
                "      startDate\n" +
                "      endDate\n" +
                "    }\n" +
                "    days {\n" +
                "      __typename\n" +
                "      date\n" +
                "    }\n" +
                "  }\n" +
                "  location {\n" +
                "    __typename\n" +
                "    id\n" +
                "    gps {\n" +
                "      __typename\n" +
                "      latitude\n" +
                "      longitude\n" +
                "    }\n" +
                "    name\n" +
                "  }\n" +
                "  descriptionShort @include(if: \$includeStudioComponents)\n" +
                "  descriptionSpeakers @include(if: \$includeStudioComponents)\n" +
                "  customGeographicalZoneId @include(if: \$includeStudioComponents)\n" +
                "  sponsor @include(if: \$includeSponsor) {\n" +
                "    __typename\n" +
                "    tierId\n" +
                "    tierName\n" +
                "    id\n" +
                "    logoUrl\n" +
                "    name\n" +
                "    profileUserId\n" +
                "    htmlUrl\n" +
                "    textDescription\n" +
                "  }\n" +
                "}\n" +
                "fragment liveStreamComponent on Core_LiveStreamComponent {\n" +
                "  __typename\n" +
                "  annotations {\n" +
                "    __typename\n" +
                "    ...annotationComponent\n" +
                "  }\n" +
                "}\n" +
                "fragment annotationComponent on Core_AnnotationContent {\n" +
                "  __typename\n" +
                "  key\n" +
                "  annotationType\n" +
                "  content\n" +
                "  timestamp\n" +
                "  polling {\n" +
                "    __typename\n" +
                "    ...annotationPollingComponent\n" +
                "  }\n" +
                "  originAppContent {\n" +
                "    __typename\n" +
                "    ...annotationAppContentComponent\n" +
                "  }\n" +
                "}\n" +
                "fragment annotationPollingComponent on Core_PollInterface {\n" +
                "  __typename\n" +
                "  id\n" +
                "  key\n" +
                "  text\n" +
                "  answers {\n" +
                "    __typename\n" +
                "    key\n" +
                "    text\n" +
                "    totalCount\n" +
                "  }\n" +
                "  pollType\n" +
                "  voteCount @include(if: \$includeCurrentUser)\n" +
                "}\n" +
                "fragment annotationAppContentComponent on Core_AppContentGeneric {\n" +
                "  __typename\n" +
                "  ... on Core_AppContentSession {\n" +
                "    sessionApp: app {\n" +
                "      __typename\n" +
                "      ...annotationAppComponent\n" +
                "    }\n" +
                "    session {\n" +
                "      __typename\n" +
                "      ...annotationItemComponent\n" +
                "    }\n" +
                "  }\n" +
                "  ... on Core_AppContentExhibitor {\n" +
                "    exhibitorApp: app {\n" +
                "      __typename\n" +
                "      ...annotationAppComponent\n" +
                "    }\n" +
                "    exhibitor {\n" +
                "      __typename\n" +
                "      ...annotationItemComponent\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment annotationItemComponent on Core_Node {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  logoUrl\n" +
                "  location {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "  }\n" +
                "}\n" +
                "fragment annotationAppComponent on Core_App {\n" +
                "  __typename\n" +
                "  _appId: id\n" +
                "  _name: name\n" +
                "}\n" +
                "fragment roundtableComponent on Core_RoundtableComponent {\n" +
                "  __typename\n" +
                "  callFeatureId\n" +
                "  callImplementation\n" +
                "  uniqueIdentifier\n" +
                "}\n" +
                "fragment currentUser on Core_User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  proEmail\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "  }\n" +
                "  description\n" +
                "  jobTitle\n" +
                "  organization\n" +
                "  location\n" +
                "  profilePictureUrl\n" +
                "  coverPictureUrl\n" +
                "  htmlUrl\n" +
                "  linkedinProfile {\n" +
                "    __typename\n" +
                "    scope\n" +
                "  }\n" +
                "}"
    }

    override fun operationName(): p {
        return Companion.OPERATION_NAME
    }

    override fun queryDocument(): String {
        return Companion.QUERY_DOCUMENT
    }

    /**
     * Data is both the parsed type and the wrapped type, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Wraps the bytes in a Buffer so that both overloads share one parsing path.
     */
    override fun parse(source: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return parse(Buffer().write(source), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return Operations.parse(source,this,scalarTypeAdapters)
    }

    /**
     * Built fresh from the constructor values on every call, so the variables always match this
     * instance's flags.
     */
    override fun variables(): o.c {
        return Variables(programId,includeSponsor,includeCurrentUser,includeStudioComponents)
    }

    override fun responseFieldMapper(): m<Data> {
       return Mapper()
    }

    data class Data(
            val node: Node,
            /**
             * Retrieve the entity from the Studio App.
             */
            val studio_program: Studio_Program?,
            val me: Me?
    )

    /**
     * Mirrors the two programBasicInfo spreads under node: the unconditional one and the one
     * inside the Core_Planning type condition.
     */
    data class Node(
            val __typename: String,
            val programBasicInfo: ProgramBasicInfo?,
            val linkedPlanning: LinkedPlanning?
    )

    data class Studio_Program(
            val __typename: String,
            val liveStreamComponent: LiveStream?,
            val roundtableComponent: Roundtable?
    )

    data class Me(
            val __typename: String,
            val currentUser: CurrentUser?
    )

    data class Variables(
            val programId: String,
            val includeSponsor: Boolean,
            val includeCurrentUser: Boolean,
            val includeStudioComponents: Boolean
    ) : o.c {
        /**
         * All four keys are always added, false flags included, because the document declares
         * every variable non-null. For example, ProgramQuery("abc", includeSponsor = false) yields
         * programId=abc, includeSponsor=false, includeCurrentUser=true and
         * includeStudioComponents=true, and the response then carries no sponsor block.
         */
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["programId"] = programId
            result["includeSponsor"] = includeSponsor
            result["includeCurrentUser"] = includeCurrentUser
            result["includeStudioComponents"] = includeStudioComponents
            return result
        }
    }

    /**
     * The default __typename equals the Core_Planning type condition in the query document.
     */
    data class LinkedPlanning(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.i("__typename", "__typename", null, false, null)
            )

            fun Mapper(): m<LinkedPlanning> {
                return m { reader -> LinkedPlanning.invoke(reader) }
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): LinkedPlanning {
                return reader.run {
                    // __typename is read before the fragments, from the same reader. The !! below
                    // makes a missing __typename throw a NullPointerException during parsing.
                    val __typename = k(RESPONSE_FIELDS[0])
                    val fragments = LinkedPlanning.Fragments.invoke(reader)
                    LinkedPlanning(__typename!!,
                            fragments)
                }
            }
        }

        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                fun Mapper(): m<Fragments> {
                    return m { reader -> Fragments.invoke(reader) }
                }

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    return reader.run {
                        val programBasicInfo = g<ProgramBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
                            ProgramBasicInfo.invoke(reader)
                        }
                        // The fragment is mandatory. If the read yields null, !! throws a
                        // NullPointerException and parsing of this object fails.
                        Fragments(programBasicInfo!!)
                    }
                }
            }

            fun marshaller(): n {
                return n { writer ->
                    writer.c(programBasicInfo.marshaller())
                }
            }
        }

        fun marshaller(): n {
            // Writes __typename first and then the fragment fields, the same order in which invoke
            // reads them.
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }

    /**
     * The default __typename equals the Core_RoundtableComponent fragment type condition.
     */
    data class Roundtable(
            val __typename: String = "Core_RoundtableComponent",
            val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.i("__typename", "__typename", null, false, null)
            )

            fun Mapper(): m<Roundtable> {
                return m { reader -> Roundtable.invoke(reader) }
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Roundtable {
                return reader.run {
                    val __typename = k(RESPONSE_FIELDS[0])
                    val fragments = Roundtable.Fragments.invoke(reader)
                    Roundtable(__typename!!,
                            fragments)
                }
            }
        }

        data class Fragments(
                val roundtableComponent: RoundtableComponent
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                fun Mapper(): m<Fragments> {
                    return m { reader -> Fragments.invoke(reader) }
                }

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    return reader.run {
                        val roundtableComponent = g<RoundtableComponent>(RESPONSE_FIELDS[0]) { reader ->
                            RoundtableComponent.invoke(reader)
                        }
                        // As with LinkedPlanning, a null fragment makes !! throw a
                        // NullPointerException.
                        Fragments(roundtableComponent!!)
                    }
                }
            }

            fun marshaller(): n {
                return n { writer ->
                    writer.c(roundtableComponent.marshaller())
                }
            }
        }

        fun marshaller(): n {
            // Same write order as LinkedPlanning: __typename first, then the fragment fields.
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }

    /**
     * The default __typename equals the Core_LiveStreamComponent fragment type condition.
     */
    data class LiveStream(
            val __typename: String = "Core_LiveStreamComponent",
            val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    s.g.i("__typename", "__typename", null, false, null),
                    s.g.i("__typename", "__typename", null, false, null)
            )

            fun Mapper(): m<LiveStream> {
                return m { reader -> LiveStream.invoke(reader) }
            }

            operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): LiveStream {
                return reader.run {
                    val __typename = k(RESPONSE_FIELDS[0])
                    val fragments = LiveStream.Fragments.invoke(reader)
                    LiveStream(__typename!!,
                            fragments)
                }
            }
        }

        data class Fragments(
                val liveStreamComponent: LiveStreamComponent
        ) {
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        s.g.e("__typename", "__typename", null)
                )

                fun Mapper(): m<Fragments> {
                    return m { reader -> Fragments.invoke(reader) }
                }

                operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
                    return reader.run {
                        val liveStreamComponent = g<LiveStreamComponent>(RESPONSE_FIELDS[0]) { reader ->
                            LiveStreamComponent.invoke(reader)
                        }
                        // As with LinkedPlanning, a null fragment makes !! throw a
                        // NullPointerException.
                        Fragments(liveStreamComponent!!)
                    }
                }
            }

            fun marshaller(): n {
                return n { writer ->
                    writer.c(liveStreamComponent.marshaller())
                }
            }
        }

        fun marshaller(): n {
            // Same write order as LinkedPlanning: __typename first, then the fragment fields.
            return n { writer ->
                writer.d(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }
    }
}
