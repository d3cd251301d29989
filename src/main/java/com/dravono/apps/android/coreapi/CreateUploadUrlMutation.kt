package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_CreateUploadUrlInput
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

data class CreateUploadUrlMutation(
        val input: Core_CreateUploadUrlInput
) : n<CreateUploadUrlMutation.Data, CreateUploadUrlMutation.Data, o.c> {
  /**
   * Java serialization skips this field. It only reads `input`, so all variable values come from
   * that one property.
   */
  @Transient
  private val variables: o.c = object : o.c {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
          // The key must stay "input" to match `$input` in QUERY_DOCUMENT.
          result["input"] = input
      return result
    }

    override fun marshaller(): f = f {
      it.e("input", input.marshaller())
    }
  }

  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  /**
   * The operation's data type and its wrapped result type are both Data, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data): Data = data

  override fun name() = OPERATION_NAME

  override fun variables() = variables

  override fun responseFieldMapper(): m<Data> = m.a { reader ->
    Data.invoke(reader)
  }

  /**
   * By default autoPersist is false and the full query text is included in the request.
   */
  fun composeRequestBody(): i = composeRequestBody(false, true, u.d)

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: u): i = h.a(this, autoPersist, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Same defaults as the no-argument overload, with caller-supplied scalar adapters.
   */
  fun composeRequestBody(scalarTypeAdapters: u): i = composeRequestBody(false, true,
      scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: i): r<Data> = parse(byteString, u.d)

  @Throws(IOException::class)
  fun parse(byteString: i, scalarTypeAdapters: u): r<Data> =
      parse(net.pelvevik.androidcolocator.em.f().e1(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h): r<CreateUploadUrlMutation.Data> =
      parse(source, u.d)

  @Throws(IOException::class)
  fun parse(source: net.pelvevik.androidcolocator.em.h,
      scalarTypeAdapters: u): r<CreateUploadUrlMutation.Data> =
      q.b(source, this,
          scalarTypeAdapters)

  data class Data(
      val core_createUploadUrl: Core_createUploadUrl
  ) : o.b {
    override fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
      it.h(RESPONSE_FIELDS[0], core_createUploadUrl.marshaller())
    }

    companion object {
      /**
       * The argument map binds this field's "input" to the operation variable named "input". That
       * name must match the key in valueMap() and `$input` in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.h("Core_createUploadUrl", "Core_createUploadUrl", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): CreateUploadUrlMutation.Data {
        // The root result is required; a null value throws NullPointerException.
        val core_createUploadUrl = reader.d<Core_createUploadUrl>(RESPONSE_FIELDS[0]) { reader ->
          Core_createUploadUrl.invoke(reader)
        }!!
        return CreateUploadUrlMutation.Data(
            core_createUploadUrl = core_createUploadUrl
        )
      }

      fun Mapper(): m<CreateUploadUrlMutation.Data> = m.a { reader ->
        CreateUploadUrlMutation.Data.invoke(reader)
      }
    }
  }

  data class Core_createUploadUrl(
      val __typename: String = "Core_CreateUploadUrlResult",
      val url: String,
      val fileUrl: String,
      val fields: List<Field>
  ) {
    fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
      it.d(RESPONSE_FIELDS[0], __typename)
      it.d(RESPONSE_FIELDS[1], url)
      it.d(RESPONSE_FIELDS[2], fileUrl)
      // List items are written in their stored order.
      it.i(RESPONSE_FIELDS[3], fields) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.c(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * Marshaller and invoke read these entries by index, so reordering the array pairs values
       * with the wrong field names.
       */
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("url", "url", null, false, null),
          s.g.i("fileUrl", "fileUrl", null, false, null),
          s.g.g("fields", "fields", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Core_createUploadUrl {
        // Each required string uses `!!`, so a null in the response throws rather than building a
        // partial result.
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        val url = reader.k(RESPONSE_FIELDS[1])!!
        val fileUrl = reader.k(RESPONSE_FIELDS[2])!!
        val fields = reader.c<Field>(RESPONSE_FIELDS[3]) { reader ->
          reader.d { reader ->
            Field.invoke(reader)
          }
        }!!
        return Core_createUploadUrl(
            __typename = __typename,
            url = url,
            fileUrl = fileUrl,
            fields = fields.map {
              // A null list item throws NullPointerException here instead of being dropped, so
              // `fields` never holds nulls.
              it!!
            }
        )
      }

      fun Mapper(): m<CreateUploadUrlMutation.Core_createUploadUrl> = m.a { reader ->
        CreateUploadUrlMutation.Core_createUploadUrl.invoke(reader)
      }
    }
  }

  data class Field(
      val __typename: String = "Core_UploadUrlFormField",
      val name: String,
      val value: String
  ) {
    fun marshaller(): net.pelvevik.androidcolocator.c4.n =
        net.pelvevik.androidcolocator.c4.n {
      it.d(RESPONSE_FIELDS[0], __typename)
      it.d(RESPONSE_FIELDS[1], name)
      it.d(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<s> = arrayOf(
          s.g.i("__typename", "__typename", null, false, null),
          s.g.i("name", "name", null, false, null),
          s.g.i("value", "value", null, false, null)
      )

      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Field {
        val __typename = reader.k(RESPONSE_FIELDS[0])!!
        val name = reader.k(RESPONSE_FIELDS[1])!!
        val value = reader.k(RESPONSE_FIELDS[2])!!
        return Field(
            __typename = __typename,
            name = name,
            value = value
        )
      }

      fun Mapper(): m<Field> = m.a { reader ->
        Field.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "7946bc81aceada0d5259acd6aad42989b74c0c93766ab9eed45ad83acd441173"

    /**
     * `${'$'}` emits a literal dollar sign, because a bare `$input` would be a Kotlin string
     * template. trimMargin() strips the leading `|` margins before the text reaches k.a.
     */
    val QUERY_DOCUMENT: String = k.a(
        """
        |mutation CreateUploadUrlMutation(${'$'}input: Core_CreateUploadUrlInput!) {
        |  Core_createUploadUrl(input: ${'$'}input) {
        |    __typename
        |    url
        |    fileUrl
        |    fields {
        |      __typename
        |      name
        |      value
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: p = object : p {
      override fun name() = "CreateUploadUrlMutation"
    }
  }
}
