package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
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

data class DeleteConnectionMutation(val userId: String) :
  n<DeleteConnectionMutation.Data, DeleteConnectionMutation.Data, o.c>
  {

  /**
   * Left out of Java serialization. Data class equality and hashCode use only userId, since this
   * property is outside the constructor.
   */
  @Transient
  private val variables: o.c = object : o.c() {
    // The key must match the $userId variable declared in QUERY_DOCUMENT. userId is read at call
    // time, so each call builds a fresh map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userId"] = userId
      return result
    }

    override fun marshaller(): f {
      return object : f {
        override fun marshal(writer: g) {
          // Written as CustomType.ID to match the ID! type that QUERY_DOCUMENT declares for
          // $userId.
          writer.f("userId", CustomType.ID, userId)
        }
      }
    }
  }

  /**
   * Going by the parameter names of the override below, false is autoPersistQueries and true is
   * withQueryDocument, the same as the no-argument form.
   */
  fun composeRequestBody(scalarTypeAdapters: u) =
      h.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, autoPersistQueries, withQueryDocument ,scalarTypeAdapters)

  fun parse(byteString: i,
      scalarTypeAdapters: u): r<Data> {
    return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
  }

  fun composeRequestBody() = h.a(this, false, true, u.d_3)

  fun parse(source: net.pelvevik.androidcolocator.em.h,
      scalarTypeAdapters: u): r<Data> {
    return q.b(source, this, scalarTypeAdapters)
  }

  override fun queryDocument() = QUERY_DOCUMENT

  override fun operationId() = OPERATION_ID

  override fun variables() = variables

  /**
   * Returns the same instance, so the result is never null despite the nullable return type.
   */
  override fun wrapData(data: Data): Data? = data

  override fun responseFieldMapper(): m<Data> {
    return m {
      responseReader: net.pelvevik.androidcolocator.c4.o ->
      Data.invoke(responseReader)
    }
  }

  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> =
      parse(source, u.d_3)

  override fun name(): p = OPERATION_NAME

  data class Data(val core_deleteConnection: Core_deleteConnection?) : o.b {

    override fun marshaller(): net.pelvevik.androidcolocator.c4.n {
      return net.pelvevik.androidcolocator.c4.n {
        writer ->
        writer.h(RESPONSE_FIELDS[0], core_deleteConnection?.marshaller())
      }
    }

    companion object {
      /**
       * The _id argument is bound to the userId variable rather than a literal, mirroring _id:
       * $userId in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
          s.g.h("Core_deleteConnection", "Core_deleteConnection",
              mapOf<String, Any>(
              "_id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "userId"
              )),
              true, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        val core_deleteConnection = reader.d<Core_deleteConnection>(RESPONSE_FIELDS[0]) {
            reader ->
          Core_deleteConnection(reader)
        }
        return Data(core_deleteConnection)
      }

      fun Mapper(): m<Data> {
        return m {
          responseReader: net.pelvevik.androidcolocator.c4.o ->
          Data.invoke(responseReader)
        }
      }
    }
  }

  /**
   * The default applies only to direct construction. invoke always passes the value it read.
   */
  data class Core_deleteConnection(val __typename: String = "Core_ConnectionUnion") {

    fun marshaller(): net.pelvevik.androidcolocator.c4.n {
      return net.pelvevik.androidcolocator.c4.n {
        writer ->
        writer.d(RESPONSE_FIELDS[0], __typename)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_deleteConnection {
        // A null __typename from the reader throws NullPointerException here.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        return Core_deleteConnection(__typename)
      }

      fun Mapper(): m<Core_deleteConnection> {
        return m {
          responseReader: net.pelvevik.androidcolocator.c4.o ->
          Core_deleteConnection.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "10956461dd823b985d0c2d534cfa911a7c98ace5d6723f7a454e96b9774ad9b3"

    val QUERY_DOCUMENT: String = k.a("mutation DeleteConnectionMutation(\$userId: ID!) {\n  Core_deleteConnection(_id: \$userId) {\n    __typename\n  }\n}") // ktlint-disable max-line-length

    val OPERATION_NAME: p = object : p {
      override fun name(): String {
        return "DeleteConnectionMutation"
      }
    }
  }
}
