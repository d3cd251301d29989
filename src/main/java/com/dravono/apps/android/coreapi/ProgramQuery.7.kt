package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
import net.pelvevik.androidcolocator.a4.o
import net.pelvevik.androidcolocator.a4.p
import net.pelvevik.androidcolocator.a4.q
import net.pelvevik.androidcolocator.a4.s
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.n

/**
 * Generated model for the ProgramQuery operation; it takes a required program id and the
 * useCustomEvaluation flag declared in QUERY_DOCUMENT.
 */
class ProgramQuery : q<ProgramQuery.Data, ProgramQuery.Data, o.c> {

  /**
   * Property nullability mirrors invoke(): every non-null property is read with !!, so a null from
   * the server throws instead of producing a partial Program.
   */
  data class Program(
    val __typename: String,
    val id: String,
    val title: String,
    val bannerUrl: String?,
    val isBookmarked: Boolean,
    val configuration: Configuration,
    val totalAttendees: Int,
    val beginsAt: String,
    val endsAt: String,
    val placeName: String?,
    val type: String?,
    val categories: List<Category>,
    val evaluation: Evaluation?,
    val event: Event?,
    val contents: Contents,
    val htmlDescription: String?,
    val documents: List<Document?>,
    val exhibitorList: List<ExhibitorList?>,
    val fields: List<Field>,
    val similarPlannings: List<SimilarPlanning>,
    val linkedPlannings: List<LinkedPlanning>,
    val canBookmark: Boolean,
    val format: Core_PlanningFormatEnum,
    val roundtable: Roundtable?,
    val liveStream: LiveStream?,
    val onDemand: OnDemand?,
    val preRecorded: PreRecorded?
  ) {
    /**
     * Writes fields in the same index order that invoke() reads them. Each index here must point
     * at the same RESPONSE_FIELDS entry as there, or values land under the wrong response name.
     */
    fun marshaller(): n = n { writer ->
      writer.d(RESPONSE_FIELDS[0], __typename)
      // id, beginsAt and endsAt are the entries built with s.f. The cast to s.d fails at runtime
      // if the entry kind at that index changes.
      writer.b(RESPONSE_FIELDS[1] as s.d, id)
      writer.d(RESPONSE_FIELDS[2], title)
      writer.d(RESPONSE_FIELDS[3], bannerUrl)
      writer.e(RESPONSE_FIELDS[4], isBookmarked)
      writer.h(RESPONSE_FIELDS[5], configuration.marshaller())
      writer.g(RESPONSE_FIELDS[6], totalAttendees)
      writer.b(RESPONSE_FIELDS[7] as s.d, beginsAt)
      writer.b(RESPONSE_FIELDS[8] as s.d, endsAt)
      writer.d(RESPONSE_FIELDS[9], placeName)
      writer.d(RESPONSE_FIELDS[10], type)
      writer.i(RESPONSE_FIELDS[11], categories) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.a(item.marshaller())
        }
      }
      writer.h(RESPONSE_FIELDS[12], evaluation?.marshaller())
      writer.h(RESPONSE_FIELDS[13], event?.marshaller())
      writer.h(RESPONSE_FIELDS[14], contents.marshaller())
      writer.d(RESPONSE_FIELDS[15], htmlDescription)
      // Documents may hold null items, which are written as null rather than dropped.
      writer.i(RESPONSE_FIELDS[16], documents) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.a(item?.marshaller())
        }
      }
      // Exhibitor entries may be null as well and are written as null.
      writer.i(RESPONSE_FIELDS[17], exhibitorList) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.a(item?.marshaller())
        }
      }
      writer.i(RESPONSE_FIELDS[18], fields) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.a(item.marshaller())
        }
      }
      writer.i(RESPONSE_FIELDS[19], similarPlannings) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.a(item.marshaller())
        }
      }
      writer.i(RESPONSE_FIELDS[20], linkedPlannings) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.a(item.marshaller())
        }
      }
      writer.e(RESPONSE_FIELDS[21], canBookmark)
      // The enum is written as its raw string so it can be read back through safeValueOf in
      // invoke().
      writer.d(RESPONSE_FIELDS[22], format.rawValue)
      writer.h(RESPONSE_FIELDS[23], roundtable?.marshaller())
      writer.h(RESPONSE_FIELDS[24], liveStream?.marshaller())
      writer.h(RESPONSE_FIELDS[25], onDemand?.marshaller())
      writer.h(RESPONSE_FIELDS[26], preRecorded?.marshaller())
    }

    companion object {
      fun Mapper(): m<Program> = m { reader ->
        invoke(reader)
      }

      /**
       * Reads every field of one program. Any missing required field throws NullPointerException,
       * which fails the whole object rather than just that field.
       */
      operator fun invoke(reader: net.pelvevik.androidcolocator.c4.o): Program {
          val __typename = reader.k(RESPONSE_FIELDS[0])!!
          // The !! rejects a null id, and the cast throws ClassCastException if the value is not a
          // String.
          val id = reader.i(RESPONSE_FIELDS[1] as s.d)!! as String
          val title = reader.k(RESPONSE_FIELDS[2])!!
          val bannerUrl = reader.k(RESPONSE_FIELDS[3])
          val isBookmarked = reader.e(RESPONSE_FIELDS[4])!!
          val configuration = reader.d(RESPONSE_FIELDS[5]) { reader ->
            Configuration(reader)
          }!!
          val totalAttendees = reader.b(RESPONSE_FIELDS[6])!!
          // Start and end times come back as custom-typed values and are kept as plain strings
          // with no parsing.
          val beginsAt = reader.i(RESPONSE_FIELDS[7] as s.d)!! as String
          val endsAt = reader.i(RESPONSE_FIELDS[8] as s.d)!! as String
          val placeName = reader.k(RESPONSE_FIELDS[9])
          val type = reader.k(RESPONSE_FIELDS[10])
          // Both the list and each element are required, so one null category throws. This is
          // unlike documents and exhibitorList, which keep null items.
          val categories = reader.c(RESPONSE_FIELDS[11]) { listItemReader ->
            listItemReader.a { reader ->
              Category(reader)
            }
          }!!.map { it!! }
          val evaluation = reader.d(RESPONSE_FIELDS[12]) { reader ->
            Evaluation(reader)
          }
          val event = reader.d(RESPONSE_FIELDS[13]) { reader ->
            Event(reader)
          }
          val contents = reader.d(RESPONSE_FIELDS[14]) { reader ->
            Contents(reader)
          }!!
          val htmlDescription = reader.k(RESPONSE_FIELDS[15])
          // Only the list itself must be present; null items stay in the result.
          val documents = reader.c(RESPONSE_FIELDS[16]) { listItemReader ->
            listItemReader.a { reader ->
              Document(reader)
            }
          }!!
          val exhibitorList = reader.c(RESPONSE_FIELDS[17]) { listItemReader ->
            listItemReader.a { reader ->
              ExhibitorList(reader)
            }
          }!!
          // Fields, similar plannings and linked plannings follow the same rule as categories: no
          // null items are allowed.
          val fields = reader.c(RESPONSE_FIELDS[18]) { listItemReader ->
            listItemReader.a { reader ->
              Field(reader)
            }
          }!!.map { it!! }
          val similarPlannings = reader.c(RESPONSE_FIELDS[19]) { listItemReader ->
            listItemReader.a { reader ->
              SimilarPlanning(reader)
            }
          }!!.map { it!! }
          val linkedPlannings = reader.c(RESPONSE_FIELDS[20]) { listItemReader ->
            listItemReader.a { reader ->
              LinkedPlanning(reader)
            }
          }!!.map { it!! }
          val canBookmark = reader.e(RESPONSE_FIELDS[21])!!
          // A null format string throws before conversion to the enum.
          val format = Core_PlanningFormatEnum.safeValueOf(reader.k(RESPONSE_FIELDS[22])!!)
          val roundtable = reader.d(RESPONSE_FIELDS[23]) { reader ->
            Roundtable(reader)
          }
          val liveStream = reader.d(RESPONSE_FIELDS[24]) { reader ->
            LiveStream(reader)
          }
          val onDemand = reader.d(RESPONSE_FIELDS[25]) { reader ->
            OnDemand(reader)
          }
          val preRecorded = reader.d(RESPONSE_FIELDS[26]) { reader ->
            PreRecorded(reader)
          }
          return Program(
            __typename = __typename,
            id = id,
            title = title,
            bannerUrl = bannerUrl,
            isBookmarked = isBookmarked,
            configuration = configuration,
            totalAttendees = totalAttendees,
            beginsAt = beginsAt,
            endsAt = endsAt,
            placeName = placeName,
            type = type,
            categories = categories,
            evaluation = evaluation,
            event = event,
            contents = contents,
            htmlDescription = htmlDescription,
            documents = documents,
            exhibitorList = exhibitorList,
            fields = fields,
            similarPlannings = similarPlannings,
            linkedPlannings = linkedPlannings,
            canBookmark = canBookmark,
            format = format,
            roundtable = roundtable,
            liveStream = liveStream,
            onDemand = onDemand,
            preRecorded = preRecorded
          )
        }

      // Indexed by position in both invoke() and marshaller().
      private val RESPONSE_FIELDS = arrayOf(
        s.g("__typename", null),
        s.f("id", "id", emptyMap(), false, emptyList()),
        s.g("title", null),
        s.g("bannerUrl", null),
        s.b("isBookmarked", null),
        s.h("configuration", null, null),
        s.d("totalAttendees", null),
        s.f("beginsAt", "beginsAt", emptyMap(), false, emptyList()),
        s.f("endsAt", "endsAt", emptyMap(), false, emptyList()),
        s.g("placeName", null),
        s.g("type", null),
        s.g("categories", null),
        s.h("evaluation", null, true),
        s.h("event", null, true),
        s.h("contents", null, false),
        s.g("htmlDescription", null),
        s.g("documents", null),
        s.g("exhibitorList", null),
        s.g("fields", null),
        s.g("similarPlannings", null),
        s.g("linkedPlannings", null),
        s.b("canBookmark", null),
        s.g("format", null),
        s.h("roundtable", null, true),
        s.h("liveStream", null, true),
        s.h("onDemand", null, true),
        s.h("preRecorded", null, true)
      )
    }
  }

  companion object {
    /**
     * Must match the operation name used inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: p = object : p {
      override fun name(): String = "ProgramQuery"
    }

    val QUERY_DOCUMENT: String = "query ProgramQuery(${"$"}id: ID!, ${"$"}useCustomEvaluation: Boolean!) { program(id: ${"$"}id) { __typename id title bannerUrl isBookmarked configuration { __typename name isPublic } totalAttendees beginsAt endsAt placeName type categories { __typename name isDefaultCategory } evaluation { __typename atHour atMinute beforeEventBegins early late useCustomEvaluation @include(if: ${"$"}useCustomEvaluation) { custom { __typename label questions { __typename name nbRows required title type binaryQuestion { __typename binaryResponseType } ratingQuestion { __typename ratings ratingDescription ratingType } timepickerQuestion { __typename evaluateCompletion } evaluationSelectQuestion { __typename options } } } } } event { __typename id title bannerUrl } contents { __typename id html } htmlDescription documents { __typename id mimeType title description creationDate url } exhibitorList { __typename id name pictureUrl jobTitle } fields { __typename id name } similarPlannings { __typename id title } linkedPlannings { __typename id title } canBookmark format roundtable { __typename roundtableConfiguration { __typename maxMoves maxTransmitters speakerQueueSize shouldDisplayNames shouldDisplayPhotos isOptionAStageActive hasScheduledScreenSharing } } liveStream { __typename provider channel mainStageUserId chatAccountSid conversationSid lobbyConversationSid accelerator { __typename appId channel streaming { __typename mixed } } replay youtube { __typename id } vimeo { __typename id } wistia { __typename id } onDemandProvider { __typename provider id hlsManifestUrl iframeUrl } rabbitmq { __typename virtualHost username password host chatChannelUrl channelUrl port webPort secure } stats } onDemand { __typename onDemandLinkUrl tags version provider id } preRecorded { __typename hlsManifestUrl media recordingAllowed } } }"
  }
}
