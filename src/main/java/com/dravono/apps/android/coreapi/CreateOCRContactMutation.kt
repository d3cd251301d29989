package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.OCRPersonInfoFragment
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

data class CreateOCRContactMutation(
  val imageUrl: String
) : n<CreateOCRContactMutation.Data, CreateOCRContactMutation.Data, o.c> {
  /**
   * Excluded from serialization; it reads only imageUrl from the enclosing instance.
   */
  @Transient
  private val variables: o.c = object : o.c {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the `$imageUrl` variable declared in QUERY_DOCUMENT.
      result["imageUrl"] = imageUrl
      return result
    }

    override fun marshaller(): f {
      return object : f {
        override fun marshal(writer: g) {
          writer.g("imageUrl", imageUrl)
        }
      }
    }
  }

  /**
   * Uses useDefaults = false, withTypenames = true and the adapters in u.d_3.
   */
  fun composeRequestBody(): i = false.let { useDefaults ->
    true.let { withTypenames ->
      h.a(this, useDefaults, withTypenames, u.d_3)
    }
  }

  /**
   * Same flags as the no-argument overload, but with caller-supplied scalar adapters.
   */
  fun composeRequestBody(scalarTypeAdapters: u): i = false.let { useDefaults ->
    true.let { withTypenames ->
      h.a(this, useDefaults, withTypenames, scalarTypeAdapters)
    }
  }

  override fun composeRequestBody(
    useDefaults: Boolean,
    withTypenames: Boolean,
    scalarTypeAdapters: u
  ): i = h.a(this, useDefaults, withTypenames, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the response and the wrapped type, so it is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): o.c = variables

  override fun responseFieldMapper(): m<Data> = m { Data(it) }

  override fun name(): p = OPERATION_NAME

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<Data> = parse(source, u.d_3)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h, scalarTypeAdapters: u): r<Data> =
      q.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d_3)

  /**
   * Feeds byteString through a new em.f, then parses it with the given adapters.
   */
  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  data class Data(
    val contact: Contact?
  ) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
      // A null contact is written as null for the "contact" field.
      it.h(RESPONSE_FIELDS[0], contact?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s.g.h("contact", "Core_createOCRContact", mapOf<String, Any>(
        "imageUrl" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "imageUrl"
        )), true, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Data = reader.run {
        Data(
          contact = d(RESPONSE_FIELDS[0]) { Contact(it) }
        )
      }

      fun Mapper(): m<Data> = m { Data(it) }
    }
  }

  data class Contact(
    val __typename: String = "Core_OCRContact",
    val fragments: Fragments
  ) {
    fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
      it.d(RESPONSE_FIELDS[0], __typename)
      // __typename is written first, then the fragment's fields go into the same writer.
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * Only the first entry is read; the fragment fields come from the same reader through
       * Fragments.
       */
      private val RESPONSE_FIELDS = arrayOf(
        s.g.i("__typename", "__typename", null, false, null),
        s.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Contact = reader.run {
        Contact(
          __typename = k(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(this)
        )
      }

      fun Mapper(): m<Contact> = m { Contact(it) }
    }

    data class Fragments(
      val oCRPersonInfoFragment: OCRPersonInfoFragment?
    ) {
      fun marshaller(): net.pelvevik.androidcolocator.c4.n =
          net.pelvevik.androidcolocator.c4.n {
        it.c(oCRPersonInfoFragment?.marshaller())
      }

      companion object {
        // The fragment is only read for these concrete person types.
        private val RESPONSE_FIELDS = arrayOf(
          s.g.e(
            "__typename", "__typename", listOf(
              s.c.a.b(arrayOf("Core_ConnectionAttendee",
              "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
              "Core_Contact", "Core_OCRContact", "Core_SelfAttendee", "Core_SelfSpeakerUser",
              "Core_SelfUser", "Core_SpeakerContact"))
            )
          )
        )

        operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Fragments = reader.run {
          Fragments(
            oCRPersonInfoFragment = g(RESPONSE_FIELDS[0]) { OCRPersonInfoFragment(it) }
          )
        }

        fun Mapper(): m<Fragments> = m { Fragments(it) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2183ec301b8453d7bab75e4104fd88d76996accaff97283adf6315d18482aaf9"

    /**
     * `${'$'}` puts a literal dollar sign into the text, so `$imageUrl` reaches the document as a
     * GraphQL variable instead of a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = k.a("""
        |mutation CreateOCRContact(${'$'}imageUrl: String!) {
        |  contact: Core_createOCRContact(imageUrl:${'$'}imageUrl) {
        |    __typename
        |    ...OCRPersonInfoFragment
        |  }
        |}
        |fragment OCRPersonInfoFragment on Core_PersonInterface {
        |  __typename
        |  firstName
        |  lastName
        |  jobTitle
        |  organization
        |  email
        |  websiteUrl
        |  phoneNumbers {
        |    __typename
        |    type
        |    number
        |    formattedNumber
        |    countryCode
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: p = object : p {
      override fun name(): String = "CreateOCRContact"
    }
  }
}
