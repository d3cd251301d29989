/*
 * Converts the ProgramBasicInfo fragment on Core_Planning between a response object and nested
 * data classes. The fragment describes a program slot: its times, categories, speakers,
 * exhibitors, event settings and media components. The companion's invoke reads 25 descriptors in
 * RESPONSE_FIELDS order, reading scalars directly and handing each object or list element to a
 * nested class whose own invoke reads from that sub-object's reader. Where the query spreads a
 * named fragment (PageInfo, Aggregation, RoundtableComponent), the nested class reads __typename
 * and passes the same reader to a Fragments wrapper that builds the fragment type. marshaller
 * walks the same indices in the same order, so the array, invoke and marshaller must change
 * together.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
import com.dravono.apps.android.coreapi.type.CustomType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Non-null properties match descriptors marked non-optional, and invoke enforces them with !!;
 * nullable ones may be absent from the response. exhibitorList is a non-null list whose elements
 * may be null, while speakerList may be null both as a whole and per element.
 */
data class ProgramBasicInfo(
  val __typename: String = "Core_Planning",
  val id: String,
  val title: String,
  val beginsAt: String,
  val endsAt: String,
  val isBookmarked: Boolean,
  val htmlDescription: String?,
  val categories: List<Category>,
  val configuration: Configuration,
  val attendees: Attendees?,
  val placeName: String?,
  val type: String?,
  val speakerList: List<SpeakerList?>?,
  val evaluation: Evaluation?,
  val exhibitorList: List<ExhibitorList?>,
  val event: Event1?,
  val groupBy: GroupBy?,
  val canBookmark: Boolean,
  val bannerUrl: String?,
  val aggregation: Aggregation?,
  val roundtable: Roundtable?,
  val liveStream: LiveStream?,
  val onDemand: OnDemand?,
  val preRecorded: PreRecorded?,
  val format: Core_PlanningFormatEnum
) : GraphqlFragment {
  /**
   * Each property is written at its descriptor index. Optional objects use ?.marshaller(), so a
   * null property is written as a null field, while required objects call marshaller() directly.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ProgramBasicInfo.__typename)
    // The writer uses the response name id, the alias that the query gives to _id.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ProgramBasicInfo.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ProgramBasicInfo.title)
    // beginsAt and endsAt are CORE_DATETIME custom scalars held as String. They are requested with
    // the format: ISO8601 argument, which the descriptors carry as well.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@ProgramBasicInfo.beginsAt)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@ProgramBasicInfo.endsAt)
    writer.writeBoolean(RESPONSE_FIELDS[5], this@ProgramBasicInfo.isBookmarked)
    writer.writeString(RESPONSE_FIELDS[6], this@ProgramBasicInfo.htmlDescription)
    // Each category is written as one object element, in list order.
    writer.writeList(RESPONSE_FIELDS[7], this@ProgramBasicInfo.categories) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())}
    }
    // configuration is required, so its marshaller is called without a null check; attendees on
    // the next line may be null.
    writer.writeObject(RESPONSE_FIELDS[8], this@ProgramBasicInfo.configuration.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], this@ProgramBasicInfo.attendees?.marshaller())
    // placeName is written under its response name, which the query aliases from the schema field
    // place.
    writer.writeString(RESPONSE_FIELDS[10], this@ProgramBasicInfo.placeName)
    writer.writeString(RESPONSE_FIELDS[11], this@ProgramBasicInfo.type)
    // speakerList may be null, and so may each element. A null element is written as a null
    // object, keeping its position in the list.
    writer.writeList(RESPONSE_FIELDS[12], this@ProgramBasicInfo.speakerList) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeObject(RESPONSE_FIELDS[13], this@ProgramBasicInfo.evaluation?.marshaller())
    // exhibitorList is always written as a list because the property is non-null, but its elements
    // may still be null objects.
    writer.writeList(RESPONSE_FIELDS[14], this@ProgramBasicInfo.exhibitorList) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())}
    }
    writer.writeObject(RESPONSE_FIELDS[15], this@ProgramBasicInfo.event?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[16], this@ProgramBasicInfo.groupBy?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[17], this@ProgramBasicInfo.canBookmark)
    writer.writeString(RESPONSE_FIELDS[18], this@ProgramBasicInfo.bannerUrl)
    writer.writeObject(RESPONSE_FIELDS[19], this@ProgramBasicInfo.aggregation?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[20], this@ProgramBasicInfo.roundtable?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[21], this@ProgramBasicInfo.liveStream?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[22], this@ProgramBasicInfo.onDemand?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[23], this@ProgramBasicInfo.preRecorded?.marshaller())
    // format is written as its raw string value, which invoke parses back with safeValueOf.
    writer.writeString(RESPONSE_FIELDS[24], this@ProgramBasicInfo.format.rawValue)
  }

  companion object {
    /**
     * Each descriptor takes the response name first and the schema field name second. So index 1
     * maps response key id to field _id, and index 10 maps placeName to place.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forCustomType("beginsAt", "beginsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forCustomType("endsAt", "endsAt", mapOf<String, Any>(
            "format" to "ISO8601"), false, CustomType.CORE_DATETIME, null),
        ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, null),
        ResponseField.forString("htmlDescription", "htmlDescription", null, true, null),
        ResponseField.forList("categories", "categories", null, false, null),
        ResponseField.forObject("configuration", "configuration", null, false, null),
        ResponseField.forObject("attendees", "attendees", null, true, null),
        ResponseField.forString("placeName", "place", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forList("speakerList", "speakerList", null, true, null),
        ResponseField.forObject("evaluation", "evaluation", null, true, null),
        ResponseField.forList("exhibitorList", "exhibitorList", null, false, null),
        ResponseField.forObject("event", "event", null, true, null),
        ResponseField.forObject("groupBy", "groupBy", null, true, null),
        ResponseField.forBoolean("canBookmark", "canBookmark", null, false, null),
        ResponseField.forString("bannerUrl", "bannerUrl", null, true, null),
        ResponseField.forObject("aggregation", "aggregation", null, true, null),
        ResponseField.forObject("roundtable", "roundtable", null, true, null),
        ResponseField.forObject("liveStream", "liveStream", null, true, null),
        ResponseField.forObject("onDemand", "onDemand", null, true, null),
        ResponseField.forObject("preRecorded", "preRecorded", null, true, null),
        ResponseField.forEnum("format", "format", null, false, null)
        )

    /**
     * The query spreads PageInfo, Aggregation and RoundtableComponent by name, so this text is
     * only a complete GraphQL document when sent along with those fragment definitions.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ProgramBasicInfo on Core_Planning {
        |  __typename
        |  id: _id
        |  title
        |  beginsAt(format: ISO8601)
        |  endsAt(format: ISO8601)
        |  isBookmarked
        |  htmlDescription
        |  categories {
        |    __typename
        |    value
        |    color
        |  }
        |  configuration {
        |    __typename
        |    maxSeats
        |  }
        |  attendees {
        |    __typename
        |    pageInfo {
        |      __typename
        |      ...PageInfo
        |    }
        |  }
        |  placeName: place
        |  type
        |  speakerList {
        |    __typename
        |    ... on Core_PublicPersonInterface {
        |      firstName
        |      lastName
        |      organization
        |    }
        |  }
        |  evaluation {
        |    __typename
        |    grade
        |    comment
        |  }
        |  exhibitorList {
        |    __typename
        |    _id
        |    name
        |    logoUrl
        |    event {
        |      __typename
        |      id: _id
        |    }
        |  }
        |  event {
        |    __typename
        |    id: _id
        |    configuration {
        |      __typename
        |      allowPlanningChange
        |    }
        |  }
        |  groupBy {
        |    __typename
        |    name
        |  }
        |  canBookmark
        |  bannerUrl
        |  aggregation {
        |    __typename
        |    ... Aggregation
        |  }
        |  roundtable {
        |    __typename
        |    ...RoundtableComponent
        |  }
        |  liveStream {
        |    __typename
        |    isPublic
        |  }
        |  onDemand {
        |    __typename
        |    isPublic
        |  }
        |  preRecorded {
        |    __typename
        |    isPublic
        |  }
        |  format
        |}
        """.trimMargin()

    /**
     * invoke reads fields in descriptor order and stops at the first required field that is
     * missing, throwing without returning a partial ProgramBasicInfo.
     */
    operator fun invoke(reader: ResponseReader): ProgramBasicInfo = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // id, title, beginsAt, endsAt, isBookmarked and canBookmark are required. A missing value
      // throws NullPointerException at its !! and aborts the whole read.
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val title = readString(RESPONSE_FIELDS[2])!!
      val beginsAt = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val endsAt = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
      val isBookmarked = readBoolean(RESPONSE_FIELDS[5])!!
      val htmlDescription = readString(RESPONSE_FIELDS[6])
      // categories must be present and contain no null entries. map { it!! } throws on the first
      // null element, and an empty list is accepted as is.
      val categories = readList<Category>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Category> { reader ->
          Category(reader)
        }
      }!!.map { it!! }
      // configuration is required. attendees, read next, is optional and stays null when absent.
      val configuration = readObject<Configuration>(RESPONSE_FIELDS[8]) { reader ->
        Configuration(reader)
      }!!
      val attendees = readObject<Attendees>(RESPONSE_FIELDS[9]) { reader ->
        Attendees(reader)
      }
      val placeName = readString(RESPONSE_FIELDS[10])
      val type = readString(RESPONSE_FIELDS[11])
      // There is no !! on speakerList, so both the list and its elements stay nullable; a program
      // with no speakers may carry null or an empty list here.
      val speakerList = readList<SpeakerList>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<SpeakerList> { reader ->
          SpeakerList(reader)
        }
      }
      val evaluation = readObject<Evaluation>(RESPONSE_FIELDS[13]) { reader ->
        Evaluation(reader)
      }
      // exhibitorList itself must be present, but there is no map { it!! }, so its elements may be
      // null, matching List<ExhibitorList?>.
      val exhibitorList = readList<ExhibitorList>(RESPONSE_FIELDS[14]) { reader ->
        reader.readObject<ExhibitorList> { reader ->
          ExhibitorList(reader)
        }
      }!!
      // event uses Event1, the class that includes configuration. Event is the smaller shape used
      // inside each exhibitor.
      val event = readObject<Event1>(RESPONSE_FIELDS[15]) { reader ->
        Event1(reader)
      }
      val groupBy = readObject<GroupBy>(RESPONSE_FIELDS[16]) { reader ->
        GroupBy(reader)
      }
      // canBookmark is required even though the objects around it are optional.
      val canBookmark = readBoolean(RESPONSE_FIELDS[17])!!
      val bannerUrl = readString(RESPONSE_FIELDS[18])
      // The four objects from here through preRecorded are optional. Each is null when the program
      // lacks that component.
      val aggregation = readObject<Aggregation>(RESPONSE_FIELDS[19]) { reader ->
        Aggregation(reader)
      }
      val roundtable = readObject<Roundtable>(RESPONSE_FIELDS[20]) { reader ->
        Roundtable(reader)
      }
      val liveStream = readObject<LiveStream>(RESPONSE_FIELDS[21]) { reader ->
        LiveStream(reader)
      }
      val onDemand = readObject<OnDemand>(RESPONSE_FIELDS[22]) { reader ->
        OnDemand(reader)
      }
      val preRecorded = readObject<PreRecorded>(RESPONSE_FIELDS[23]) { reader ->
        PreRecorded(reader)
      }
      // A missing format throws before conversion, and safeValueOf then maps the string to
      // Core_PlanningFormatEnum.
      val format = Core_PlanningFormatEnum.safeValueOf(readString(RESPONSE_FIELDS[24])!!)
      ProgramBasicInfo(
        __typename = __typename,
        id = id,
        title = title,
        beginsAt = beginsAt,
        endsAt = endsAt,
        isBookmarked = isBookmarked,
        htmlDescription = htmlDescription,
        categories = categories,
        configuration = configuration,
        attendees = attendees,
        placeName = placeName,
        type = type,
        speakerList = speakerList,
        evaluation = evaluation,
        exhibitorList = exhibitorList,
        event = event,
        groupBy = groupBy,
        canBookmark = canBookmark,
        bannerUrl = bannerUrl,
        aggregation = aggregation,
        roundtable = roundtable,
        liveStream = liveStream,
        onDemand = onDemand,
        preRecorded = preRecorded,
        format = format
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ProgramBasicInfo> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Gives the typed branch of the speaker union a common marshaller type;
   * AsCore_PublicPersonInterface implements it.
   */
  interface SpeakerListCore_SpeakerUnion {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * A planning category with a required value and an optional color, read from each element of the
   * categories list.
   */
  data class Category(
    val __typename: String = "Core_PlanningCategory",
    val value: String,
    val color: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Category.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Category.value)
      writer.writeString(RESPONSE_FIELDS[2], this@Category.color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null),
          ResponseField.forString("color", "color", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Category = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // value is required, so a category element without it throws and fails the whole
        // categories list read.
        val value = readString(RESPONSE_FIELDS[1])!!
        val color = readString(RESPONSE_FIELDS[2])
        Category(
          __typename = __typename,
          value = value,
          color = color
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * maxSeats is optional. A missing or null value reads as null, not as 0.
   */
  data class Configuration(
    val __typename: String = "Core_PlanningConfiguration",
    val maxSeats: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configuration.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Configuration.maxSeats)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("maxSeats", "maxSeats", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Configuration = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val maxSeats = readInt(RESPONSE_FIELDS[1])
        Configuration(
          __typename = __typename,
          maxSeats = maxSeats
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Configuration> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only pageInfo is selected from the attendees object, and it is required whenever attendees is
   * present.
   */
  data class Attendees(
    val __typename: String = "Core_PlanningAttendees",
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attendees.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Attendees.pageInfo.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Attendees = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // This reads the pageInfo sub-object with the nested PageInfo wrapper, not directly with
        // the package-level PageInfo fragment class.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo(reader)
        }!!
        Attendees(
          __typename = __typename,
          pageInfo = pageInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Attendees> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This nested PageInfo shares its name with the package's PageInfo fragment class, which is why
   * Fragments refers to that class by its full name.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      // Writing through the same writer puts the PageInfo fragment fields on the pageInfo object
      // next to __typename.
      this@PageInfo.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader because the fragment's fields are on this object.
        val fragments = Fragments(reader)
        PageInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds the package-level PageInfo fragment read from the pageInfo object; it is required.
     */
    data class Fragments(
      val pageInfo: com.dravono.apps.android.coreapi.fragment.PageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.pageInfo.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The descriptor has no type condition, and the !! turns a null fragment result into a
          // NullPointerException.
          val pageInfo = readFragment<com.dravono.apps.android.coreapi.fragment.PageInfo>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.PageInfo(reader)
          }!!
          Fragments(
            pageInfo = pageInfo
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * A member of the speaker union. It holds __typename and, only for types covered by the inline
   * fragment on Core_PublicPersonInterface, the name and organization fields.
   */
  data class SpeakerList(
    val __typename: String = "Core_SpeakerUnion",
    val asCore_PublicPersonInterface: AsCore_PublicPersonInterface?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SpeakerList.__typename)
      // When the speaker's type is not in the condition list this argument is null, and nothing
      // past __typename is written.
      writer.writeFragment(this@SpeakerList.asCore_PublicPersonInterface?.marshaller())
    }

    companion object {
      /**
       * The type condition lists the concrete type names accepted for the inline fragment on
       * Core_PublicPersonInterface. readFragment compares the object's __typename against them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("Core_ConnectionAttendee",
                  "Core_ConnectionContact", "Core_ConnectionSpeakerUser", "Core_ConnectionUser",
                  "Core_Contact", "Core_PublicAttendee", "Core_PublicSpeakerUser", "Core_PublicUser",
                  "Core_SelfAttendee", "Core_SelfSpeakerUser", "Core_SelfUser",
                  "Core_SpeakerContact"))
            ))
          )

      operator fun invoke(reader: ResponseReader): SpeakerList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // For example, a speaker with __typename Core_PublicUser is in the list and yields
        // firstName, lastName and organization. A type not in the list leaves this null, even if
        // the response object has those fields.
        val asCore_PublicPersonInterface = readFragment<AsCore_PublicPersonInterface>(RESPONSE_FIELDS[1]) { reader ->
          AsCore_PublicPersonInterface(reader)
        }
        SpeakerList(
          __typename = __typename,
          asCore_PublicPersonInterface = asCore_PublicPersonInterface
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SpeakerList> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * All three person fields are optional strings, so a speaker may carry only some of them.
   */
  data class AsCore_PublicPersonInterface(
    val __typename: String = "Core_PublicPersonInterface",
    val firstName: String?,
    val lastName: String?,
    val organization: String?
  ) : SpeakerListCore_SpeakerUnion {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCore_PublicPersonInterface.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsCore_PublicPersonInterface.firstName)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCore_PublicPersonInterface.lastName)
      writer.writeString(RESPONSE_FIELDS[3], this@AsCore_PublicPersonInterface.organization)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forString("organization", "organization", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsCore_PublicPersonInterface = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val firstName = readString(RESPONSE_FIELDS[1])
        val lastName = readString(RESPONSE_FIELDS[2])
        val organization = readString(RESPONSE_FIELDS[3])
        AsCore_PublicPersonInterface(
          __typename = __typename,
          firstName = firstName,
          lastName = lastName,
          organization = organization
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCore_PublicPersonInterface> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * grade is a required Double and comment is optional.
   */
  data class Evaluation(
    val __typename: String = "Core_PlanningEvaluation",
    val grade: Double,
    val comment: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Evaluation.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@Evaluation.grade)
      writer.writeString(RESPONSE_FIELDS[2], this@Evaluation.comment)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("grade", "grade", null, false, null),
          ResponseField.forString("comment", "comment", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Evaluation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing grade throws; the value does not default to 0.0.
        val grade = readDouble(RESPONSE_FIELDS[1])!!
        val comment = readString(RESPONSE_FIELDS[2])
        Evaluation(
          __typename = __typename,
          grade = grade,
          comment = comment
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Evaluation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * _id keeps the schema name as its property because the query selects it without an alias,
   * unlike the aliased id on Event.
   */
  data class ExhibitorList(
    val __typename: String = "Core_Exhibitor",
    val _id: String,
    val name: String,
    val logoUrl: String?,
    val event: Event
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExhibitorList.__typename)
      // _id is an ID custom scalar, so the write needs the CustomTypeField cast.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ExhibitorList._id)
      writer.writeString(RESPONSE_FIELDS[2], this@ExhibitorList.name)
      writer.writeString(RESPONSE_FIELDS[3], this@ExhibitorList.logoUrl)
      writer.writeObject(RESPONSE_FIELDS[4], this@ExhibitorList.event.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("logoUrl", "logoUrl", null, true, null),
          ResponseField.forObject("event", "event", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): ExhibitorList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val _id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val logoUrl = readString(RESPONSE_FIELDS[3])
        // Every exhibitor must carry its event object, of which only the aliased id is read.
        val event = readObject<Event>(RESPONSE_FIELDS[4]) { reader ->
          Event(reader)
        }!!
        ExhibitorList(
          __typename = __typename,
          _id = _id,
          name = name,
          logoUrl = logoUrl,
          event = event
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ExhibitorList> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The minimal event shape inside an exhibitor, holding only the aliased id.
   */
  data class Event(
    val __typename: String = "Core_Event",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Event.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Event = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads through the descriptor that maps response name id to field _id.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        Event(
          __typename = __typename,
          id = id
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The program's own event: the aliased id plus a required configuration.
   */
  data class Event1(
    val __typename: String = "Core_Event",
    val id: String,
    val configuration: Configuration1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Event1.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Event1.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@Event1.configuration.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "_id", null, false, CustomType.ID, null),
          ResponseField.forObject("configuration", "configuration", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Event1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // configuration is required once the event object is present; a missing one throws here.
        val configuration = readObject<Configuration1>(RESPONSE_FIELDS[2]) { reader ->
          Configuration1(reader)
        }!!
        Event1(
          __typename = __typename,
          id = id,
          configuration = configuration
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Event1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * allowPlanningChange is required whenever the configuration object exists.
   */
  data class Configuration1(
    val __typename: String = "Core_EventConfiguration",
    val allowPlanningChange: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configuration1.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Configuration1.allowPlanningChange)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("allowPlanningChange", "allowPlanningChange", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Configuration1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val allowPlanningChange = readBoolean(RESPONSE_FIELDS[1])!!
        Configuration1(
          __typename = __typename,
          allowPlanningChange = allowPlanningChange
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Configuration1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The group name is optional, so a group object may exist with a null name.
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
   * Wraps the named Aggregation fragment; reading and writing both go through Fragments on the
   * same object.
   */
  data class Aggregation(
    val __typename: String = "Core_Aggregation",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Aggregation.__typename)
      // The fragment fields are written into the same writer, next to __typename.
      this@Aggregation.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Aggregation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments gets the same reader because the Aggregation fields live on this object.
        val fragments = Fragments(reader)
        Aggregation(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Aggregation> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Refers to the Aggregation fragment class by its full name because this nested class is also
     * called Aggregation.
     */
    data class Fragments(
      val aggregation: com.dravono.apps.android.coreapi.fragment.Aggregation
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.aggregation.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! requires the fragment to be read, so an Aggregation wrapper never holds a
          // missing fragment.
          val aggregation = readFragment<com.dravono.apps.android.coreapi.fragment.Aggregation>(RESPONSE_FIELDS[0]) { reader ->
            com.dravono.apps.android.coreapi.fragment.Aggregation(reader)
          }!!
          Fragments(
            aggregation = aggregation
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Follows the same wrapper pattern as Aggregation, here for the RoundtableComponent fragment.
   */
  data class Roundtable(
    val __typename: String = "Core_RoundtableComponent",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Roundtable.__typename)
      // The RoundtableComponent fields are written into the same writer, onto the roundtable
      // object.
      this@Roundtable.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Roundtable = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on because the fragment's fields sit directly on the
        // roundtable object.
        val fragments = Fragments(reader)
        Roundtable(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Roundtable> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val roundtableComponent: RoundtableComponent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.roundtableComponent.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! requires the RoundtableComponent read to produce a value.
          val roundtableComponent = readFragment<RoundtableComponent>(RESPONSE_FIELDS[0]) { reader ->
            RoundtableComponent(reader)
          }!!
          Fragments(
            roundtableComponent = roundtableComponent
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Only isPublic is selected from the live stream, and it is required whenever the liveStream
   * object is present.
   */
  data class LiveStream(
    val __typename: String = "Core_LiveStreamComponent",
    val isPublic: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LiveStream.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@LiveStream.isPublic)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPublic", "isPublic", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): LiveStream = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A live stream object without isPublic throws instead of defaulting to false.
        val isPublic = readBoolean(RESPONSE_FIELDS[1])!!
        LiveStream(
          __typename = __typename,
          isPublic = isPublic
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<LiveStream> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as LiveStream, for the on-demand component: isPublic is required once the object
   * exists.
   */
  data class OnDemand(
    val __typename: String = "Core_OnDemandComponent",
    val isPublic: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OnDemand.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@OnDemand.isPublic)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPublic", "isPublic", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): OnDemand = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isPublic = readBoolean(RESPONSE_FIELDS[1])!!
        OnDemand(
          __typename = __typename,
          isPublic = isPublic
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<OnDemand> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Selects only isPublic from a Core_PreRecordedComponent. The full component, with video and
   * availability, is read by the PreRecordedComponent fragment class, not here.
   */
  data class PreRecorded(
    val __typename: String = "Core_PreRecordedComponent",
    val isPublic: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PreRecorded.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@PreRecorded.isPublic)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPublic", "isPublic", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PreRecorded = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isPublic = readBoolean(RESPONSE_FIELDS[1])!!
        PreRecorded(
          __typename = __typename,
          isPublic = isPublic
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PreRecorded> = ResponseFieldMapper { invoke(it) }
    }
  }
}
