/*
 * Models the EmbeddedVideoUnion GraphQL fragment, a union whose concrete type decides which of
 * three video shapes is present. invoke reads __typename, then tries one type-conditioned fragment
 * per member type with the same reader. Because each condition names a different type, at most one
 * of the three branch properties is filled for a given type name. marshaller writes __typename
 * followed by the present branch, whose fields go on the same object. Each class pairs its private
 * RESPONSE_FIELDS array with invoke and marshaller by index.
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
/**
 * Only __typename is required. Example: __typename "Core_VimeoEmbeddedVideo" fills only
 * asCore_VimeoEmbeddedVideo, while an unrecognized name leaves all three branches null.
 */
data class EmbeddedVideoUnion(
  val __typename: String = "Core_EmbeddedVideoUnion",
  val asCore_YoutubeEmbeddedVideo: AsCore_YoutubeEmbeddedVideo?,
  val asCore_IframeEmbeddedVideo: AsCore_IframeEmbeddedVideo?,
  val asCore_VimeoEmbeddedVideo: AsCore_VimeoEmbeddedVideo?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@EmbeddedVideoUnion.__typename)
    writer.writeFragment(this@EmbeddedVideoUnion.asCore_YoutubeEmbeddedVideo?.marshaller())
    writer.writeFragment(this@EmbeddedVideoUnion.asCore_IframeEmbeddedVideo?.marshaller())
    writer.writeFragment(this@EmbeddedVideoUnion.asCore_VimeoEmbeddedVideo?.marshaller())
  }

  companion object {
    /**
     * Entries 1 to 3 are fragment entries on __typename, each gated by a single member type name.
     * invoke reads them by these indices.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_YoutubeEmbeddedVideo"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_IframeEmbeddedVideo"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Core_VimeoEmbeddedVideo"))
          ))
        )

    /**
     * The Youtube and Vimeo members both select videoId, but in separate inline fragments, so each
     * branch class reads its own copy.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment EmbeddedVideoUnion on Core_EmbeddedVideoUnion {
        |  __typename
        |  ... on Core_YoutubeEmbeddedVideo {
        |    videoId
        |  }
        |  ... on Core_IframeEmbeddedVideo {
        |    iframeSource
        |  }
        |  ... on Core_VimeoEmbeddedVideo {
        |    videoId
        |  }
        |}
        """.trimMargin()

    /**
     * The branch reads carry no !!, because a non-matching condition yields null. A matching
     * branch with a missing required field still throws, inside that branch's own invoke.
     */
    operator fun invoke(reader: ResponseReader): EmbeddedVideoUnion = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val asCore_YoutubeEmbeddedVideo = readFragment<AsCore_YoutubeEmbeddedVideo>(RESPONSE_FIELDS[1]) { reader ->
        AsCore_YoutubeEmbeddedVideo(reader)
      }
      val asCore_IframeEmbeddedVideo = readFragment<AsCore_IframeEmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
        AsCore_IframeEmbeddedVideo(reader)
      }
      val asCore_VimeoEmbeddedVideo = readFragment<AsCore_VimeoEmbeddedVideo>(RESPONSE_FIELDS[3]) { reader ->
        AsCore_VimeoEmbeddedVideo(reader)
      }
      EmbeddedVideoUnion(
        __typename = __typename,
        asCore_YoutubeEmbeddedVideo = asCore_YoutubeEmbeddedVideo,
        asCore_IframeEmbeddedVideo = asCore_IframeEmbeddedVideo,
        asCore_VimeoEmbeddedVideo = asCore_VimeoEmbeddedVideo
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<EmbeddedVideoUnion> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * All three branch classes implement this interface, so a present branch can be marshalled
   * through one type.
   */
  interface EmbeddedVideoUnionCore_EmbeddedVideoUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * videoId uses the ID scalar, so it is written with writeCustom and read with readCustomType as
   * a String. A null videoId throws in invoke.
   */
  data class AsCore_YoutubeEmbeddedVideo(
    val __typename: String = "Core_YoutubeEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoUnionCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_YoutubeEmbeddedVideo.__typename)
      // The cast relies on entry 1 being built with forCustomType; building it with another
      // factory would make this cast throw.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_YoutubeEmbeddedVideo.videoId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("videoId", "videoId", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_YoutubeEmbeddedVideo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val videoId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        AsCore_YoutubeEmbeddedVideo(
          __typename = __typename,
          videoId = videoId
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_YoutubeEmbeddedVideo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * iframeSource is a plain required string, read with readString and !!, so a missing value
   * throws.
   */
  data class AsCore_IframeEmbeddedVideo(
    val __typename: String = "Core_IframeEmbeddedVideo",
    val iframeSource: String
  ) : EmbeddedVideoUnionCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_IframeEmbeddedVideo.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_IframeEmbeddedVideo.iframeSource)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("iframeSource", "iframeSource", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_IframeEmbeddedVideo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val iframeSource = readString(RESPONSE_FIELDS[1])!!
        AsCore_IframeEmbeddedVideo(
          __typename = __typename,
          iframeSource = iframeSource
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_IframeEmbeddedVideo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same fields and handling as the Youtube branch, selected by the Core_VimeoEmbeddedVideo
   * condition in the parent.
   */
  data class AsCore_VimeoEmbeddedVideo(
    val __typename: String = "Core_VimeoEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoUnionCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_VimeoEmbeddedVideo.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_VimeoEmbeddedVideo.videoId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("videoId", "videoId", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_VimeoEmbeddedVideo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val videoId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        AsCore_VimeoEmbeddedVideo(
          __typename = __typename,
          videoId = videoId
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_VimeoEmbeddedVideo> = ResponseFieldMapper { invoke(it) }
    }
  }
}
