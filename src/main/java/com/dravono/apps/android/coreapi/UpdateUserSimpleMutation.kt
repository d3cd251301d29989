package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.type.Core_PersonInput
import com.dravono.apps.android.coreapi.type.Core_UserInput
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
import net.pelvevik.androidcolocator.ck.t
import net.pelvevik.androidcolocator.dk.b0
import net.pelvevik.androidcolocator.em.i

data class UpdateUserSimpleMutation(
        val personData: l<Core_PersonInput> = l.c.a(),
        val userData: l<Core_UserInput> = l.c.a(),
        val overrideData: l<Boolean> = l.c.a()
) : n<UpdateUserSimpleMutation.Data, UpdateUserSimpleMutation.Data, o.c> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: UpdateUserSimpleMutation.Data): UpdateUserSimpleMutation.Data? = data

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = Data.Mapper()

  /**
   * By default this call sends the full document and does not auto-persist (false, true).
   */
  fun composeRequestBody(): i {
    return h.a(this, false, true, u.d)
  }

  fun composeRequestBody(scalarTypeAdapters: u): i {
    return h.a(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: u): i {
    return h.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * This overload uses u.d as the scalar adapters.
   */
  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> {
    return parse(byteString, u.d)
  }

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> {
    // The bytes are copied into a buffer so that all parse overloads end in the source-based one.
    return parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> {
    return parse(source, u.d)
  }

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h,
      scalarTypeAdapters: u): r<Data> {
    return q.b(source, this, scalarTypeAdapters)
  }

  override fun name(): p = OPERATION_NAME

  /**
   * This keeps the anonymous variables object out of Java serialization of the class. Equality
   * still compares only the three constructor fields.
   */
  @Transient
  private val variables: o.c = object : o.c() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A variable goes into the map only when its b flag is set. An omitted variable is left to
      // the document default, so a missing overrideData means true, not false.
      if (personData.b) result["personData"] = personData.a
      if (userData.b) result["userData"] = userData.a
      if (overrideData.b) result["overrideData"] = overrideData.a
      return result
    }

    override fun marshaller(): f {
      return object : f {
        @Throws(IOException::class)
        override fun marshal(writer: g) {
          // Keep these checks the same as in valueMap so that the written body and the map list
          // the same variables.
          if (personData.b) {
            writer.e("personData", personData.a?.marshaller())
          }
          if (userData.b) {
            writer.e("userData", userData.a?.marshaller())
          }
          if (overrideData.b) {
            writer.h("overrideData", overrideData.a)
          }
        }
      }
    }
  }

  data class Data(
    val info: UpdateUserSimpleMutation.Info?
  ) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n {
      return object : net.pelvevik.androidcolocator.c4.n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.h(RESPONSE_FIELDS[0], info?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Each argument refers to a variable by name. The names must match the ones declared in
       * QUERY_DOCUMENT and the keys written in valueMap.
       */
      private val RESPONSE_FIELDS = arrayOf(
        s.g.h("info", "Core_updateUser",
                b0.h(
                        t.a("userData",
                                b0.h(t.a("kind", "Variable"),
                                        t.a("variableName", "userData"))),
                        t.a("personData",
                                b0.h(t.a("kind", "Variable"),
                                        t.a("variableName", "personData"))),
                        t.a("overrideData",
                                b0.h(t.a("kind", "Variable"),
                                        t.a("variableName", "overrideData")))),
                true, null)
      )

      fun Mapper(): m<Data> {
        return object : m<Data> {
          override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Data {
            return Data.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data {
        val info = reader.d<Info>(RESPONSE_FIELDS[0], { reader -> Info.invoke(reader) })
        return Data(info)
      }
    }
  }

  data class Info(
    val __typename: String = "Core_SelfUser",
    val fragments: Info.Fragments
  ) {
    /**
     * __typename is written before the fragment fields, the same order in which Info.invoke reads
     * them.
     */
    fun marshaller(): net.pelvevik.androidcolocator.c4.n {
      return object : net.pelvevik.androidcolocator.c4.n {
        override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
          writer.d(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val basicUserInfo: BasicUserInfo?
    ) {
      fun marshaller(): net.pelvevik.androidcolocator.c4.n {
        return object : net.pelvevik.androidcolocator.c4.n {
          override fun marshal(writer: net.pelvevik.androidcolocator.c4.p) {
            writer.c(basicUserInfo?.marshaller())
          }
        }
      }

      companion object {
        /**
         * These are the concrete types the BasicUserInfo fragment is read for. A new type that
         * implements Core_PublicUserInterface must be added here as well, or its fragment is not
         * mapped.
         */
        private val RESPONSE_FIELDS = arrayOf(
          s.g.e("__typename", "__typename",
                  net.pelvevik.androidcolocator.dk.k.b(s.c.a.b(arrayOf(
                          "Core_ConnectionAttendee",
                          "Core_ConnectionSpeakerUser",
                          "Core_ConnectionUser",
                          "Core_PublicAttendee",
                          "Core_PublicSpeakerUser",
                          "Core_PublicUser",
                          "Core_SelfAttendee",
                          "Core_SelfSpeakerUser",
                          "Core_SelfUser"
                  )))
          )
        )

        fun Mapper(): m<Fragments> {
          return object : m<Fragments> {
            override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Fragments {
              return Fragments.invoke(responseReader)
            }
          }
        }

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments {
          val basicUserInfo = reader.g<BasicUserInfo>(RESPONSE_FIELDS[0],
                  { reader -> BasicUserInfo.invoke(reader) })
          return Fragments(basicUserInfo)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
            s.g.i("__typename", "__typename", null, false, null),
            s.g.i("__typename", "__typename", null, false, null)
        )

      fun Mapper(): m<Info> {
        return object : m<Info> {
          override fun map(responseReader: net.pelvevik.androidcolocator.c4.o): Info {
            return Info.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Info {
        // __typename is required here. A response without it throws rather than building an Info.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader as __typename, because the spread fields sit
        // on the info object itself and not under a nested key.
        val fragments = Fragments.invoke(reader)
        return Info(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * This ID is paired with QUERY_DOCUMENT, so any change to the document text must come with a
     * new ID.
     */
    const val OPERATION_ID: String =
        "8f781a117f8aea366ec1215e3cee38cc19163533bc9c23c9940c296bb519521e"

    /**
     * The three variables are nullable. An update can send only the parts it changes, for example
     * userData alone.
     */
    val QUERY_DOCUMENT: String = k.a("" +
            "mutation UpdateUserSimpleMutation(" +
            "${'$'}personData: Core_PersonInput, " +
            "${'$'}userData: Core_UserInput, " +
            "${'$'}overrideData: Boolean = true) {\n" +
            "  info: Core_updateUser(userData: ${'$'}userData, personData: ${'$'}personData, overrideData: ${'$'}overrideData) {\n" +
            "    __typename\n" +
            "    ...BasicUserInfo\n" +
            "  }\n" +
            "}\n" +
            "fragment BasicUserInfo on Core_PublicUserInterface {\n" +
            "  __typename\n" +
            "  id: _id\n" +
            "  ...BasicPersonInfo\n" +
            "}\n" +
            "fragment BasicPersonInfo on Core_PublicPersonInterface {\n" +
            "  __typename\n" +
            "  firstName\n" +
            "  lastName\n" +
            "  jobTitle\n" +
            "  organization\n" +
            "  photoUrl(size: ORIGINAL)\n" +
            "  photoThumbnail: photoUrl(size: SMALL)\n" +
            "  userStatus\n" +
            "  userInfo {\n" +
            "    __typename\n" +
            "    ...UserInfo\n" +
            "  }\n" +
            "}\n" +
            "fragment UserInfo on Core_UserInfo {\n" +
            "  __typename\n" +
            "  hasReceivedRequest\n" +
            "  hasSentRequest\n" +
            "  isConnected\n" +
            "  isSelf\n" +
            "  isUser\n" +
            "  presenceStatus\n" +
            "}")

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "UpdateUserSimpleMutation"
    }
  }
}
