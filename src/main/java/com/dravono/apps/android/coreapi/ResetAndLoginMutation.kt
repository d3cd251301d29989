package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.Auth_Session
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

data class ResetAndLoginMutation(
    public val key: String,
    public val secret: String
) : n<ResetAndLoginMutation.Data, ResetAndLoginMutation.Data, o.c> {

  // GraphQL variables sent with the mutation
  @Transient
  private val variables: o.c = object : o.c {
    // Variable names must match $key and $secret in QUERY_DOCUMENT. Both are declared String!, so
    // neither may be null.
    override fun marshaller(): f = f { writer ->
      writer.g("key", key)
      writer.g("secret", secret)
    }

    // valueMap must list the same variables as the marshaller above.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["key"] = key
      result["secret"] = secret
      return result
    }
  }

  /**
   * Uses false and true for the two flags and u.d_3 as the adapters.
   */
  fun composeRequestBody(): i = h.a(this, false, true, u.d_3)

  fun composeRequestBody(scalarTypeAdapters: u): i
      = h.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    optimizeVariables: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, optimizeVariables, autoPersistQueries, scalarTypeAdapters)

  override fun name(): p = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): m<Data> = m { responseReader ->
    Data(responseReader)
  }

  override fun variables(): o.c = variables

  /**
   * Returns the data unchanged, and it may be null.
   */
  override fun wrapData(`data`: Data?) = data

  /**
   * The __typename default applies only when an instance is built directly. invoke always passes
   * the value read from the response.
   */
  data class Auth_resetAndLoginUsingSecret(
    val __typename: String = "Auth_Connexion",
    val accessToken: String,
    val refreshToken: String?,
    val session: Session
  ) {
    /**
     * Each value is written with the RESPONSE_FIELDS entry at the same index it is read with.
     */
    fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n {
      writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], accessToken)
      writer.d(RESPONSE_FIELDS[2], refreshToken)
      writer.h(RESPONSE_FIELDS[3], session.marshaller())
    }

    companion object {
      /**
       * Only refreshToken is declared nullable. The other three fields are non-null here, which
       * matches the !! assertions in invoke.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("accessToken", "accessToken", null, false, null),
        s.g.i("refreshToken", "refreshToken", null, true, null),
        s.g.h("session", "session", null, false, null)
        )

      fun Mapper(): m<Auth_resetAndLoginUsingSecret> = m { responseReader ->
        Auth_resetAndLoginUsingSecret(responseReader)
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Auth_resetAndLoginUsingSecret {
        // A missing or null non-nullable field throws NullPointerException here rather than
        // building a partial result.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        val accessToken = reader.k(RESPONSE_FIELDS[1])!!
        // refreshToken may be null, so it is not asserted.
        val refreshToken = reader.k(RESPONSE_FIELDS[2])
        val session = reader.d<Session>(RESPONSE_FIELDS[3]) { reader ->
          Session(reader)
        }!!
        return Auth_resetAndLoginUsingSecret(__typename, accessToken, refreshToken, session)
      }
    }
  }

  data class Session(
    val __typename: String = "Auth_Session",
    val fragments: Fragments
  ) {
    fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n {
      writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written straight into this writer, not as a nested object, which
      // mirrors how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val auth_Session: Auth_Session
    ) {
      fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n {
        writer ->
        writer.c(auth_Session.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.e("__typename", "__typename", null)
          )

        fun Mapper(): m<Fragments> = m { responseReader ->
          Fragments(responseReader)
        }

        // Reads the Auth_Session fragment from the session object
        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          val auth_Session = reader.g<Auth_Session>(RESPONSE_FIELDS[0]) { reader ->
            Auth_Session(reader)
          }!!
          return Fragments(auth_Session)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
        )

      fun Mapper(): m<Session> = m { responseReader ->
        Session(responseReader)
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Session {
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as Session, because the fragment's fields sit flat
        // inside the session object rather than in a nested object.
        val fragments = Fragments(reader)
        return Session(__typename, fragments)
      }
    }
  }

  data class Data(
    val auth_resetAndLoginUsingSecret: Auth_resetAndLoginUsingSecret
  ) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n = net.pelvevik.androidcolocator.c4.n {
      writer ->
      writer.h(RESPONSE_FIELDS[0], auth_resetAndLoginUsingSecret.marshaller())
    }

    companion object {
      /**
       * The argument map binds key and secret to variables by name. Renaming a variable means
       * changing it here, in both variables methods and in QUERY_DOCUMENT together.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
        s.g.h("Auth_resetAndLoginUsingSecret",
                "Auth_resetAndLoginUsingSecret",
                mapOf<String, Any>("key" to    mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "key"),
                "secret" to    mapOf<String, Any>("kind" to "Variable",
                    "variableName" to "secret")),
                false,
                null)
        )

      fun Mapper(): m<Data> = m { responseReader ->
        Data(responseReader)
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        // Throws if the response lacks the mutation result.
        val auth_resetAndLoginUsingSecret = reader.d<Auth_resetAndLoginUsingSecret>(RESPONSE_FIELDS[0]) {
          reader ->
          Auth_resetAndLoginUsingSecret(reader)
        }!!
        return Data(auth_resetAndLoginUsingSecret)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5291bdf265842796ebcb456a45048b83b594097abddfd16723e1b438e1c134a1"

    val QUERY_DOCUMENT: String = k.a(
      """
            mutation ResetAndLoginMutation(${'$'}key: String!, ${'$'}secret: String!) {
              Auth_resetAndLoginUsingSecret(key: ${'$'}key, secret: ${'$'}secret) {
                __typename
                accessToken
                refreshToken
                session {
                  __typename
                  ...Auth_Session
                }
              }
            }
            fragment Auth_Session on Auth_Session {
              __typename
              id
              user {
                __typename
                id
                hasPassword
                emails {
                  __typename
                  address
                  isPrimary
                }
              }
            }
            """.trimIndent()
    )

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "ResetAndLoginMutation"
    }
  }
}
