package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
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

data class DiscardEventProfileMutation(
  val eventId: String
) : n<DiscardEventProfileMutation.Data, DiscardEventProfileMutation.Data, o.c> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): p = OPERATION_NAME

  override fun variables(): o.c = variables

  /**
   * Data serves as both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): m<Data> =
      object : m<Data> {
        override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
            Data.invoke(responseReader)
      }

  fun composeRequestBody(scalarTypeAdapters: u): i =
      h.a(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload with writeQueryDocument false and optimizeForMultipartUpload true.
   */
  fun composeRequestBody(): i =
      h.a(this, false, true, u.d_3)

  @Suppress("DEPRECATION")
  override fun composeRequestBody(
    writeQueryDocument: Boolean,
    optimizeForMultipartUpload: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, writeQueryDocument, optimizeForMultipartUpload, scalarTypeAdapters)

  /**
   * Uses the same default adapters as composeRequestBody().
   */
  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes and delegates, so both input forms share the same parse path.
   */
  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  @Transient
  private val variables: o.c = object : o.c {
    override fun valueMap(): MutableMap<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must equal the $eventId variable declared in QUERY_DOCUMENT.
      result["eventId"] = this@DiscardEventProfileMutation.eventId
      return result
    }

    override fun marshaller(): f =
        object : f {
          override fun marshal(writer: g) {
            // Written as CustomType.ID to match the ID! type of $eventId in the document.
            writer.f("eventId", CustomType.ID, this@DiscardEventProfileMutation.eventId)
          }
        }
  }

  /**
   * Result of the Core_discardEventProfile mutation field.
   */
  data class Core_discardEventProfile(
    val __typename: String = "Core_SelfUser",
    val fragments: Fragments
  ) {
    fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        object : net.pelvevik.androidcolocator.c4.n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.d(RESPONSE_FIELDS[0], this@Core_discardEventProfile.__typename)
        this@Core_discardEventProfile.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val basicPersonInfo: BasicPersonInfo?
    ) {
      fun marshaller(): net.pelvevik.androidcolocator.c4.n =
          object : net.pelvevik.androidcolocator.c4.n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          // basicPersonInfo is nullable, so writer.c receives null when the fragment was not read.
          writer.c(this@Fragments.basicPersonInfo?.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<s> = arrayOf(
            s.e("__typename", "__typename",
            listOf(s.c.b(
            arrayOf("Core_ConnectionAttendee",
            "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
            "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser",
            "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser",
            "Core_SpeakerContact")))))

        fun Mapper(): m<Fragments> {
          return object : m<Fragments> {
            override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments =
                Fragments.invoke(responseReader)
          }
        }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          val basicPersonInfo =
              reader.g<BasicPersonInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicPersonInfo.invoke(reader)
          }
          return Fragments(
              basicPersonInfo = basicPersonInfo
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.i("__typename", "__typename", null, false, null),
          s.i("__typename", "__typename", null, false, null))

      fun Mapper(): m<Core_discardEventProfile> {
        return object : m<Core_discardEventProfile> {
          override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Core_discardEventProfile =
              Core_discardEventProfile.invoke(responseReader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_discardEventProfile {
        // Throws NullPointerException when the response has no __typename, so a partial object is
        // never built. Only the first entry of RESPONSE_FIELDS is read here.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // Fragment fields are spread into the same selection, so Fragments reads from this same
        // reader rather than from a nested object.
        val fragments = Fragments(reader)
        return Core_discardEventProfile(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  data class Data(
    val core_discardEventProfile: Core_discardEventProfile
  ) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        object : net.pelvevik.androidcolocator.c4.n {
      override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
        writer.h(
        RESPONSE_FIELDS[0],
        this@Data.core_discardEventProfile.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.h("Core_discardEventProfile", "Core_discardEventProfile", mapOf(
          "_eventId" to mapOf("kind" to "Variable", "variableName" to "eventId")),
          false, null))

      fun Mapper(): m<Data> {
        return object : m<Data> {
          override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data =
              Data.invoke(responseReader)
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        // The closing !! makes a null Core_discardEventProfile result throw instead of producing a
        // Data with no payload.
        val core_discardEventProfile = reader.d<Core_discardEventProfile>(RESPONSE_FIELDS[0]) { reader ->
          Core_discardEventProfile.invoke(reader)
        }!!
        return Data(
            core_discardEventProfile = core_discardEventProfile
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e295a95b3d2875837b15155c45245c786cae8b0ca3053b1aa396239269495ac8"

    /**
     * Every fragment spread in the document needs its definition included. BasicPersonInfo spreads
     * UserInfo, so dropping either definition makes the document invalid GraphQL.
     */
    val QUERY_DOCUMENT: String = k.a(
        "mutation DiscardEventProfile(\$eventId:ID!) {\n"
        + "  Core_discardEventProfile(_eventId: \$eventId) {\n"
        +
        "    __typename\n"
        +
        "    ...BasicPersonInfo\n"
        +
        "  }\n"
        +
        "}\n"
        +
        "fragment BasicPersonInfo on Core_PublicPersonInterface {\n"
        +
        "  __typename\n"
        +
        "  firstName\n"
        +
        "  lastName\n"
        +
        "  jobTitle\n"
        +
        "  organization\n"
        +
        "  photoUrl(size: ORIGINAL)\n"
        +
        "  photoThumbnail: photoUrl(size: SMALL)\n"
        +
        "  userStatus\n"
        +
        "  userInfo {\n"
        +
        "    __typename\n"
        +
        "    ...UserInfo\n"
        +
        "  }\n"
        +
        "}\n"
        +
        "fragment UserInfo on Core_UserInfo {\n"
        +
        "  __typename\n"
        +
        "  hasReceivedRequest\n"
        +
        "  hasSentRequest\n"
        +
        "  isConnected\n"
        +
        "  isSelf\n"
        +
        "  isUser\n"
        +
        "  presenceStatus\n"
        +
        "}"
    )

    val OPERATION_NAME: p = object : p {
      // Must match the operation name in QUERY_DOCUMENT.
      override fun name(): String = "DiscardEventProfile"
    }
  }
}
