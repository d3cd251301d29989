package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.l
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

data class RateSessionMutation(
        val sessionId: String,
        val grade: l<Double> = l.c.a(),
        val comment: l<String> = l.c.a()
) : n<RateSessionMutation.Data, RateSessionMutation.Data, o.c> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same held object on every call, so valueMap reflects only the constructor
     * values.
     */
    override fun variables(): o.c = variables

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): m<Data> = object : m<Data> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
                Data.invoke(responseReader)
    }

    @Transient
    private val variables: o.c = object : o.c() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
                "sessionId" to sessionId,
        ).also { variablesMap ->
                    if (grade.b) {
                        // The grade key is added only when grade.b is true. Otherwise it is left
                        // out of the map entirely rather than set to null, so leaving the
                        // constructor default means no grade variable is sent.
                        variablesMap["grade"] = grade.a
                    }
                    if (comment.b) {
                        // Same rule as grade: comment appears in the map only when comment.b is
                        // true.
                        variablesMap["comment"] = comment.a
                    }
        }

        override fun marshaller(): f = object : f {
            @Throws(IOException::class)
            override fun marshal(writer: g) {
                // sessionId is always written, because the document declares it as ID! (non-null).
                // The other two are nullable in the document and may be skipped.
                writer.f("sessionId", CustomType.ID, sessionId)

                // This must match the keys in valueMap. grade and comment are written only under
                // the same .b checks, so the map and the marshalled output never disagree about
                // which variables are present.
                if (grade.b) {
                    writer.d("grade", grade.a)
                }
                if (comment.b) {
                    writer.g("comment", comment.a)
                }
            }
        }
    }

    override fun name(): p = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Uses persisted = false and withDocument = true, so the full QUERY_DOCUMENT text goes into
     * the body.
     */
    fun composeRequestBody(): i = h.a(this, false, true, u.d)

    fun composeRequestBody(scalarTypeAdapters: u): i =
            h.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
            persisted: Boolean,
            withDocument: Boolean,
            scalarTypeAdapters: u
    ): i = h.a(this, persisted, withDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d)

    @Throws(IOException::class)
    fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
            q.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: i): r<Data> = parse(byteString, u.d)

    /**
     * Wraps the bytes as a source and delegates, so all parse overloads end in the same q.b call.
     */
    @Throws(IOException::class)
    fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
            parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

    data class Data(val session: Session) : o.b {
        override fun marshaller(): net.pelvevik.androidcolocator.c4.n =
                object : net.pelvevik.androidcolocator.c4.n {
                    override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                        writer.h(RESPONSE_FIELDS[0], session.marshaller())
                    }
                }

        companion object {
            /**
             * The argument names here (_id, comment, grade) and their variableName entries must
             * match the Core_ratePlanning call in QUERY_DOCUMENT. The field is read under the
             * alias "session", not under Core_ratePlanning.
             */
            private val RESPONSE_FIELDS =
                    arrayOf(
                            s.g.h("session", "Core_ratePlanning", mapOf(
                                    "_id" to
                                            mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "sessionId"
                                            ),
                                    "comment" to
                                            mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "comment"
                                            ),
                                    "grade" to
                                            mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "grade"
                                            )
                            )
                            , false, null)
                    )

            fun Mapper(): m<Data> = object : m<Data> {
                override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
                        Data.invoke(responseReader)
            }

            /**
             * The !! throws a NullPointerException if the response has no session object. A
             * mutation result without it cannot be turned into Data.
             */
            fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = Data(
                    session =
                            reader.d(
                                    RESPONSE_FIELDS[0]) { reader ->
                                Session.invoke(reader) }!!
            )
        }
    }

    data class Session(
            val __typename: String = "Core_Planning",
            val fragments: Fragments
    ) {
        fun marshaller(): net.pelvevik.androidcolocator.c4.n =
                object : net.pelvevik.androidcolocator.c4.n {
                    override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                        // __typename is written before the fragment fields, in the same order
                        // invoke reads them.
                        writer.d(RESPONSE_FIELDS[0], __typename)
                        fragments.marshaller().marshal(writer)
                    }
                }

        companion object {
            private val RESPONSE_FIELDS =
                    arrayOf(
                            s.g.i("__typename", "__typename", null, false,
                                    null),
                            s.g.i("__typename", "__typename", null, false, null)
                    )

            fun Mapper(): m<Session> = object : m<Session> {
                override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Session =
                        Session.invoke(responseReader)
            }

            /**
             * Fragment fields sit on the same object as __typename, so Fragments is read from this
             * same reader, not from a nested field.
             */
            fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Session = Session(
                    __typename = reader.k(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
            )
        }

        data class Fragments(
                val programBasicInfo: ProgramBasicInfo
        ) {
            fun marshaller(): net.pelvevik.androidcolocator.c4.n =
                    object : net.pelvevik.androidcolocator.c4.n {
                        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
                            writer.c(programBasicInfo.marshaller())
                        }
                    }

            companion object {
                private val RESPONSE_FIELDS =
                        arrayOf(
                                s.g.e("__typename", "__typename", null)
                        )

                fun Mapper(): m<Fragments> = object : m<Fragments> {
                    override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments =
                            Fragments.invoke(responseReader)
                }

                /**
                 * The !! throws if the fragment reader yields null. Data, Session and Fragments
                 * are all non-null, so a partial session is never produced.
                 */
                fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = Fragments(
                        programBasicInfo =
                                reader.g(
                                        RESPONSE_FIELDS[0]) { reader ->
                                    ProgramBasicInfo.invoke(reader) }!!
                )
            }
        }
    }

    companion object {
        /**
         * operationId() returns this value alongside QUERY_DOCUMENT. If the document text changes,
         * keep the two paired.
         */
        const val OPERATION_ID: String =
                "051103841d1a1005f1507b65294370f7ae00185ad38c3fa7ae37c1462e7903b9"

        val QUERY_DOCUMENT: String = k.a(
                """
                    mutation RateSessionMutation(${'$'}sessionId: ID!, ${'$'}grade: Float, ${'$'}comment: String) {
                      session: Core_ratePlanning(_id: ${'$'}sessionId, comment: ${'$'}comment, grade: ${'$'}grade) {
                        __typename
                        ...ProgramBasicInfo
                      }
                    }
                    fragment ProgramBasicInfo on Core_Planning {
                      __typename
                      id: _id
                      title
                      beginsAt(format: ISO8601)
                      endsAt(format: ISO8601)
                      isBookmarked
                      htmlDescription
                      categories {
                        __typename
                        value
                        color
                      }
                      configuration {
                        __typename
                        maxSeats
                      }
                      attendees {
                        __typename
                        pageInfo {
                          __typename
                          ...PageInfo
                        }
                      }
                      placeName: place
                      type
                      speakerList {
                        __typename
                        ... on Core_PublicPersonInterface {
                          firstName
                          lastName
                          organization
                        }
                      }
                      evaluation {
                        __typename
                        grade
                        comment
                      }
                      exhibitorList {
                        __typename
                        _id
                        name
                        logoUrl
                        event {
                          __typename
                          id: _id
                        }
                      }
                      event {
                        __typename
                        id: _id
                        configuration {
                          __typename
                          allowPlanningChange
                        }
                      }
                      groupBy {
                        __typename
                        name
                      }
                      canBookmark
                      bannerUrl
                      aggregation {
                        __typename
                        ... Aggregation
                      }
                      roundtable {
                        __typename
                        ...RoundtableComponent
                      }
                      liveStream {
                        __typename
                        isPublic
                      }
                      onDemand {
                        __typename
                        isPublic
                      }
                      preRecorded {
                        __typename
                        isPublic
                      }
                      format
                    }
                    fragment Aggregation on Core_Aggregation {
                      __typename
                      aggregationId
                      size
                      value {
                        __typename
                        ... on Core_AggregationDateValue {
                          date
                        }
                        ... on Core_AggregationTextValue {
                          text
                        }
                      }
                    }
                    fragment RoundtableComponent on Core_RoundtableComponent {
                      __typename
                      availableAt
                      availableUntil
                      canJoin
                      audioOnly
                      canModerate
                      moderatedStage
                      videoBackgroundImageUrl
                    }
                    fragment PageInfo on Core_PageInfoType {
                      __typename
                      totalEdges
                      nextCursor
                      hasNextPage
                      hasPreviousPage
                    }
                """.trimIndent()
        )

        val OPERATION_NAME: p = object : p {
                    override fun name(): String = "RateSessionMutation"
                }
    }
}
