package com.dravono.apps.android.coreapi.notifications

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import net.pelvevik.androidcolocator.a4.n
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.r
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.a4.u
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

data class ToggleBookmarkProgramMutation(val programId: String) :
        n<ToggleBookmarkProgramMutation.Data, ToggleBookmarkProgramMutation.Data, o.c> {
  /**
   * The variables object only reflects programId, so it is kept out of Java serialization.
   */
  @Transient
  private val variables = object : o.c {
    // The key "programId" must match the variable name declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["programId"] = this@ToggleBookmarkProgramMutation.programId
    }

    override fun marshaller(): f =
        f { writer ->
          writer.f("programId", CustomType.ID, programId)
        }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = m { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> =
      parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  /**
   * Copies the byte string into a buffer so it can take the same parse path as a stream source.
   */
  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
    val buffer = net.pelvevik.androidcolocator.em.f().e1(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * The defaults send the full query document and leave autoPersistQueries off.
   */
  fun composeRequestBody(): i = composeRequestBody(false, true, u.d_3)

  fun composeRequestBody(scalarTypeAdapters: u): i =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Core_bookmarkPlanning(
    val __typename: String = "Core_Planning",
    val id: String,
    val isBookmarked: Boolean,
    val totalAttendees: Int
  ) {
    fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.e(RESPONSE_FIELDS[2], isBookmarked)
      writer.g(RESPONSE_FIELDS[3], totalAttendees)
    }

    companion object {
      /**
       * Reads and writes pick these fields by index, so the order must match the marshaller and
       * invoke. Entry 1 reads the response key "id", which the query aliases from "_id".
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.b("id", "_id", null, false, CustomType.ID, null),
        s.g.a("isBookmarked", "isBookmarked", null, false, null),
        s.g.f("totalAttendees", "totalAttendees", null, false, null)
      )

      /**
       * Each !! throws NullPointerException if the response omits a field or returns null for it,
       * so a partial response fails here.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_bookmarkPlanning = Core_bookmarkPlanning(
        __typename = reader.k(RESPONSE_FIELDS[0])!!,
        id = reader.i(RESPONSE_FIELDS[1] as s.d)!! as String,
        isBookmarked = reader.e(RESPONSE_FIELDS[2])!!,
        totalAttendees = reader.b(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): m<Core_bookmarkPlanning> = m { responseReader ->
        Core_bookmarkPlanning(responseReader)
      }
    }
  }

  data class Data(val core_bookmarkPlanning: Core_bookmarkPlanning) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n { writer ->
      writer.h(RESPONSE_FIELDS[0], core_bookmarkPlanning.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.h("Core_bookmarkPlanning", "Core_bookmarkPlanning", mapOf("id" to mapOf("kind" to "Variable",
                "variableName" to "programId")), false, null)
      )

      /**
       * A null Core_bookmarkPlanning result throws here instead of producing a Data with no
       * payload.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = Data(
        core_bookmarkPlanning = reader.d(RESPONSE_FIELDS[0]) { reader ->
          Core_bookmarkPlanning(reader)
        }!! as Core_bookmarkPlanning
      )

      fun Mapper(): m<Data> = m { responseReader ->
        Data(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "98053dd3bc109dbf6ac7ccfde5f8630979a93b4baa401faadbcb27b8afbcf1c7"

    val QUERY_DOCUMENT: String = k.a(
      """
        |mutation ToggleBookmarkProgramMutation(${'$'}programId: ID!) {
        |  Core_bookmarkPlanning(id: ${'$'}programId) {
        |    __typename
        |    id: _id
        |    isBookmarked
        |    totalAttendees
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "ToggleBookmarkProgramMutation"
    }
  }
}
