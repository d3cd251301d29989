/*
 * Turns the result of a program-detail query (the query data, a cursor page of attendees and a
 * discussions list) into the ordered list of sections for a program's detail screen. buildItems is
 * the only entry point. It calls one private builder per section, and each builder reads its part
 * of the query and returns null or an empty array when there is nothing to show, so that section
 * is left out. An optional bookmark override is passed to the summary and evaluation builders;
 * when it is non-null it replaces the server's isBookmarked flag. The video stream is resolved
 * twice, once for the banner and once for the summary, using the same live, on-demand,
 * pre-recorded priority.
 */
package net.pelvevik.androidcolocator.program2

import android.content.Context

import com.dravono.apps.android.coreapi.ProgramQuery
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.type.Core_RedirectUrlOpenAsEnum
import com.dravono.apps.core.data.EventCache
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.adapter.vh.document.DocumentIcon
import com.dravono.apps.data.SessionManager
import com.dravono.apps.feature.chat.video.client.VideoCallMode

import net.pelvevik.androidcolocator.aggregation.TextAggregation
import net.pelvevik.androidcolocator.coloring.AppColoringManager
import net.pelvevik.androidcolocator.customfields.CustomFieldsSection
import net.pelvevik.androidcolocator.customfields.FormField
import net.pelvevik.androidcolocator.date.DateFormats
import net.pelvevik.androidcolocator.documents.Document2
import net.pelvevik.androidcolocator.documents.DocumentsSection
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.forms.model.UrlEventView
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.people.Header
import net.pelvevik.androidcolocator.people.PeopleCard
import net.pelvevik.androidcolocator.program.DistinctItem
import net.pelvevik.androidcolocator.program.HeaderItem
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramCard
import net.pelvevik.androidcolocator.program.ProgramQueryData
import com.dravono.apps.android.confex.R
import com.dravono.apps.core.ui.model.PlayerType
import com.dravono.apps.android.coreapi.fragment.EmbeddedVideoUnion
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt.parseOffsetDateTime
import net.pelvevik.androidcolocator.ui.parseColorOrDefault
import net.pelvevik.androidcolocator.ui.PersonMappers
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection
import net.pelvevik.androidcolocator.util.DateProvider
import net.pelvevik.androidcolocator.util.StringUtils

/**
 * Injected collaborators: dateProvider supplies the current time for the evaluation and same-day
 * checks, sessionManager and eventsMemoryCache decide whether bookmarking is allowed, and
 * coloringManager and preferencesManager supply fallback colors and the video web domain.
 */
