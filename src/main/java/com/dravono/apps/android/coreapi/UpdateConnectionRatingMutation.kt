package com.dravono.apps.android.coreapi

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
import net.pelvevik.androidcolocator.c4.h
import net.pelvevik.androidcolocator.c4.k
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.q
import net.pelvevik.androidcolocator.em.i

data class UpdateConnectionRatingMutation(
  val userId: String,
  val rating: l<Double> = l.c.a()
) : n<UpdateConnectionRatingMutation.Data, UpdateConnectionRatingMutation.Data, o.c> {
  /**
   * The variables are derived from userId and rating, so they stay out of Java serialization and
   * out of the data class equals and hashCode.
   */
  @Transient
  private val variables: o.c = object : o.c() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
      map["userId"] = this@UpdateConnectionRatingMutation.userId
      // valueMap and the marshaller below both test rating.b, so they must stay in step or the
      // variables map and the serialized request will disagree about whether rating is present.
      if (this@UpdateConnectionRatingMutation.rating.b) {
        map["rating"] = this@UpdateConnectionRatingMutation.rating.a
      }
    }

    override fun marshaller(): f = f {
      it.f("userId", CustomType.ID, this@UpdateConnectionRatingMutation.userId)
      if (this@UpdateConnectionRatingMutation.rating.b) {
        it.d("rating", this@UpdateConnectionRatingMutation.rating.a)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = m {
    Data(it)
  }

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Defaults to not persisting the query and including the full query document.
   */
  fun composeRequestBody(): i = h.a(this, false, true, u.d)

  fun composeRequestBody(scalarTypeAdapters: u): i = h.a(this, false, true, scalarTypeAdapters)

  data class Data(
    val core_updateConnection: Core_updateConnection?
  ) : o.b {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s.g.h(
          "Core_updateConnection",
          "Core_updateConnection",
          mutableMapOf<String, Any>(
            "_id" to mutableMapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "userId"
            ),
            "rating" to mutableMapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "rating"
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        // The field may be absent in the response, so core_updateConnection stays nullable.
        val core_updateConnection = reader.d<Core_updateConnection>(RESPONSE_FIELDS[0]) { objectReader ->
          Core_updateConnection(objectReader)
        }
        return Data(core_updateConnection)
      }

      fun Mapper(): m<Data> = m {
        Data(it)
      }
    }

    override fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
          // A null core_updateConnection is written as null rather than skipped, matching the
          // nullable read in invoke.
          it.h(RESPONSE_FIELDS[0], this@Data.core_updateConnection?.marshaller())
        }
  }

  data class Core_updateConnection(
    val __typename: String = "Core_ConnectionUnion"
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_updateConnection =
          Core_updateConnection(
            reader.k(RESPONSE_FIELDS[0])!!
          )

      fun Mapper(): m<Core_updateConnection> = m {
        Core_updateConnection(it)
      }
    }

    fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
          it.d(RESPONSE_FIELDS[0], this@Core_updateConnection.__typename)
        }
  }

  companion object {
    const val OPERATION_ID: String =
        "625e9e0c5d58ebc127e82f932aa978fc5ab6a69f626fe2af7bc0c2d5c545a480"

    val QUERY_DOCUMENT: String = k.a(
          """
          |mutation UpdateConnectionRatingMutation(${'$'}userId: ID!, ${'$'}rating: Float) {
          |  Core_updateConnection(_id: ${'$'}userId, rating: ${'$'}rating) {
          |    __typename
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "UpdateConnectionRatingMutation"
    }
  }
}
