/*
 * Maps one GraphQL MessageLink object between an Apollo response reader or writer and an immutable
 * Kotlin value. The companion's invoke reads the fields in RESPONSE_FIELDS order and builds the
 * value, and marshaller writes them back with the same descriptors. Position does the same for the
 * nested position object, using its own descriptor array. Mapper wraps invoke for APIs that take a
 * ResponseFieldMapper, and FRAGMENT_DEFINITION holds the matching query text.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename defaults to "MessageLink" only for values built by hand; invoke passes the value read
 * from the response. Only url and position are non-null, and the rest may be absent.
 */
data class MessageLinkFragment(
  val __typename: String = "MessageLink",
  val author: String?,
  val date: String?,
  val description: String?,
  val imageUrl: String?,
  val lang: String?,
  val logoUrl: String?,
  val position: Position,
  val publisher: String?,
  val title: String?,
  val url: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MessageLinkFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@MessageLinkFragment.author)
    writer.writeString(RESPONSE_FIELDS[2], this@MessageLinkFragment.date)
    writer.writeString(RESPONSE_FIELDS[3], this@MessageLinkFragment.description)
    writer.writeString(RESPONSE_FIELDS[4], this@MessageLinkFragment.imageUrl)
    writer.writeString(RESPONSE_FIELDS[5], this@MessageLinkFragment.lang)
    writer.writeString(RESPONSE_FIELDS[6], this@MessageLinkFragment.logoUrl)
    writer.writeObject(RESPONSE_FIELDS[7], this@MessageLinkFragment.position.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], this@MessageLinkFragment.publisher)
    writer.writeString(RESPONSE_FIELDS[9], this@MessageLinkFragment.title)
    writer.writeString(RESPONSE_FIELDS[10], this@MessageLinkFragment.url)
  }

  data class Position(
    val __typename: String = "MessageMetaPosition",
    val end: Int,
    val start: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Position.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Position.end)
      writer.writeInt(RESPONSE_FIELDS[2], this@Position.start)
    }

    companion object {
      /**
       * Because this array is private to Position's companion, RESPONSE_FIELDS inside Position
       * resolves to these three entries, not the outer eleven. Indexes 0 to 2 must stay in step
       * with Position's marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("end", "end", null, false, null),
          ResponseField.forInt("start", "start", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Position = reader.run {
        // !! turns a missing or null value into a NullPointerException, which matches the
        // non-optional flag (false) on each of these descriptors.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val end = readInt(RESPONSE_FIELDS[1])!!
        val start = readInt(RESPONSE_FIELDS[2])!!
        Position(
          __typename = __typename,
          end = end,
          start = start
        )
      }

      fun Mapper(): ResponseFieldMapper<Position> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The fourth argument marks a field optional: it is true for exactly the nullable properties
     * and false for __typename, position and url. Index i here is the index used by both
     * marshaller and invoke, so inserting a field means renumbering both.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("author", "author", null, true, null),
        ResponseField.forString("date", "date", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("lang", "lang", null, true, null),
        ResponseField.forString("logoUrl", "logoUrl", null, true, null),
        ResponseField.forObject("position", "position", null, false, null),
        ResponseField.forString("publisher", "publisher", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("url", "url", null, false, null)
    )

    /**
     * These are the GraphQL selections that the descriptors mirror, listed in the same order as
     * RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MessageLinkFragment on MessageLink {
        |  __typename
        |  author
        |  date
        |  description
        |  imageUrl
        |  lang
        |  logoUrl
        |  position {
        |    __typename
        |    end
        |    start
        |  }
        |  publisher
        |  title
        |  url
        |}
        """.trimMargin()

    /**
     * Optional strings are read as they come, so an absent author, date or title becomes null
     * instead of failing.
     */
    operator fun invoke(reader: ResponseReader): MessageLinkFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val author = readString(RESPONSE_FIELDS[1])
      val date = readString(RESPONSE_FIELDS[2])
      val description = readString(RESPONSE_FIELDS[3])
      val imageUrl = readString(RESPONSE_FIELDS[4])
      val lang = readString(RESPONSE_FIELDS[5])
      val logoUrl = readString(RESPONSE_FIELDS[6])
      // The nested reader covers only the position object. A null position throws here, because
      // the field is required.
      val position = readObject<Position>(RESPONSE_FIELDS[7]) { reader ->
        Position(reader)
      }!!
      val publisher = readString(RESPONSE_FIELDS[8])
      val title = readString(RESPONSE_FIELDS[9])
      val url = readString(RESPONSE_FIELDS[10])!!
      MessageLinkFragment(
        __typename = __typename,
        author = author,
        date = date,
        description = description,
        imageUrl = imageUrl,
        lang = lang,
        logoUrl = logoUrl,
        position = position,
        publisher = publisher,
        title = title,
        url = url
      )
    }

    /**
     * Delegates to invoke, so both entry points parse in the same way.
     */
    fun Mapper(): ResponseFieldMapper<MessageLinkFragment> = ResponseFieldMapper { invoke(it) }
  }
}