class ProgramInfoMapper(
    private val context: Context,
    private val dateProvider: DateProvider,
    private val sessionManager: SessionManager,
    private val eventsMemoryCache: EventCache,
    private val coloringManager: AppColoringManager,
    private val preferencesManager: PreferencesManager,
) {
    /**
     * The screen order is fixed: banner, summary, evaluation, links and description, then one
     * section per named custom-field group, then exhibitors, linked sessions, speakers, documents,
     * attendees and similar sessions. The summary builder never returns null, so the result always
     * contains at least that section. A null bookmark means the server value is used.
     */
    fun buildItems(data: ProgramQueryData, bookmark: Boolean?): List<ClassNamedBase> {
        val pqData = data.data
        val attendees = data.attendees
        val allRepresentations = listOfNotNull<ClassNamedBase>(
            buildVideoBanner(data),
            buildProgramDetails(data, bookmark),
            buildEvaluation(pqData, bookmark),
            buildLinks(data),
            buildDescription(pqData)
        ) + buildSections(pqData) + listOfNotNull(
            buildExhibitors(pqData),
            buildLinkedPlannings(pqData),
            buildSpeakers(pqData),
            buildDocuments(pqData),
            buildAttendees(attendees),
            buildSimilarPlannings(pqData)
        )
        return allRepresentations
    }

    private fun buildAttendees(response: CursorPaginatedResponse<BasicEventPersonInfo>): PeopleSectionWrapper? {
        // The section is hidden when either the page is empty or the server reports zero
        // attendees; totalCount, not the page size, is shown as the count.
        if (response.items.isEmpty() || response.totalCount == 0) return null
        val personRepresentations = response.items.map { PersonMappers.toEventPerson(it) }
        return PeopleSectionWrapper(
            PeopleCard(
                R.string.program_details_attendees,
                personRepresentations,
                response.totalCount,
                "attendees"
            )
        )
    }

    private fun buildSpeakers(
        data: ProgramQuery.Data
    ): PeopleSectionWrapper? {
        val speakers = data.speakers.nodes.map {
            PersonMappers.toEventPerson(it.fragments.basicEventPersonInfo)
        }
        // groupBy keeps the order in which each type first appears. For example, speakers typed
        // [A, null, A] become Header(A), s1, s3, Header(common speakers), s2. Speakers with no
        // type share a single group titled with the common speakers string.
        val peopleSections = speakers.groupBy { person ->
            person.type
        }.map { (type, people) ->
            val title = type ?: context.getString(R.string.common_speakers)
            buildList {
                add(Header(title))
                addAll(people)
            }
        }
        // The flattened list mixes headers and people. It is null only when there are no speakers,
        // and the card count comes from the server total rather than from this list.
        val all = peopleSections.flatten().nullIfEmptyCollection() ?: return null
        return PeopleSectionWrapper(
            PeopleCard(
                null,
                all,
                data.speakers.totalCount,
                "speakers"
            )
        )
    }

    private fun buildLinkedPlannings(
        data: ProgramQuery.Data
    ): PlanningsSection? {
        val allPlannings = data.program.linkedPlannings
            .map { Program.companion.fromBasicInfo(it.fragments.programBasicInfo, null) }
            .nullIfEmptyCollection() ?: return null
        // At most 10 plannings are shown, grouped under their text aggregation
        val defPlannings = if (allPlannings.size > 10) allPlannings.subList(0, 10) else allPlannings
        val header = buildList<Any> {
            // The grouping key is the aggregation text, or null when the aggregation is missing or
            // is not a TextAggregation.
            val grouped = defPlannings.groupBy { (it.aggregation as? TextAggregation)?.text }
            // A null-key group gets an "others" header only when other groups exist; if every
            // planning is ungrouped, they are listed with no header at all.
            val displayGroups = grouped.size > 1
            grouped.forEach { (name, plannings) ->
                if (name != null) {
                    add(HeaderItem(name))
                } else if (displayGroups) {
                    add(HeaderItem(context.getString(R.string.common_others)))
                }
                addAll(plannings)
            }
        }
        return PlanningsSection(
            ProgramCard(
                null,
                header.filterIsInstance<DistinctItem>(),
                allPlannings.size,
                allPlannings.size > 10,
                null,
                ProgramFormat.UNKNOWN
            )
        )
    }

    private fun buildProgramDetails(
        details: ProgramQueryData,
        bookmarked: Boolean?
    ): SummarySection {
        val defaultChipColor = coloringManager.colors.accentColor
        val programBundle = details.data
        val data = programBundle.program
        val bookmark = bookmarked ?: data.isBookmarked
        // A missing seat limit is passed on as -1.
        val participants = data.configuration.maxSeats ?: -1
        val chips = data.categories.map {
            TextTag(
                it.name,
                it.color?.let { color ->
                    color.parseColorOrDefault(defaultChipColor)
                }
            )
        }.nullIfEmptyCollection()
        var attendees = data.totalAttendees
        // The server count is shifted by one to reflect a local bookmark change that the server
        // data does not yet include. For example, 40 attendees with the server saying not
        // bookmarked and an override of true shows 41, while an override equal to the server flag
        // leaves 40.
        if (bookmarked == true && !data.isBookmarked) {
            attendees = attendees + 1
        } else if (bookmarked == false && data.isBookmarked) {
            attendees = attendees - 1
        }
        val video = buildVideoStream(details)
        // True when the program's start date, taken in its own offset, is the same calendar date
        // as the provider's current time; the time of day is ignored.
        val attending = parseOffsetDateTime(data.beginsAt).toLocalDate() == dateProvider.currentDateTime().toLocalDate()
        // Only the first discussion is used, and it is null when the list is empty.
        val redirectUrl = details.discussions.firstOrNull()
        // Bookmarking stays enabled for guests and for users not attending the event
        val bookmarkEnable =
            if (sessionManager.isInGuestMode() ||
                (data.event?.id?.let { eventsMemoryCache.getEvent(it) }?.isAttending != true)
            ) {
                true
            } else {
                data.canBookmark
            }
        // audioOnly selects the audio roundtable mode. Without a roundtable component the mode
        // defaults to ROUNDTABLE, but rtComp is then null anyway.
        val roundtableMode = data.roundtable?.fragments?.roundtableComponent?.let {
            if (it.audioOnly) VideoCallMode.ROUNDTABLE_AUDIO else VideoCallMode.ROUNDTABLE
        } ?: VideoCallMode.ROUNDTABLE
        val rtComp = data.roundtable?.fragments?.roundtableComponent?.let {
            // Missing join or moderate permissions are treated as false.
            RoundtableComponent2(
                it.canJoin ?: false,
                it.canModerate ?: false,
                roundtableMode
            )
        }
        val type = ProgramFormat.from(data.format)
        // The final flag is true only when a video stream exists and has a start time.
        return SummarySection(
            data.title,
            data.bannerUrl,
            bookmark,
            bookmarkEnable,
            participants,
            attendees,
            parseOffsetDateTime(data.beginsAt),
            parseOffsetDateTime(data.endsAt),
            data.type,
            data.placeName,
            chips,
            video,
            redirectUrl,
            attending,
            null,
            rtComp,
            type,
            video?.startsAt != null
        )
    }

    private fun buildExhibitors(data: ProgramQuery.Data): ExhibitorsSection? {
        // Null exhibitor entries are skipped. At most 10 exhibitors are passed to the card, with
        // the full count alongside, and no exhibitors yields no section.
        return data.program.exhibitorList.filterNotNull()
            .map { Exhibitor.from(it.fragments.basicExhibitorInfo) }
            .nullIfEmptyCollection()?.let { exhibs ->
                ExhibitorsSection(
                    ExhibitorListSection(
                        null,
                        exhibs.take(10),
                        exhibs.size,
                    )
                )
            }
    }

    private fun buildDocuments(data: ProgramQuery.Data): DocumentsSectionWrapper? {
        // Entries that are null or lack the document fragment are skipped, and each document's
        // icon is picked from its type.
        val all = data.program.documents.mapNotNull {
            it?.fragments?.document?.let { doc ->
                val icon = DocumentIcon.FACTORY.fromDocumentType(doc.type)
                Document2(
                    doc.id,
                    doc.name,
                    doc.url,
                    doc.description,
                    icon
                )
            }
        }.nullIfEmptyCollection() ?: return null
        return DocumentsSectionWrapper(
            DocumentsSection(
                all,
                all.size,
                false
            )
        )
    }

    private fun buildSections(data: ProgramQuery.Data): Array<CustomFieldsSectionWrapper> {
        // Fields are grouped by their section name, keeping first-appearance order. Fields without
        // a section name are skipped here, because buildDescription shows them instead.
        return data.program.fields.mapNotNull {
            it to it.fragments.fieldUnion.fragments.fieldInterface?.section?.name
        }.groupBy { it.second }
            .mapNotNull { (name, fields) ->
                if (name == null) return@mapNotNull null
                // The formatter is built for each section from the "EEEE dd MMMM" skeleton
                // (weekday, day, month name) and is used for date-valued fields.
                val sDateTimeFormat = DateFormats.getBestDateTimeFormatter(context, "EEEE dd MMMM")
                CustomFieldsSectionWrapper(
                    CustomFieldsSection(
                        name,
                        fields.mapNotNull {
                            FormField.fromFieldUnion(
                                it.first.fragments.fieldUnion,
                                sDateTimeFormat,
                                false
                            )
                        }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                        false
                    )
                )
            }.toTypedArray()
    }

    private fun buildDescription(data: ProgramQuery.Data): InfoSection? {
        val sDateTimeFormat = DateFormats.getBestDateTimeFormatter(context, "EEEE dd MMMM")
        // Only fields with no section name go into the description block, the complement of
        // buildSections.
        val items = data.program.fields.filter {
            it.fragments.fieldUnion.fragments.fieldInterface?.section?.name == null
        }.mapNotNull {
            FormField.fromFieldUnion(
                it.fragments.fieldUnion,
                sDateTimeFormat,
                false
            )
        }
        // The block is skipped only when there is no description and no unsectioned field. A blank
        // description is passed on as null, so text made only of whitespace is not shown.
        if (data.program.htmlDescription.isNullOrEmpty() && items.isEmpty()) {
            return null
        }
        return InfoSection(
            data.program.htmlDescription.nullIfBlank(),
            items,
        )
    }

    private fun buildEvaluation(
        data: ProgramQuery.Data,
        bookmark: Boolean?
    ): RatingSection? {
        // Rating is offered only once the current time is after the program's start.
        val isValidate = dateProvider.currentDateTime().isAfter(parseOffsetDateTime(data.program.beginsAt))
        if (!isValidate) {
            return null
        }
        val isBookmarked = bookmark ?: data.program.isBookmarked
        val grade = data.program.evaluation?.grade
        val comment = data.program.evaluation?.comment
        // After the start, the section appears if the program is bookmarked (override first) or
        // already has a grade. For example, not bookmarked with grade 4 still shows 4.0, while not
        // bookmarked and ungraded shows nothing.
        if (!isBookmarked && grade == null) {
            return null
        }
        return RatingSection(
            grade?.toFloat(),
            comment,
        )
    }

    private fun buildSimilarPlannings(data: ProgramQuery.Data): PlanningsSection? {
        return data.program.similarPlannings
            .map { Program.companion.fromBasicInfo(it.fragments.programBasicInfo, null) }
            .nullIfEmptyCollection()?.let { all ->
                PlanningsSection(
                    ProgramCard(
                        R.string.program_details_similar_sessions,
                        all,
                        all.size,
                        false,
                        null,
                        ProgramFormat.UNKNOWN
                    )
                )
            }
    }

    private fun buildLinks(details: ProgramQueryData): EventViewsSection? {
        val allEventViews = details.data.program.contents.views.mapNotNull {
            // Views that are not redirect event views, or that have no redirect URL, are dropped.
            val views = it.fragments.redirectEventView?.fragments?.eventView ?: return@mapNotNull null
            // The color falls back to the primary color both when it is missing and when it fails
            // to parse; a softened version of it is what gets displayed.
            val color = views.color?.let { color ->
                color.parseColorOrDefault(
                    coloringManager.colors.primaryColor
                )
            } ?: coloringManager.colors.primaryColor
            val colorSoft = coloringManager.softColor(color)
            UrlEventView(
                views.id,
                views.name ?: "",
                colorSoft,
                views.iconUrl,
                it.fragments.redirectEventView?.redirectUrl ?: return@mapNotNull null,
                it.fragments.redirectEventView?.redirectUrlOpenAs == Core_RedirectUrlOpenAsEnum.NEW_TAB
            )
        }
        if (allEventViews.isEmpty()) {
            return null
        }
        return EventViewsSection(allEventViews)
    }

    private fun buildVideoBanner(details: ProgramQueryData): VideoSection? {
        // The banner exists only when a stream does, and its third argument is always true.
        val videoStream = buildVideoStream(details) ?: return null
        return VideoSection(videoStream, details.data.program.bannerUrl, true)
    }

    private fun buildVideoStream(details: ProgramQueryData): VideoStream? {
        val programBundle = details.data
        val data = programBundle.program
        val liveStream = data.liveStream
        val onDemand = data.onDemand
        val preRecorded = data.preRecorded
        // Streams are tried in order, live, then on-demand, then pre-recorded, and the first
        // present one wins even if the others are also set. Live and pre-recorded streams require
        // availableAt, while on-demand may have no start time. In every case the app config's web
        // domain is used when it is set, and otherwise the video source's default domain.
        return liveStream?.let {
            val live = it.fragments.liveStreamComponent
            val (source, videoSource) = VideoStream.fromEmbeddedVideo(live.stream.fragments.embeddedVideoUnion)
            VideoStream(
                source,
                parseOffsetDateTime(live.availableAt),
                live.availableUntil?.let { t -> parseOffsetDateTime(t) },
                false,
                videoSource,
                preferencesManager.appConfig?.appWebDomain
                    ?: videoSource.defaultDomain,
                live.isPublic
            )
        } ?: onDemand?.let {
            val demand = it.fragments.onDemandComponent
            val (source, videoSource) = VideoStream.fromEmbeddedVideo(demand.video.fragments.embeddedVideoUnion)
            VideoStream(
                source,
                demand.availableAt?.let { t -> parseOffsetDateTime(t) },
                demand.availableUntil?.let { t -> parseOffsetDateTime(t) },
                false,
                videoSource,
                preferencesManager.appConfig?.appWebDomain
                    ?: videoSource.defaultDomain,
                demand.isPublic
            )
        } ?: preRecorded?.let {
            val recorded = it.fragments.preRecordedComponent
            val (source, videoSource) = VideoStream.fromEmbeddedVideo(recorded.video.fragments.embeddedVideoUnion)
            VideoStream(
                source,
                parseOffsetDateTime(recorded.availableAt),
                recorded.availableUntil?.let { t -> parseOffsetDateTime(t) },
                false,
                videoSource,
                preferencesManager.appConfig?.appWebDomain
                    ?: videoSource.defaultDomain,
                recorded.isPublic
            )
        }
    }

    companion object {
    }
}

/**
 * Generic receiver so the caller keeps its concrete collection type; returns null for an empty
 * collection by delegating to StringUtils.
 */
private fun <C : Collection<*>> C.nullIfEmptyCollection(): C? = StringUtils.nullIfEmptyCollection(this)

/**
 * Delegates to StringUtils so that blank descriptions are treated as absent.
 */
private fun String?.nullIfBlank(): String? = StringUtils.nullIfBlank(this)
