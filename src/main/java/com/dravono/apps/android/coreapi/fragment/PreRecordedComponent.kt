/*
 * Parses and writes the PreRecordedComponent fragment: availability datetimes, a public flag, and
 * a required video object that is filled by the EmbeddedVideoUnion fragment. The top-level invoke
 * reads the scalar fields, then hands the video object's reader to Video. Video reads __typename
 * and passes that same reader to Fragments, so the EmbeddedVideoUnion fields come from the video
 * object itself. marshaller reverses the chain: Video writes its type name, then Fragments writes
 * the embedded fragment into the same writer.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
data class PreRecordedComponent(
  val __typename: String = "Core_PreRecordedComponent",
  val availableAt: String,
  val availableUntil: String?,
  val isPublic: Boolean,
  val video: Video
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@PreRecordedComponent.__typename)
    // availableAt and availableUntil are CORE_DATETIME custom scalars. writeCustom therefore needs
    // the CustomTypeField cast, even though the values are held as String here.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@PreRecordedComponent.availableAt)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@PreRecordedComponent.availableUntil)
    writer.writeBoolean(RESPONSE_FIELDS[3], this@PreRecordedComponent.isPublic)
    // video is required, so its marshaller is called directly without a null check.
    writer.writeObject(RESPONSE_FIELDS[4], this@PreRecordedComponent.video.marshaller())
  }

  companion object {
    /**
     * Index 4 is an object field with no sub-field list. Video and its Fragments carry their own
     * descriptors for what lies inside.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("availableAt", "availableAt", null, false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("availableUntil", "availableUntil", null, true, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("isPublic", "isPublic", null, false, null),
        ResponseField.forObject("video", "video", null, false, null)
        )

    val FRAGMENT_DEFINITION: String = """
        |fragment PreRecordedComponent on Core_PreRecordedComponent {
        |  __typename
        |  availableAt
        |  availableUntil
        |  isPublic
        |  video {
        |    __typename
        |    ...EmbeddedVideoUnion
        |  }
        |}
        """.trimMargin()

    operator fun invoke(reader: ResponseReader): PreRecordedComponent = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readCustomType<String> relies on the adapter for CORE_DATETIME producing a String.
      // availableAt is required (!!), while availableUntil may stay null.
      val availableAt = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val availableUntil = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      val isPublic = readBoolean(RESPONSE_FIELDS[3])!!
      // The lambda receives a reader positioned on the video object, not on this component. A null
      // or missing video throws because of the trailing !!.
      val video = readObject<Video>(RESPONSE_FIELDS[4]) { reader ->
        Video(reader)
      }!!
      PreRecordedComponent(
        __typename = __typename,
        availableAt = availableAt,
        availableUntil = availableUntil,
        isPublic = isPublic,
        video = video
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PreRecordedComponent> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * The default names the union type Core_EmbeddedVideoUnion, but invoke stores the concrete
   * __typename found on the video object.
   */
  data class Video(
    val __typename: String = "Core_EmbeddedVideoUnion",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Video.__typename)
      // Fragments writes into the same writer, so the EmbeddedVideoUnion fields land on the video
      // object next to __typename instead of under a separate key.
      this@Video.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Video = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments is given the same reader as Video because the spread fragment's fields sit
        // directly on the video object.
        val fragments = Fragments(reader)
        Video(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Video> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the named fragments spread into the video selection. Here that is only
     * EmbeddedVideoUnion, which is required.
     */
    data class Fragments(
      val embeddedVideoUnion: EmbeddedVideoUnion
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.embeddedVideoUnion.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a null fragment result a NullPointerException, so a Video never holds a
          // missing EmbeddedVideoUnion.
          val embeddedVideoUnion = readFragment<EmbeddedVideoUnion>(RESPONSE_FIELDS[0]) { reader ->
            EmbeddedVideoUnion(reader)
          }!!
          Fragments(
            embeddedVideoUnion = embeddedVideoUnion
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
