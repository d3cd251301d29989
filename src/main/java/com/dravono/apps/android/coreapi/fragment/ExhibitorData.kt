/*
 * Converts an exhibitor, as selected by the ExhibitorData fragment, between a ResponseReader and a
 * ResponseFieldMarshaller, using one nested data class for each selected sub-object. Parsing
 * starts at the companion's invoke, which reads the top-level fields in RESPONSE_FIELDS order and
 * passes each object or list element to the nested type's own invoke. The marshaller walks the
 * same tree back out, and each nested marshaller writes its own fields. Where a nested type
 * spreads a named fragment, it keeps that fragment in a Fragments holder read from the same reader
 * level. Union and interface selections keep one nullable asCore_ member per listed concrete type.
 * In every type, the RESPONSE_FIELDS indices, read steps and write steps must stay aligned.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_SocialNetworkEnum
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Required fields use non-null types, and invoke enforces them with !!. Every list except
 * advertisements must be present, while advertisements may be null as a whole. The default
 * __typename only applies when the class is constructed directly, because invoke always passes the
 * value it read.
 */
data class ExhibitorData(
  val __typename: String = "Core_Exhibitor",
  val event: Event,
  val _id: String,
  val name: String,
  val type: String?,
  val booth: String?,
  val logoUrl: String?,
  val isBookmarked: Boolean?,
  val canTalkTo: Boolean,
  val categories: List<String>,
  val htmlDescription: String?,
  val socialNetworks: List<SocialNetwork>,
  val fields: List<Field>,
  val phoneNumbers: List<PhoneNumber>,
  val address: Address?,
  val websiteUrl: String?,
  val documents: List<Document>,
  val linkedExhibitors: List<LinkedExhibitor>,
  val groupBy: GroupBy?,
  val banner: Banner?,
  val advertisements: List<Advertisement>?
) : GraphqlFragment {
  /**
   * Writes the 21 entries in RESPONSE_FIELDS order, from 0 to 20. Nested objects and list items
   * delegate to their own marshaller. Nullable objects pass null in place of a marshaller when
   * absent.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorData.__typename)
    // event is required, so its marshaller is called without a null check. That marshaller writes
    // contents and then merges in the EventBasicInfo fields.
    writer.writeObject(RESPONSE_FIELDS[1], this@ExhibitorData.event.marshaller())
    // _id goes through writeCustom with the ID custom type, matching the readCustomType call in
    // invoke. The cast is needed because the array is typed as plain ResponseField.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ExhibitorData._id)
    writer.writeString(RESPONSE_FIELDS[3], this@ExhibitorData.name)
    writer.writeString(RESPONSE_FIELDS[4], this@ExhibitorData.type)
    writer.writeString(RESPONSE_FIELDS[5], this@ExhibitorData.booth)
    writer.writeString(RESPONSE_FIELDS[6], this@ExhibitorData.logoUrl)
    // isBookmarked is a nullable Boolean and may be written as null. canTalkTo on the next line
    // never is.
    writer.writeBoolean(RESPONSE_FIELDS[7], this@ExhibitorData.isBookmarked)
    writer.writeBoolean(RESPONSE_FIELDS[8], this@ExhibitorData.canTalkTo)
    // The items in categories are plain strings, so each is written straight to the item writer
    // instead of through a nested marshaller.
    writer.writeList(RESPONSE_FIELDS[9], this@ExhibitorData.categories) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeString(value)}
    }
    writer.writeString(RESPONSE_FIELDS[10], this@ExhibitorData.htmlDescription)
    // Each social network entry becomes a nested object written by its own marshaller. The same
    // pattern follows for fields, phoneNumbers, documents and linkedExhibitors.
    writer.writeList(RESPONSE_FIELDS[11], this@ExhibitorData.socialNetworks) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeList(RESPONSE_FIELDS[12], this@ExhibitorData.fields) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeList(RESPONSE_FIELDS[13], this@ExhibitorData.phoneNumbers) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // address is optional, so when it is null, null is passed where the marshaller would go.
    writer.writeObject(RESPONSE_FIELDS[14], this@ExhibitorData.address?.marshaller())
    writer.writeString(RESPONSE_FIELDS[15], this@ExhibitorData.websiteUrl)
    writer.writeList(RESPONSE_FIELDS[16], this@ExhibitorData.documents) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    writer.writeList(RESPONSE_FIELDS[17], this@ExhibitorData.linkedExhibitors) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // groupBy and banner follow the same nullable-object pattern as address.
    writer.writeObject(RESPONSE_FIELDS[18], this@ExhibitorData.groupBy?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[19], this@ExhibitorData.banner?.marshaller())
    // This is the only list property typed as nullable, so the list itself may be null here, not
    // just empty.
    writer.writeList(RESPONSE_FIELDS[20], this@ExhibitorData.advertisements) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
  }

  companion object {
    /**
     * The index order here sets the order for both invoke and marshaller. The fourth argument
     * marks a field as optional. For example, canTalkTo is required (false) while isBookmarked is
     * optional (true), which matches Boolean versus Boolean? on the class. Entry 17 carries a size
     * argument map whose value is the string "5".
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("event", "event", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forString("booth", "booth", null, true, null),
        ResponseField.forString("logoUrl", "logoUrl", null, true, null),
        ResponseField.forBoolean("isBookmarked", "isBookmarked", null, true, null),
        ResponseField.forBoolean("canTalkTo", "canTalkTo", null, false, null),
        ResponseField.forList("categories", "categories", null, false, null),
        ResponseField.forString("htmlDescription", "htmlDescription", null, true, null),
        ResponseField.forList("socialNetworks", "socialNetworks", null, false, null),
        ResponseField.forList("fields", "fields", null, false, null),
        ResponseField.forList("phoneNumbers", "phoneNumbers", null, false, null),
        ResponseField.forObject("address", "address", null, true, null),
        ResponseField.forString("websiteUrl", "websiteUrl", null, true, null),
        ResponseField.forList("documents", "documents", null, false, null),
        ResponseField.forList("linkedExhibitors", "linkedExhibitors", mapOf<String, Any>(
            "size" to "5"), false, null),
        ResponseField.forObject("groupBy", "groupBy", null, true, null),
        ResponseField.forObject("banner", "banner", null, true, null),
        ResponseField.forList("advertisements", "advertisements", null, true, null)
        )

    /**
     * Selection text for this fragment. It spreads EventBasicInfo, FieldUnion, Address, Document,
     * BasicExhibitorInfo and ProductBasicInfo by name without defining them, so any request that
     * uses this text must also carry their definitions. Each inline fragment, such as ... on
     * Core_YoutubeEmbeddedVideo, corresponds to an asCore_ member of a nested type. The argument
     * in linkedExhibitors(size: 5) must stay in step with the size map on RESPONSE_FIELDS entry
     * 17.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ExhibitorData on Core_Exhibitor {
        |  __typename
        |  event {
        |    __typename
        |    ...EventBasicInfo
        |    contents {
        |      __typename
        |      views {
        |        __typename
        |        ... on Core_EventPellatroView {
        |          venueId
        |        }
        |      }
        |    }
        |  }
        |  _id
        |  name
        |  type
        |  booth
        |  logoUrl
        |  isBookmarked
        |  canTalkTo
        |  categories
        |  htmlDescription
        |  socialNetworks {
        |    __typename
        |    type
        |    profile
        |  }
        |  fields {
        |    __typename
        |    ...FieldUnion
        |  }
        |  phoneNumbers {
        |    __typename
        |    formattedNumber
        |  }
        |  address {
        |    __typename
        |    ...Address
        |  }
        |  websiteUrl
        |  documents {
        |    __typename
        |    ...Document
        |  }
        |  linkedExhibitors(size: 5) {
        |    __typename
        |    ... BasicExhibitorInfo
        |  }
        |  groupBy {
        |    __typename
        |    name
        |  }
        |  banner {
        |    __typename
        |    imageUrl
        |    embeddedVideo {
        |      __typename
        |      ... on Core_YoutubeEmbeddedVideo {
        |        videoId
        |      }
        |      ... on Core_VimeoEmbeddedVideo {
        |        videoId
        |      }
        |      ... on Core_IframeEmbeddedVideo {
        |        iframeSource
        |      }
        |    }
        |  }
        |  advertisements {
        |    __typename
        |    ... on Core_AdvertisementExhibitorRedirectProduct {
        |      id
        |      imageUrl
        |      product {
        |        __typename
        |        ...ProductBasicInfo
        |      }
        |    }
        |    ... on Core_AdvertisementExhibitorRedirectUrl {
        |      id
        |      imageUrl
        |      redirectUrl
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * Builds the instance in one pass over the reader, in RESPONSE_FIELDS order. A missing
     * required scalar or object throws at its !!. So does a missing required list, or a null
     * element inside any list, so partial data never produces an instance.
     */
    operator fun invoke(reader: ResponseReader): ExhibitorData = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // event is required. Its nested invoke reads contents and then the EventBasicInfo spread
      // from the same event object.
      val event = readObject<Event>(RESPONSE_FIELDS[1]) { reader ->
        Event(reader)
      }!!
      // _id is read as the ID custom type and typed as String. A null value throws at the !!.
      val _id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val name = readString(RESPONSE_FIELDS[3])!!
      val type = readString(RESPONSE_FIELDS[4])
      val booth = readString(RESPONSE_FIELDS[5])
      val logoUrl = readString(RESPONSE_FIELDS[6])
      val isBookmarked = readBoolean(RESPONSE_FIELDS[7])
      // readBoolean returns a nullable Boolean. The !! turns a null or missing canTalkTo into an
      // exception rather than defaulting it to false.
      val canTalkTo = readBoolean(RESPONSE_FIELDS[8])!!
      // readList gives null when the list is absent, and the first !! rejects that. The map { it!!
      // } step then rejects null elements. For example, ["Food", null] throws on the second item,
      // while an empty list gives an empty categories.
      val categories = readList<String>(RESPONSE_FIELDS[9]) { reader ->
        reader.readString()
      }!!.map { it!! }
      val htmlDescription = readString(RESPONSE_FIELDS[10])
      // Each element is read as a nested object through its own item reader and built by
      // SocialNetwork.invoke. The same element-wise pattern is used for fields, phoneNumbers,
      // documents and linkedExhibitors.
      val socialNetworks = readList<SocialNetwork>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<SocialNetwork> { reader ->
          SocialNetwork(reader)
        }
      }!!.map { it!! }
      val fields = readList<Field>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<Field> { reader ->
          Field(reader)
        }
      }!!.map { it!! }
      val phoneNumbers = readList<PhoneNumber>(RESPONSE_FIELDS[13]) { reader ->
        reader.readObject<PhoneNumber> { reader ->
          PhoneNumber(reader)
        }
      }!!.map { it!! }
      // Optional object. A null address in the response leaves the property null without throwing.
      val address = readObject<Address>(RESPONSE_FIELDS[14]) { reader ->
        Address(reader)
      }
      val websiteUrl = readString(RESPONSE_FIELDS[15])
      val documents = readList<Document>(RESPONSE_FIELDS[16]) { reader ->
        reader.readObject<Document> { reader ->
          Document(reader)
        }
      }!!.map { it!! }
      // Each linked exhibitor keeps only its BasicExhibitorInfo spread, which is read through
      // LinkedExhibitor.invoke.
      val linkedExhibitors = readList<LinkedExhibitor>(RESPONSE_FIELDS[17]) { reader ->
        reader.readObject<LinkedExhibitor> { reader ->
          LinkedExhibitor(reader)
        }
      }!!.map { it!! }
      // groupBy and banner are optional objects, and either may come back null.
      val groupBy = readObject<GroupBy>(RESPONSE_FIELDS[18]) { reader ->
        GroupBy(reader)
      }
      val banner = readObject<Banner>(RESPONSE_FIELDS[19]) { reader ->
        Banner(reader)
      }
      // Unlike the other lists, ?.map keeps a missing advertisements list as null. A null element
      // inside a list that is present still throws.
      val advertisements = readList<Advertisement>(RESPONSE_FIELDS[20]) { reader ->
        reader.readObject<Advertisement> { reader ->
          Advertisement(reader)
        }
      }?.map { it!! }
      ExhibitorData(
        __typename = __typename,
        event = event,
        _id = _id,
        name = name,
        type = type,
        booth = booth,
        logoUrl = logoUrl,
        isBookmarked = isBookmarked,
        canTalkTo = canTalkTo,
        categories = categories,
        htmlDescription = htmlDescription,
        socialNetworks = socialNetworks,
        fields = fields,
        phoneNumbers = phoneNumbers,
        address = address,
        websiteUrl = websiteUrl,
        documents = documents,
        linkedExhibitors = linkedExhibitors,
        groupBy = groupBy,
        banner = banner,
        advertisements = advertisements
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper, which is the form Apollo's parsing calls accept.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ExhibitorData> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Lets callers marshal a view shape without knowing its concrete type. In this file,
   * AsCore_EventPellatroView is its only implementer.
   */
  interface ViewCore_EventViewInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Implemented by the three embedded video shapes, so whichever one is set can be marshalled
   * through this single type.
   */
  interface EmbeddedVideoCore_EmbeddedVideoUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Implemented by both advertisement shapes, the product redirect and the URL redirect.
   */
  interface AdvertisementCore_ExhibitorAdvertisementUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Event data is split in two: contents is selected directly, while the fields from the
   * EventBasicInfo spread are kept in fragments.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val contents: Contents,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and contents, then runs the fragment marshaller on this same writer. That
     * puts its fields next to contents in one object instead of nesting them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Event.contents.marshaller())
      this@Event.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("contents", "contents", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Fragments(reader) reuses this reader after contents has been read, because the spread's
       * fields belong to the event object itself.
       */
      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val contents = readObject<Contents>(RESPONSE_FIELDS[1]) { reader ->
          Contents(reader)
        }!!
        val fragments = Fragments(reader)
        Event(
          __typename = __typename,
          contents = contents,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the named fragment spread into Event. eventBasicInfo is required.
     */
    data class Fragments(
      val eventBasicInfo: EventBasicInfo
    ) {
      /**
       * writeFragment passes the whole EventBasicInfo marshaller to the writer instead of writing
       * one named field.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.eventBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The forFragment entry has no type conditions, so the spread is read for every event. If
         * the reader still yields null, the !! throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val eventBasicInfo = readFragment<EventBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            EventBasicInfo(reader)
          }!!
          Fragments(
            eventBasicInfo = eventBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the views list of the event contents. Each item is a View wrapper.
   */
  data class Contents(
    val __typename: String = "Core_EventContents",
    val views: List<View>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contents.__typename)
      // Each view is written through its own marshaller, which adds the Pellatro fields only when
      // they were read.
      writer.writeList(RESPONSE_FIELDS[1], this@Contents.views) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("views", "views", null, false, null)
          )

      /**
       * A missing views list or a null view throws at !!. An empty list gives an empty views.
       */
      operator fun invoke(reader: ResponseReader): Contents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val views = readList<View>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<View> { reader ->
            View(reader)
          }
        }!!.map { it!! }
        Contents(
          __typename = __typename,
          views = views
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Contents> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps one entry of views. Only the Core_EventPellatroView shape carries extra data. For any
   * other view type, asCore_EventPellatroView stays null.
   */
  data class View(
    val __typename: String = "Core_EventViewInterface",
    val asCore_EventPellatroView: AsCore_EventPellatroView?
  ) {
    /**
     * Writes __typename, then the Pellatro shape's fields when that shape was read. Otherwise
     * writeFragment is given null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@View.__typename)
      writer.writeFragment(this@View.asCore_EventPellatroView?.marshaller())
    }

    companion object {
      /**
       * Entry 1 has a type condition. For example, an object whose __typename is
       * "Core_EventPellatroView" is parsed for venueId, while any other __typename yields null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_EventPellatroView"))
            ))
          )

      /**
       * __typename is read first. The conditional read on the next step then uses the object's
       * __typename to decide whether venueId is parsed at all.
       */
      operator fun invoke(reader: ResponseReader): View = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asCore_EventPellatroView = readFragment<AsCore_EventPellatroView>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_EventPellatroView(reader)
        }
        View(
          __typename = __typename,
          asCore_EventPellatroView = asCore_EventPellatroView
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<View> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Concrete view shape. venueId is required, so a matching view that lacks it throws in invoke.
   */
  data class AsCore_EventPellatroView(
    val __typename: String = "Core_EventPellatroView",
    val venueId: String
  ) : ViewCore_EventViewInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_EventPellatroView.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_EventPellatroView.venueId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("venueId", "venueId", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_EventPellatroView = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val venueId = readString(RESPONSE_FIELDS[1])!!
        AsCore_EventPellatroView(
          __typename = __typename,
          venueId = venueId
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_EventPellatroView> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * type and profile are both optional. type is held as Core_SocialNetworkEnum and written back as
   * its rawValue string.
   */
  data class SocialNetwork(
    val __typename: String = "Core_SocialNetwork",
    val type: Core_SocialNetworkEnum?,
    val profile: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SocialNetwork.__typename)
      // The enum goes back out as its raw string through writeString. A null type writes null.
      writer.writeString(RESPONSE_FIELDS[1], this@SocialNetwork.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@SocialNetwork.profile)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forString("profile", "profile", null, true, null)
          )

      /**
       * Reads the enum field as a plain string and converts it afterwards.
       */
      operator fun invoke(reader: ResponseReader): SocialNetwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // safeValueOf is only called when a string is present. A null type stays null without
        // calling it.
        val type = readString(RESPONSE_FIELDS[1])?.let {
          Core_SocialNetworkEnum.safeValueOf(it)
        }
        val profile = readString(RESPONSE_FIELDS[2])
        SocialNetwork(
          __typename = __typename,
          type = type,
          profile = profile
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SocialNetwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Each entry of fields carries only the FieldUnion spread, which is kept in fragments.
   */
  data class Field(
    val __typename: String = "Core_FieldUnion",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then merges the FieldUnion fields into the same object through
     * marshal(writer).
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Field.__typename)
      this@Field.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, then passes the same reader to Fragments, so FieldUnion parses this very
       * object.
       */
      operator fun invoke(reader: ResponseReader): Field = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Field(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Field> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val fieldUnion: FieldUnion
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.fieldUnion.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * No type condition is attached, so FieldUnion is read for every entry. A null result
         * throws and fails the whole fields list.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val fieldUnion = readFragment<FieldUnion>(RESPONSE_FIELDS[0]) { reader ->
            FieldUnion(reader)
          }!!
          Fragments(
            fieldUnion = fieldUnion
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * formattedNumber is optional and may be null, even though the entry itself must be present and
   * non-null in the phoneNumbers list.
   */
  data class PhoneNumber(
    val __typename: String = "Core_PhoneNumber",
    val formattedNumber: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhoneNumber.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PhoneNumber.formattedNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("formattedNumber", "formattedNumber", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): PhoneNumber = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val formattedNumber = readString(RESPONSE_FIELDS[1])
        PhoneNumber(
          __typename = __typename,
          formattedNumber = formattedNumber
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PhoneNumber> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This wrapper shares the name Address with the fragment type it holds. That is why the fragment
   * is written with its full package name in Fragments.
   */
  data class Address(
    val __typename: String = "Core_Address",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Address.__typename)
      // The Address fragment's fields go into the same address object, not into a child object.
      this@Address.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Address = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Address(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Address> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * The fully qualified type picks the fragment class rather than this enclosing wrapper, which
     * has the same simple name.
     */
    data class Fragments(
      val address: com.dravono.apps.android.coreapi.fragment.Address
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.address.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The Address spread is required and is read from the reader of the address object. A null
         * result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val address = readFragment<com.dravono.apps.android.coreapi.fragment.Address>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Address(reader)
          }!!
          Fragments(
            address = address
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same name clash as Address: the Document fragment type is spelled with its package to tell it
   * apart from this wrapper.
   */
  data class Document(
    val __typename: String = "Core_Document",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Document.__typename)
      this@Document.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Document = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Document(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Document> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val document: com.dravono.apps.android.coreapi.fragment.Document
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.document.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The Document spread has no type condition and is required, so a null result throws and
          // fails the documents list.
          val document = readFragment<com.dravono.apps.android.coreapi.fragment.Document>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Document(reader)
          }!!
          Fragments(
            document = document
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One entry of linkedExhibitors, reduced to its BasicExhibitorInfo spread.
   */
  data class LinkedExhibitor(
    val __typename: String = "Core_Exhibitor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LinkedExhibitor.__typename)
      this@LinkedExhibitor.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): LinkedExhibitor = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LinkedExhibitor(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<LinkedExhibitor> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val basicExhibitorInfo: BasicExhibitorInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.basicExhibitorInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * A null BasicExhibitorInfo throws, which fails the whole ExhibitorData parse, not just
         * this entry.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val basicExhibitorInfo = readFragment<BasicExhibitorInfo>(RESPONSE_FIELDS[0]) { reader ->
            BasicExhibitorInfo(reader)
          }!!
          Fragments(
            basicExhibitorInfo = basicExhibitorInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * An optional object with an optional name. A null groupBy and a groupBy whose name is null are
   * separate cases a caller can see.
   */
  data class GroupBy(
    val __typename: String = "Core_GroupBy",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GroupBy.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@GroupBy.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): GroupBy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        GroupBy(
          __typename = __typename,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GroupBy> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * imageUrl and embeddedVideo are both optional. When present, embeddedVideo is parsed by
   * EmbeddedVideo.invoke.
   */
  data class Banner(
    val __typename: String = "Core_Banner",
    val imageUrl: String?,
    val embeddedVideo: EmbeddedVideo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Banner.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Banner.imageUrl)
      // A missing embedded video passes null where the marshaller would go.
      writer.writeObject(RESPONSE_FIELDS[2], this@Banner.embeddedVideo?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("imageUrl", "imageUrl", null, true, null),
          ResponseField.forObject("embeddedVideo", "embeddedVideo", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Banner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val imageUrl = readString(RESPONSE_FIELDS[1])
        val embeddedVideo = readObject<EmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
          EmbeddedVideo(reader)
        }
        Banner(
          __typename = __typename,
          imageUrl = imageUrl,
          embeddedVideo = embeddedVideo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Union wrapper with one nullable member per concrete video type. The three type conditions name
   * different types, so for any single __typename at most one member is set.
   */
  data class EmbeddedVideo(
    val __typename: String = "Core_EmbeddedVideoUnion",
    val asCore_YoutubeEmbeddedVideo: AsCore_YoutubeEmbeddedVideo?,
    val asCore_VimeoEmbeddedVideo: AsCore_VimeoEmbeddedVideo?,
    val asCore_IframeEmbeddedVideo: AsCore_IframeEmbeddedVideo?
  ) {
    /**
     * Writes __typename, then each shape's fragment. Members that were not read pass null to
     * writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EmbeddedVideo.__typename)
      writer.writeFragment(this@EmbeddedVideo.asCore_YoutubeEmbeddedVideo?.marshaller())
      writer.writeFragment(this@EmbeddedVideo.asCore_VimeoEmbeddedVideo?.marshaller())
      writer.writeFragment(this@EmbeddedVideo.asCore_IframeEmbeddedVideo?.marshaller())
    }

    companion object {
      /**
       * Entries 1 to 3 share the response name __typename and differ only in their type condition.
       * For example, __typename "Core_VimeoEmbeddedVideo" matches entry 2 alone and fills
       * asCore_VimeoEmbeddedVideo.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_YoutubeEmbeddedVideo"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_VimeoEmbeddedVideo"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_IframeEmbeddedVideo"))
            ))
          )

      /**
       * A video whose __typename matches none of the three conditions leaves all three members
       * null without failing.
       */
      operator fun invoke(reader: ResponseReader): EmbeddedVideo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asCore_YoutubeEmbeddedVideo = readFragment<AsCore_YoutubeEmbeddedVideo>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_YoutubeEmbeddedVideo(reader)
        }
        val asCore_VimeoEmbeddedVideo = readFragment<AsCore_VimeoEmbeddedVideo>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_VimeoEmbeddedVideo(reader)
        }
        val asCore_IframeEmbeddedVideo = readFragment<AsCore_IframeEmbeddedVideo>(RESPONSE_FIELDS[3]) { reader ->
          AsCore_IframeEmbeddedVideo(reader)
        }
        EmbeddedVideo(
          __typename = __typename,
          asCore_YoutubeEmbeddedVideo = asCore_YoutubeEmbeddedVideo,
          asCore_VimeoEmbeddedVideo = asCore_VimeoEmbeddedVideo,
          asCore_IframeEmbeddedVideo = asCore_IframeEmbeddedVideo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<EmbeddedVideo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * videoId is required and uses the ID custom type for both reading and writing. The Vimeo shape
   * below does the same.
   */
  data class AsCore_YoutubeEmbeddedVideo(
    val __typename: String = "Core_YoutubeEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_YoutubeEmbeddedVideo.__typename)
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

  data class AsCore_VimeoEmbeddedVideo(
    val __typename: String = "Core_VimeoEmbeddedVideo",
    val videoId: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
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

  /**
   * iframeSource is a required plain string. A matching iframe video without it throws at the !!
   * in invoke.
   */
  data class AsCore_IframeEmbeddedVideo(
    val __typename: String = "Core_IframeEmbeddedVideo",
    val iframeSource: String
  ) : EmbeddedVideoCore_EmbeddedVideoUnion {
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
   * Union wrapper for one advertisement entry. An entry of any other type keeps both members null.
   */
  data class Advertisement(
    val __typename: String = "Core_ExhibitorAdvertisementUnion",
    val asCore_AdvertisementExhibitorRedirectProduct: AsCore_AdvertisementExhibitorRedirectProduct?,
    val asCore_AdvertisementExhibitorRedirectUrl: AsCore_AdvertisementExhibitorRedirectUrl?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Advertisement.__typename)
      writer.writeFragment(this@Advertisement.asCore_AdvertisementExhibitorRedirectProduct?.marshaller())
      writer.writeFragment(this@Advertisement.asCore_AdvertisementExhibitorRedirectUrl?.marshaller())
    }

    companion object {
      /**
       * The two type conditions name different types. For example, a __typename of
       * Core_AdvertisementExhibitorRedirectUrl fills only the URL member.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_AdvertisementExhibitorRedirectProduct"))
            )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_AdvertisementExhibitorRedirectUrl"))
            ))
          )

      operator fun invoke(reader: ResponseReader): Advertisement = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val asCore_AdvertisementExhibitorRedirectProduct = readFragment<AsCore_AdvertisementExhibitorRedirectProduct>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_AdvertisementExhibitorRedirectProduct(reader)
        }
        val asCore_AdvertisementExhibitorRedirectUrl = readFragment<AsCore_AdvertisementExhibitorRedirectUrl>(RESPONSE_FIELDS[2]) { reader ->
          AsCore_AdvertisementExhibitorRedirectUrl(reader)
        }
        Advertisement(
          __typename = __typename,
          asCore_AdvertisementExhibitorRedirectProduct = asCore_AdvertisementExhibitorRedirectProduct,
          asCore_AdvertisementExhibitorRedirectUrl = asCore_AdvertisementExhibitorRedirectUrl
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Advertisement> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * All four fields are required. product must be present, and it carries the ProductBasicInfo
   * spread.
   */
  data class AsCore_AdvertisementExhibitorRedirectProduct(
    val __typename: String = "Core_AdvertisementExhibitorRedirectProduct",
    val id: String,
    val imageUrl: String,
    val product: Product
  ) : AdvertisementCore_ExhibitorAdvertisementUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_AdvertisementExhibitorRedirectProduct.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_AdvertisementExhibitorRedirectProduct.id)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCore_AdvertisementExhibitorRedirectProduct.imageUrl)
      // product is non-null, so its marshaller is always called, writing __typename and the merged
      // ProductBasicInfo fields.
      writer.writeObject(RESPONSE_FIELDS[3], this@AsCore_AdvertisementExhibitorRedirectProduct.product.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("imageUrl", "imageUrl", null, false, null),
          ResponseField.forObject("product", "product", null, false, null)
          )

      /**
       * Any missing field, product included, throws at its !!. That also fails the enclosing
       * advertisements list, because its elements are unwrapped with !!.
       */
      operator fun invoke(reader: ResponseReader): AsCore_AdvertisementExhibitorRedirectProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val imageUrl = readString(RESPONSE_FIELDS[2])!!
        val product = readObject<Product>(RESPONSE_FIELDS[3]) { reader ->
          Product(reader)
        }!!
        AsCore_AdvertisementExhibitorRedirectProduct(
          __typename = __typename,
          id = id,
          imageUrl = imageUrl,
          product = product
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_AdvertisementExhibitorRedirectProduct> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only the ProductBasicInfo spread, whose fields are merged into the product object on
   * write.
   */
  data class Product(
    val __typename: String = "Core_Product",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
      this@Product.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Product(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val productBasicInfo: ProductBasicInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productBasicInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The spread has no type condition and is required, so a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productBasicInfo = readFragment<ProductBasicInfo>(RESPONSE_FIELDS[0]) { reader ->
            ProductBasicInfo(reader)
          }!!
          Fragments(
            productBasicInfo = productBasicInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * URL redirect variant. id, imageUrl and redirectUrl are all required, and id is read and
   * written as the ID custom type.
   */
  data class AsCore_AdvertisementExhibitorRedirectUrl(
    val __typename: String = "Core_AdvertisementExhibitorRedirectUrl",
    val id: String,
    val imageUrl: String,
    val redirectUrl: String
  ) : AdvertisementCore_ExhibitorAdvertisementUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_AdvertisementExhibitorRedirectUrl.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCore_AdvertisementExhibitorRedirectUrl.id)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCore_AdvertisementExhibitorRedirectUrl.imageUrl)
      writer.writeString(RESPONSE_FIELDS[3], this@AsCore_AdvertisementExhibitorRedirectUrl.redirectUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("imageUrl", "imageUrl", null, false, null),
          ResponseField.forString("redirectUrl", "redirectUrl", null, false, null)
          )

      /**
       * Each of the four fields is required, so a response missing redirectUrl, for example,
       * throws at its !! instead of producing a partial advertisement.
       */
      operator fun invoke(reader: ResponseReader): AsCore_AdvertisementExhibitorRedirectUrl = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val imageUrl = readString(RESPONSE_FIELDS[2])!!
        val redirectUrl = readString(RESPONSE_FIELDS[3])!!
        AsCore_AdvertisementExhibitorRedirectUrl(
          __typename = __typename,
          id = id,
          imageUrl = imageUrl,
          redirectUrl = redirectUrl
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_AdvertisementExhibitorRedirectUrl> = ResponseFieldMapper { invoke(it) }
    }
  }
}
