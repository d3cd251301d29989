/*
 * Maps the GraphQL fragment Request between Apollo response readers and writers and Kotlin data
 * classes. A Request resolves to one of four concrete request types. Request.invoke reads
 * __typename and then tries one type-conditioned fragment per variant, so only the As* property
 * that matches the returned type gets a value and the others stay null. marshaller writes the same
 * fields back in the same order. Each As* variant reads its shared RequestInterface fields through
 * a nested Fragments holder on the same reader. The two meeting variants also read a nested
 * meeting object, which in turn reads the top-level Meeting fragment. Every class keeps its own
 * private RESPONSE_FIELDS array, and the indexes used in invoke and marshaller must point at the
 * same descriptors.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Holds a decoded Request, where __typename shows which of the four As* properties invoke filled.
 * The default typename only applies when the class is built directly in code, because invoke
 * always passes the value it read from the response.
 */
data class Request(
  val __typename: String = "Core_Request",
  val asCore_ConnectionRequestReceived: AsCore_ConnectionRequestReceived?,
  val asCore_ConnectionRequestSent: AsCore_ConnectionRequestSent?,
  val asCore_MeetingRequestReceived: AsCore_MeetingRequestReceived?,
  val asCore_MeetingRequestSent: AsCore_MeetingRequestSent?
) : GraphqlFragment {
  /**
   * Writes __typename first and then each variant through writeFragment. The safe calls turn every
   * null variant into a null marshaller, so for a value built by invoke, only the matching variant
   * supplies a real marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@Request.__typename)
    writer.writeFragment(this@Request.asCore_ConnectionRequestReceived?.marshaller())
    writer.writeFragment(this@Request.asCore_ConnectionRequestSent?.marshaller())
    writer.writeFragment(this@Request.asCore_MeetingRequestReceived?.marshaller())
    writer.writeFragment(this@Request.asCore_MeetingRequestSent?.marshaller())
  }

  companion object {
    /**
     * Index 0 is the plain __typename field. Indexes 1 to 4 are fragment descriptors that differ
     * only in their type condition, one concrete type each, and invoke reads them in that order
     * into the four As* properties. Reordering this array without also changing invoke and
     * marshaller would attach the wrong condition to a variant.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestSent"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_MeetingRequestReceived"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_MeetingRequestSent"))
          ))
        )

    /**
     * GraphQL text of this fragment, built with trimMargin so the leading bars and indentation are
     * removed. It spreads ...RequestInterface and ...Meeting, so any document that uses it must
     * also contain those fragments' definitions. Its selections must stay in step with
     * RESPONSE_FIELDS and the nested classes below.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment Request on Core_Request {
        |  __typename
        |  ... on Core_ConnectionRequestReceived {
        |    ...RequestInterface
        |  }
        |  ... on Core_ConnectionRequestSent {
        |    ...RequestInterface
        |  }
        |  ... on Core_MeetingRequestReceived {
        |    ...RequestInterface
        |    meeting {
        |      __typename
        |      ...Meeting
        |    }
        |  }
        |  ... on Core_MeetingRequestSent {
        |    ...RequestInterface
        |    meeting {
        |      __typename
        |      ...Meeting
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * Builds a Request from a reader positioned on a Core_Request object. The !! makes a missing
     * __typename fail with a NullPointerException before any variant is read.
     */
    operator fun invoke(reader: ResponseReader): Request = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Each readFragment checks its type condition against the object's __typename. For example,
      // a response with __typename Core_MeetingRequestSent leaves the first three values null and
      // fills only asCore_MeetingRequestSent, all from the same reader.
      val asCore_ConnectionRequestReceived = readFragment<AsCore_ConnectionRequestReceived>(RESPONSE_FIELDS[1]) { reader ->
        AsCore_ConnectionRequestReceived(reader)
      }
      val asCore_ConnectionRequestSent = readFragment<AsCore_ConnectionRequestSent>(RESPONSE_FIELDS[2]) { reader ->
        AsCore_ConnectionRequestSent(reader)
      }
      val asCore_MeetingRequestReceived = readFragment<AsCore_MeetingRequestReceived>(RESPONSE_FIELDS[3]) { reader ->
        AsCore_MeetingRequestReceived(reader)
      }
      val asCore_MeetingRequestSent = readFragment<AsCore_MeetingRequestSent>(RESPONSE_FIELDS[4]) { reader ->
        AsCore_MeetingRequestSent(reader)
      }
      Request(
        __typename = __typename,
        asCore_ConnectionRequestReceived = asCore_ConnectionRequestReceived,
        asCore_ConnectionRequestSent = asCore_ConnectionRequestSent,
        asCore_MeetingRequestReceived = asCore_MeetingRequestReceived,
        asCore_MeetingRequestSent = asCore_MeetingRequestSent
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper. Each call returns a new mapper that just delegates to
     * invoke.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<Request> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Common supertype of the four As* variants. It lets a caller marshal whichever variant is set
   * without knowing its concrete class.
   */
  interface RequestCore_Request {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Variant chosen when the returned type is Core_ConnectionRequestReceived. It has no fields of
   * its own beyond __typename, and all request data sits in fragments.requestInterface.
   */
  data class AsCore_ConnectionRequestReceived(
    val __typename: String = "Core_ConnectionRequestReceived",
    val fragments: Fragments
  ) : RequestCore_Request {
    /**
     * Writes __typename, then lets Fragments write into the same writer, so the fragment's fields
     * land on this object rather than in a nested one.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ConnectionRequestReceived.__typename)
      this@AsCore_ConnectionRequestReceived.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename and hands the same reader to Fragments, mirroring the order used in
       * marshaller. A null __typename fails at the !!.
       */
      operator fun invoke(reader: ResponseReader): AsCore_ConnectionRequestReceived = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        AsCore_ConnectionRequestReceived(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ConnectionRequestReceived> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the RequestInterface fields, which are read from the same object as the enclosing
     * variant. The property is nullable because the fragment is read under a type condition.
     */
    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.requestInterface?.marshaller())
      }

      companion object {
        /**
         * A single conditional descriptor covering all four request types. When reached through
         * Request.invoke, the typename has already matched one of them, so requestInterface is
         * read. A typename outside the list would leave it null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived",
                    "Core_ConnectionRequestSent", "Core_MeetingRequestReceived",
                    "Core_MeetingRequestSent"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val requestInterface = readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface(reader)
          }
          Fragments(
            requestInterface = requestInterface
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same layout as AsCore_ConnectionRequestReceived, selected for Core_ConnectionRequestSent. Its
   * own Fragments class repeats the same four-type condition.
   */
  data class AsCore_ConnectionRequestSent(
    val __typename: String = "Core_ConnectionRequestSent",
    val fragments: Fragments
  ) : RequestCore_Request {
    /**
     * __typename goes first and the fragment fields follow on the same writer, in the order invoke
     * reads them.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_ConnectionRequestSent.__typename)
      this@AsCore_ConnectionRequestSent.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, then the RequestInterface fields from the same reader through Fragments.
       */
      operator fun invoke(reader: ResponseReader): AsCore_ConnectionRequestSent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        AsCore_ConnectionRequestSent(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_ConnectionRequestSent> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.requestInterface?.marshaller())
      }

      companion object {
        /**
         * The same four-type condition as the other variants, so the RequestInterface fields are
         * read for any request type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived",
                    "Core_ConnectionRequestSent", "Core_MeetingRequestReceived",
                    "Core_MeetingRequestSent"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val requestInterface = readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface(reader)
          }
          Fragments(
            requestInterface = requestInterface
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Variant for Core_MeetingRequestReceived. Besides the shared RequestInterface fields, it has a
   * required nested meeting object.
   */
  data class AsCore_MeetingRequestReceived(
    val __typename: String = "Core_MeetingRequestReceived",
    val meeting: Meeting,
    val fragments: Fragments
  ) : RequestCore_Request {
    /**
     * The order is __typename, then the meeting object through writeObject at index 1, then the
     * fragment fields. invoke reads in the same order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_MeetingRequestReceived.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AsCore_MeetingRequestReceived.meeting.marshaller())
      this@AsCore_MeetingRequestReceived.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Index 1 marks meeting as non-optional, which matches the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("meeting", "meeting", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_MeetingRequestReceived = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readObject opens a nested reader for the meeting value and passes it to Meeting. A null
        // meeting in the response throws a NullPointerException at the !!.
        val meeting = readObject<Meeting>(RESPONSE_FIELDS[1]) { reader ->
          Meeting(reader)
        }!!
        // Fragments reads from the outer reader, not the meeting reader, because the
        // RequestInterface fields sit on the request object itself.
        val fragments = Fragments(reader)
        AsCore_MeetingRequestReceived(
          __typename = __typename,
          meeting = meeting,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_MeetingRequestReceived> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.requestInterface?.marshaller())
      }

      companion object {
        /**
         * The four-type condition again, so requestInterface is filled whenever the object is one
         * of the request types.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived",
                    "Core_ConnectionRequestSent", "Core_MeetingRequestReceived",
                    "Core_MeetingRequestSent"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val requestInterface = readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface(reader)
          }
          Fragments(
            requestInterface = requestInterface
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Wrapper for the meeting object of AsCore_MeetingRequestReceived. It keeps its own __typename
   * and delegates every other field to the top-level Meeting fragment through Fragments.
   */
  data class Meeting(
    val __typename: String = "Core_Meeting",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Meeting.__typename)
      this@Meeting.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, then the Meeting fragment, from the nested reader that readObject
       * supplied.
       */
      operator fun invoke(reader: ResponseReader): Meeting = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Meeting(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Meeting> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The property type is written out in full because, inside this class, the plain name Meeting
     * resolves to the enclosing Request.Meeting rather than the top-level fragment class.
     */
    data class Fragments(
      val meeting: com.dravono.apps.android.coreapi.fragment.Meeting
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meeting.marshaller())
      }

      companion object {
        /**
         * A fragment descriptor with no conditions, so the Meeting fragment is read whatever the
         * typename. invoke then requires a non-null result with !!.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val meeting = readFragment<com.dravono.apps.android.coreapi.fragment.Meeting>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Meeting(reader)
          }!!
          Fragments(
            meeting = meeting
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Variant for Core_MeetingRequestSent. It has the same shape as AsCore_MeetingRequestReceived,
   * but its meeting is typed as Meeting1.
   */
  data class AsCore_MeetingRequestSent(
    val __typename: String = "Core_MeetingRequestSent",
    val meeting: Meeting1,
    val fragments: Fragments
  ) : RequestCore_Request {
    /**
     * Writes __typename, the meeting object at index 1, then the fragment fields, matching the
     * read order in invoke.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_MeetingRequestSent.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AsCore_MeetingRequestSent.meeting.marshaller())
      this@AsCore_MeetingRequestSent.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("meeting", "meeting", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_MeetingRequestSent = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The meeting object is required. A null value throws at the !! before Fragments is read.
        val meeting = readObject<Meeting1>(RESPONSE_FIELDS[1]) { reader ->
          Meeting1(reader)
        }!!
        val fragments = Fragments(reader)
        AsCore_MeetingRequestSent(
          __typename = __typename,
          meeting = meeting,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_MeetingRequestSent> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the shared RequestInterface fields of the sent meeting request, read under the
     * four-type condition.
     */
    data class Fragments(
      val requestInterface: RequestInterface?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.requestInterface?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionRequestReceived",
                    "Core_ConnectionRequestSent", "Core_MeetingRequestReceived",
                    "Core_MeetingRequestSent"))
              ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val requestInterface = readFragment<RequestInterface>(RESPONSE_FIELDS[0]) { reader ->
            RequestInterface(reader)
          }
          Fragments(
            requestInterface = requestInterface
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same structure and behavior as Meeting, used here by AsCore_MeetingRequestSent. The two are
   * separate types, so a value of one cannot be passed where the other is expected.
   */
  data class Meeting1(
    val __typename: String = "Core_Meeting",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Meeting1.__typename)
      this@Meeting1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename and then the top-level Meeting fragment from the same nested reader.
       */
      operator fun invoke(reader: ResponseReader): Meeting1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Meeting1(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Meeting1> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val meeting: com.dravono.apps.android.coreapi.fragment.Meeting
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.meeting.marshaller())
      }

      companion object {
        /**
         * Unconditional, like Meeting.Fragments, so a null fragment result can only fail at the !!
         * in invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val meeting = readFragment<com.dravono.apps.android.coreapi.fragment.Meeting>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Meeting(reader)
          }!!
          Fragments(
            meeting = meeting
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
