package com.dravono.apps.android.coreapi

import java.io.IOException
import net.pelvevik.androidcolocator.api.Operation
import net.pelvevik.androidcolocator.api.OperationName
import net.pelvevik.androidcolocator.api.Query
import net.pelvevik.androidcolocator.api.Response
import net.pelvevik.androidcolocator.api.ResponseField
import net.pelvevik.androidcolocator.api.ScalarTypeAdapters
import net.pelvevik.androidcolocator.internal.InputFieldMarshaller
import net.pelvevik.androidcolocator.internal.OperationRequestBodyComposer
import net.pelvevik.androidcolocator.internal.QueryDocumentMinifier
import net.pelvevik.androidcolocator.internal.ResponseFieldMapper
import net.pelvevik.androidcolocator.internal.ResponseFieldMarshaller
import net.pelvevik.androidcolocator.internal.ResponseReader
import net.pelvevik.androidcolocator.internal.SimpleOperationResponseParser
import net.pelvevik.androidcolocator.okio.Buffer
import net.pelvevik.androidcolocator.okio.BufferedSource
import net.pelvevik.androidcolocator.okio.ByteString

/**
 * Has one required input, programId. As a data class, two queries with the same programId compare
 * equal.
 */
data class ProgramQuery(
  val programId: String
) : Query<ProgramQuery.Data, ProgramQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization because it is derived entirely from programId. Being outside
   * the constructor, it also plays no part in the data class equals and hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. The "programId" key must match the $programId name declared
    // in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["programId"] = this@ProgramQuery.programId
      return result
    }

    // Writes the query's only input variable
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("programId", this@ProgramQuery.programId)
      }
    }
  }

  /**
   * Defaults to withQueryDocument = false and autoPersistQuery = true, so the query text is left
   * out unless the three-argument overload is called with true.
   */
  fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(
      false,
      true, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQuery, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Pass adapters explicitly to parse custom scalars differently.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a fresh Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Builds the top-level Data from the reader for each parsed response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Data serves as both the raw and the wrapped result type, so wrapping returns it unchanged.
   */
  override fun wrapData(data: Data): Data = data

  /**
   * The __typename default only applies when an instance is built in code. invoke always takes it
   * from the response.
   */
  data class Configuration(
    val __typename: String = "Core_PlanningConfiguration",
    val hideAttendees: Boolean,
    val maxSeats: Int?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. writeInt receives null when maxSeats is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configuration.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Configuration.hideAttendees)
      writer.writeInt(RESPONSE_FIELDS[2], this@Configuration.maxSeats)
    }

    companion object {
      /**
       * Index order is shared by invoke and marshaller (0 = __typename, 1 = hideAttendees, 2 =
       * maxSeats), so reorder both together. The fourth argument is true only for maxSeats, the
       * one field that may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hideAttendees", "hideAttendees", null, false, null),
          ResponseField.forInt("maxSeats", "maxSeats", null, true, null)
      )

      /**
       * Reads the three fields in RESPONSE_FIELDS order. The `!!` on __typename and hideAttendees
       * throws if the response carries null for them, which matches their non-nullable constructor
       * types. maxSeats passes through as null when absent.
       */
      operator fun invoke(reader: ResponseReader): Configuration = reader.run {
       Configuration(
           readString(RESPONSE_FIELDS[0])!!,
           readBoolean(RESPONSE_FIELDS[1])!!,
           readInt(RESPONSE_FIELDS[2])
       )
      }

      /**
       * Mapper form of invoke, used where a ResponseFieldMapper is expected for this nested
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Configuration> = ResponseFieldMapper.invoke {
        Configuration(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The default request body leaves out the document text, so the
     * request relies on this id instead.
     */
    const val OPERATION_ID: String = "b4c1288c73065e6808cac315e77711de0430257e33ee4b8604e6300953b2dbfb"

    /**
     * Minified once, when the companion is initialised. The query takes a single $programId of
     * type ID! and uses it twice: once to fetch the program and once to list its speakers. Aliases
     * such as "id: _id" and "placeName: place" mean the response keys are the alias names.
     * similarPlannings is capped at 5 by its size argument.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProgramQuery(\$programId: ID!) {\n  program: Core_planning(_id: \$programId) {\n    __typename\n    id: _id\n    title\n    bannerUrl\n    isBookmarked\n    configuration {\n      __typename\n      hideAttendees\n      maxSeats\n    }\n    totalAttendees\n    beginsAt(format: ISO8601)\n    endsAt(format: ISO8601)\n    placeName: place\n    type\n    categories {\n      __typename\n      color\n      name\n    }\n    evaluation {\n      __typename\n      grade\n      comment\n    }\n    event {\n      __typename\n      id: _id\n      configuration {\n        __typename\n        allowPlanningChange\n      }\n    }\n    contents {\n      __typename\n      views {\n        __typename\n        ...RedirectEventView\n        ... on Core_EventChatroomView {\n          ...EventView\n        }\n      }\n    }\n    htmlDescription\n    documents {\n      __typename\n      ...Document\n    }\n    exhibitorList {\n      __typename\n      ...BasicExhibitorInfo\n    }\n    fields {\n      __typename\n      ...FieldUnion\n    }\n    similarPlannings(size: 5) {\n      __typename\n      ...ProgramBasicInfo\n    }\n    linkedPlannings {\n      __typename\n      ...ProgramBasicInfo\n    }\n    canBookmark\n    format\n    roundtable {\n      __typename\n      ...RoundtableComponent\n    }\n    liveStream {\n      __typename\n      ...LiveStreamComponent\n    }\n    onDemand {\n      __typename\n      ...OnDemandComponent\n    }\n    preRecorded {\n      __typename\n      ...PreRecordedComponent\n    }\n  }\n  speakers: Core_listSpeakersByPlanning(planningId: \$programId) {\n    __typename\n    nodes {\n      __typename\n      ...BasicEventPersonInfo\n    }\n    pageInfo {\n      __typename\n      ...PageInfoBis\n    }\n    totalCount\n  }\n}\nfragment Document on Core_Document {\n  __typename\n  id\n  name\n  url\n  description\n  type\n}\nfragment BasicExhibitorInfo on Core_Exhibitor {\n  __typename\n  id: _id\n  name\n  description\n  logoUrl\n  booth\n  type\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  isBookmarked\n  groupBy {\n    __typename\n    name\n  }\n}\nfragment EventBasicInfo on Core_Event {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  bannerUrl\n  endsAt(format: ISO8601)\n  type\n  timezone\n  contents {\n    __typename\n    views {\n      __typename\n      ...MyVisitEventView\n    }\n  }\n  userStatus {\n    __typename\n    isAdmin\n    isAttending\n  }\n  canRegister\n  ticketUrl\n}\nfragment MyVisitEventView on Core_EventMyVisitView {\n  __typename\n  tabs\n}\nfragment FieldUnion on Core_FieldUnion {\n  __typename\n  ...FieldInterface\n  ...NumberField\n  ...DateField\n  ...UrlField\n  ...TextField\n  ...LongTextField\n  ...SelectField\n  ...MultipleSelectField\n  ...MultipleTextField\n  ...MediaField\n  ...TreeField\n}\nfragment FieldInterface on Core_FieldInterface {\n  __typename\n  id\n  name\n  isEditable\n  section {\n    __typename\n    name\n  }\n}\nfragment NumberField on Core_NumberField {\n  __typename\n  value {\n    __typename\n    number\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment DateField on Core_DateField {\n  __typename\n  id\n  name\n  value {\n    __typename\n    date\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment UrlField on Core_UrlField {\n  __typename\n  value {\n    __typename\n    url\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment TextField on Core_TextField {\n  __typename\n  value {\n    __typename\n    text\n  }\n  definition {\n    __typename\n    placeholder\n    maxCharacters\n    ...FieldDefinition\n  }\n}\nfragment LongTextField on Core_LongTextField {\n  __typename\n  value {\n    __typename\n    longText\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    placeholder\n    maxCharacters\n  }\n}\nfragment SelectField on Core_SelectField {\n  __typename\n  value {\n    __typename\n    text\n    value\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    selectOptions {\n      __typename\n      text\n      value\n      translations {\n        __typename\n        value\n        language\n      }\n    }\n  }\n}\nfragment MultipleSelectField on Core_MultipleSelectField {\n  __typename\n  values {\n    __typename\n    id\n    text\n    value\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    maxChoices\n    selectOptions {\n      __typename\n      text\n      value\n      translations {\n        __typename\n        language\n        value\n      }\n    }\n  }\n}\nfragment MultipleTextField on Core_MultipleTextField {\n  __typename\n  values {\n    __typename\n    text\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    maxCharacters\n    maxChoices\n  }\n}\nfragment MediaField on Core_MediaField {\n  __typename\n  value {\n    __typename\n    url\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n  }\n}\nfragment TreeField on Core_TreeField {\n  __typename\n  values {\n    __typename\n    id\n    path {\n      __typename\n      value\n      text\n    }\n  }\n  definition {\n    __typename\n    ...FieldDefinition\n    maxChoices\n  }\n}\nfragment FieldDefinition on Core_FieldDefinitionInterface {\n  __typename\n  id\n  name\n  nameTranslations {\n    __typename\n    value\n    language\n  }\n  placeholder\n  placeholderTranslations {\n    __typename\n    value\n    language\n  }\n  section {\n    __typename\n    description\n    id\n    name\n  }\n}\nfragment ProgramBasicInfo on Core_Planning {\n  __typename\n  id: _id\n  title\n  beginsAt(format: ISO8601)\n  endsAt(format: ISO8601)\n  isBookmarked\n  htmlDescription\n  categories {\n    __typename\n    value\n    color\n  }\n  configuration {\n    __typename\n    maxSeats\n  }\n  attendees {\n    __typename\n    pageInfo {\n      __typename\n      ...PageInfo\n    }\n  }\n  placeName: place\n  type\n  speakerList {\n    __typename\n    ... on Core_PublicPersonInterface {\n      firstName\n      lastName\n      organization\n    }\n  }\n  evaluation {\n    __typename\n    grade\n    comment\n  }\n  exhibitorList {\n    __typename\n    _id\n    name\n    logoUrl\n    event {\n      __typename\n      id: _id\n    }\n  }\n  event {\n    __typename\n    id: _id\n    configuration {\n      __typename\n      allowPlanningChange\n    }\n  }\n  groupBy {\n    __typename\n    name\n  }\n  canBookmark\n  bannerUrl\n  aggregation {\n    __typename\n    ... Aggregation\n  }\n  roundtable {\n    __typename\n    ...RoundtableComponent\n  }\n  liveStream {\n    __typename\n    isPublic\n  }\n  onDemand {\n    __typename\n    isPublic\n  }\n  preRecorded {\n    __typename\n    isPublic\n  }\n  format\n}\nfragment Aggregation on Core_Aggregation {\n  __typename\n  aggregationId\n  size\n  value {\n    __typename\n    ... on Core_AggregationDateValue {\n      date\n    }\n    ... on Core_AggregationTextValue {\n      text\n    }\n  }\n}\nfragment RoundtableComponent on Core_RoundtableComponent {\n  __typename\n  availableAt\n  availableUntil\n  canJoin\n  audioOnly\n  canModerate\n  moderatedStage\n  videoBackgroundImageUrl\n}\nfragment PageInfo on Core_PageInfoType {\n  __typename\n  totalEdges\n  nextCursor\n  hasNextPage\n  hasPreviousPage\n}\nfragment LiveStreamComponent on Core_LiveStreamComponent {\n  __typename\n  availableAt\n  availableUntil\n  isPublic\n  stream {\n    __typename\n    ...EmbeddedVideoUnion\n  }\n}\nfragment EmbeddedVideoUnion on Core_EmbeddedVideoUnion {\n  __typename\n  ... on Core_YoutubeEmbeddedVideo {\n    videoId\n  }\n  ... on Core_IframeEmbeddedVideo {\n    iframeSource\n  }\n  ... on Core_VimeoEmbeddedVideo {\n    videoId\n  }\n}\nfragment OnDemandComponent on Core_OnDemandComponent {\n  __typename\n  availableAt\n  availableUntil\n  isPublic\n  video {\n    __typename\n    ...EmbeddedVideoUnion\n  }\n}\nfragment PreRecordedComponent on Core_PreRecordedComponent {\n  __typename\n  availableAt\n  availableUntil\n  isPublic\n  video {\n    __typename\n    ...EmbeddedVideoUnion\n  }\n}\nfragment RedirectEventView on Core_EventRedirectUrlView {\n  __typename\n  redirectUrl\n  redirectUrlOpenAs\n  ...EventView\n}\nfragment EventView on Core_EventViewInterface {\n  __typename\n  id\n  name\n  color\n  iconUrl\n  backgroundImageUrl\n}\nfragment BasicEventPersonInfo on Core_EventPerson {\n  __typename\n  id\n  userId\n  firstName\n  lastName\n  jobTitle\n  organization\n  event {\n    __typename\n    ...EventBasicInfo\n  }\n  photoUrl\n  userInfo {\n    __typename\n    ...UserInfo\n  }\n  type {\n    __typename\n    value\n  }\n}\nfragment UserInfo on Core_UserInfo {\n  __typename\n  hasReceivedRequest\n  hasSentRequest\n  isConnected\n  isSelf\n  isUser\n  presenceStatus\n}\nfragment PageInfoBis on Core_PageInfo {\n  __typename\n  startCursor\n  endCursor\n  hasNextPage\n  hasPreviousPage\n}")

    /**
     * Returns "ProgramQuery", the same name the operation declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProgramQuery"
    }
  }
}
