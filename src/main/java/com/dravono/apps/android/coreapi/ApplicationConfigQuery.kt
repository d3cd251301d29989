/*
 * Defines one GraphQL query with no variables that fetches an application's colors and web
 * domains, plus a count of event edges, and turns the reply into typed Kotlin objects. Request
 * bodies come from handing this operation to OperationRequestBodyComposer. Replies go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data reads Config
 * and EventsCount, and EventsCount reads PageInfo. Each nested class keeps a private
 * RESPONSE_FIELDS array that its reader and its marshaller both index into by position. The
 * marshallers walk the same tree to write a Data object back out field by field.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type because wrapData returns its argument
 * unchanged.
 */
class ApplicationConfigQuery : Query<ApplicationConfigQuery.Data, ApplicationConfigQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * The defaults are optimized transports off, auto-persisted queries on and the default scalar
   * adapters; both shorter overloads forward to the three-argument version.
   */
  override fun composeRequestBody(): ByteString {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return composeRequestBody(false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(
    sendOptimizedTransports: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, sendOptimizedTransports,
        autoPersistQueries, scalarTypeAdapters)
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Delegates to Data's companion invoke, which reads the whole nested tree from the reader.
       */
      override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wraps the bytes in a new Buffer so the ByteString overloads reuse the BufferedSource parsing
    // path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The default __typename only applies when code constructs a PageInfo directly; invoke always
   * passes the value read from the reply.
   */
  data class PageInfo(
    val __typename: String = "Core_PageInfoType",
    val totalEdges: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo.totalEdges)
      }
    }

    companion object {
      /**
       * Both fields are declared non-null by the false fourth argument, and invoke asserts them
       * with !!, so a reply lacking totalEdges throws NullPointerException instead of yielding a
       * partial PageInfo.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forInt("totalEdges", "totalEdges",
            null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> {
        return object : ResponseFieldMapper<PageInfo> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
            return PageInfo.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val totalEdges = reader.readInt(RESPONSE_FIELDS[1])!!
        return PageInfo(__typename, totalEdges)
      }
    }
  }

  data class EventsCount(
    val __typename: String = "Core_EdgeListEvent",
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@EventsCount.__typename)
        // When pageInfo is null, the safe call passes a null marshaller, so the field is written
        // as null rather than skipped.
        writer.writeObject(RESPONSE_FIELDS[1], this@EventsCount.pageInfo?.marshaller())
      }
    }

    companion object {
      /**
       * pageInfo is declared nullable here, which matches the nullable property and the absence of
       * !! after readObject in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<EventsCount> {
        return object : ResponseFieldMapper<EventsCount> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): EventsCount {
            return EventsCount.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): EventsCount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda builds the nested PageInfo from the sub-reader, and pageInfo stays null when
        // the reply carries no object for it.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) {
          PageInfo.invoke(it)
        }

        return EventsCount(__typename, pageInfo)
      }
    }
  }

  data class Config(
    val __typename: String = "Core_Application",
    val id: String,
    val primaryColor: String?,
    val secondaryColor: String?,
    val textColor: String?,
    val teamWebDomain: String?,
    val appWebDomain: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Config.__typename)
        // The cast relies on index 1 being the entry built with ResponseField.forCustomType and CustomType.ID; moving it
        // breaks the cast at runtime.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Config.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Config.primaryColor)
        writer.writeString(RESPONSE_FIELDS[3], this@Config.secondaryColor)
        writer.writeString(RESPONSE_FIELDS[4], this@Config.textColor)
        writer.writeString(RESPONSE_FIELDS[5], this@Config.teamWebDomain)
        writer.writeString(RESPONSE_FIELDS[6], this@Config.appWebDomain)
      }
    }

    companion object {
      /**
       * The first argument is the key in the reply and the second is the schema field name. For
       * example, "id" is the alias the query gives to the schema field _id. Index order must match
       * both invoke and marshaller: 0 is typename, 1 is id, and 2 to 6 are the five optional
       * strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forCustomType("id", "_id",
            null, false, CustomType.ID, null),
        ResponseField.forString("primaryColor", "primaryColor",
            null, true, null),
        ResponseField.forString("secondaryColor", "secondaryColor",
            null, true, null),
        ResponseField.forString("textColor", "textColor",
            null, true, null),
        ResponseField.forString("teamWebDomain", "teamWebDomain",
            null, true, null),
        ResponseField.forString("appWebDomain", "appWebDomain",
            null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Config> {
        return object : ResponseFieldMapper<Config> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Config {
            return Config.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Config {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is decoded through whatever adapter ScalarTypeAdapters holds for CustomType.ID and
        // must be present. The five strings after it are nullable and stay null when the reply
        // omits or nulls them.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val primaryColor = reader.readString(RESPONSE_FIELDS[2])
        val secondaryColor = reader.readString(RESPONSE_FIELDS[3])
        val textColor = reader.readString(RESPONSE_FIELDS[4])
        val teamWebDomain = reader.readString(RESPONSE_FIELDS[5])
        val appWebDomain = reader.readString(RESPONSE_FIELDS[6])
        return Config(__typename, id, primaryColor, secondaryColor, textColor, teamWebDomain,
            appWebDomain)
      }
    }
  }

  /**
   * The query root holds config, which is required, and eventsCount, which is optional, so a reply
   * can succeed without event data.
   */
  data class Data(
    val config: Config,
    val eventsCount: EventsCount?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.config.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], this@Data.eventsCount?.marshaller())
      }
    }

    companion object {
      /**
       * The response names config and eventsCount are the aliases used in QUERY_DOCUMENT for
       * Core_application and Core_events. Renaming an alias in only one place makes the reader
       * miss the field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("config", "Core_application", null, false, null),
        ResponseField.forObject("eventsCount", "Core_events", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data {
            return Data.invoke(responseReader)
          }
        }
      }

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // config is declared non-null, so !! turns a missing or null config into a
        // NullPointerException during parsing.
        val config = reader.readObject<Config>(RESPONSE_FIELDS[0]) {
          Config.invoke(it)
        }!!
        // No !! here, so a null Core_events result simply leaves eventsCount null in Data.
        val eventsCount = reader.readObject<EventsCount>(RESPONSE_FIELDS[1]) {
          EventsCount.invoke(it)
        }

        return Data(config, eventsCount)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ebc1e14d10c6aa4668bb84cefc930ef3ca80d9d73a46c7eda5f5f48f207dcb95"

    /**
     * The text is built once when the companion object initializes. trimMargin strips the leading
     * "|" margins, and then the minifier compacts the whitespace before the text is returned by
     * queryDocument.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """query ApplicationConfigQuery {
      |  config: Core_application {
      |    __typename
      |    id: _id
      |    primaryColor
      |    secondaryColor
      |    textColor
      |    teamWebDomain
      |    appWebDomain
      |  }
      |  eventsCount: Core_events {
      |    __typename
      |    pageInfo {
      |      __typename
      |      totalEdges
      |    }
      |  }
      |}""".trimMargin()
    )

    /**
     * The fixed name returned here is the same name declared in the query document, and name()
     * hands out this single instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
          return "ApplicationConfigQuery"
      }
    }
  }
}
