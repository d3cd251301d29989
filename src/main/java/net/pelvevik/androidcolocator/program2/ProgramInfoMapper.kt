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
import net.pelvevik.androidcolocator.program.HeaderItem
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramCard
import net.pelvevik.androidcolocator.repository.ProgramDetailsResult
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.time.parseOffsetDateTime
import net.pelvevik.androidcolocator.ui.parseColorOrDefault
import net.pelvevik.androidcolocator.ui.toEventPerson
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection
import net.pelvevik.androidcolocator.util.ProtoFactory
import net.pelvevik.androidcolocator.util.nullIfBlank
import net.pelvevik.androidcolocator.util.nullIfEmptyCollection

class ProgramInfoMapper(
    private val context: Context,
    private val dateProvider: ProtoFactory,
    private val sessionManager: SessionManager,
    private val eventsMemoryCache: EventCache,
    private val coloringManager: AppColoringManager,
    private val preferencesManager: PreferencesManager,
) {
    /**
     * The list order is the screen order. Null sections are dropped, and buildSections adds zero
     * or more custom-field sections between the description and the exhibitors.
     */
    fun buildItems(data: ProgramDetailsResult, bookmark: Boolean?): List<ClassNamedBase> {
        val pqData = data.queryData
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
        // The section is hidden when either the item list is empty or the reported total is zero.
        if (response.items.isEmpty() || response.totalCount == 0) return null
        val personRepresentations = response.items.map { it.toEventPerson() }
        return PeopleSectionWrapper(
            PeopleCard(
                header = R.string.program_details_attendees,
                items = personRepresentations,
                totalCount = response.totalCount,
                folder = "attendees"
            )
        )
    }

    private fun buildSpeakers(
        data: ProgramQuery.Data
    ): PeopleSectionWrapper? {
        val speakers = data.speakers.nodes.map {
            it.fragments.basicEventPersonInfo.toEventPerson()
        }
        // Groups keep the order in which each type first appears. People with a null type are
        // titled with the generic speakers string, and each group is preceded by its Header.
        val peopleSections = speakers.groupBy { person ->
            person.type
        }.map { (type, people) ->
            val title = type ?: context.getString(R.string.common_speakers)
            buildList {
                add(Header(title))
                addAll(people)
            }
        }
        val all = peopleSections.flatten().nullIfEmptyCollection() ?: return null
        return PeopleSectionWrapper(
            PeopleCard(
                header = null,
                items = all,
                totalCount = data.speakers.totalCount,
                folder = "speakers"
            )
        )
    }

    private fun buildLinkedPlannings(
        data: ProgramQuery.Data
    ): PlanningsSection? {
        val allPlannings = data.program.linkedPlannings
            .map { Program.fromBasicInfo(it.fragments.programBasicInfo) }
            .nullIfEmptyCollection() ?: return null
        // At most 10 plannings are shown, grouped under their text aggregation
        val defPlannings = if (allPlannings.size > 10) allPlannings.subList(0, 10) else allPlannings
        val header = buildList<Any> {
            // Plannings without a TextAggregation share the null key. The "others" header is added
            // only when more than one group exists, so a single unnamed group has no header.
            val grouped = defPlannings.groupBy { (it.aggregation as? TextAggregation)?.text }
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
                header = null,
                items = header,
                totalCount = allPlannings.size,
                isMore = allPlannings.size > 10
            )
        )
    }

    private fun buildProgramDetails(
        details: ProgramDetailsResult,
        bookmarked: Boolean?
    ): SummarySection {
        val defaultChipColor = coloringManager.colors.tagColor
        val programBundle = details.programData
        val data = programBundle.program
        // A null argument means there is no local override, so the server's bookmark state is
        // used.
        val bookmark = bookmarked ?: data.isBookmarked
        // -1 stands for no maxSeats value.
        val participants = data.configuration.maxSeats ?: -1
        val chips = data.categories.map {
            TextTag(
                text = it.name,
                bgColor = it.color?.let { color ->
                    parseColorOrDefault(color, defaultChipColor)
                }
            )
        }.nullIfEmptyCollection()
        var attendees = data.totalAttendees
        // The attendee count follows a local bookmark change that the server has not reflected
        // yet. For example, if the server reports 40 attendees and the program is not bookmarked
        // there, a local bookmark shows 41, and a local unbookmark of a server bookmark shows 39.
        // A null or matching value leaves the count unchanged.
        if (bookmarked == true && !data.isBookmarked) {
            attendees = attendees + 1
        } else if (bookmarked == false && data.isBookmarked) {
            attendees = attendees - 1
        }
        // This builds a new VideoStream from the same data that buildVideoBanner also reads.
        val video = buildVideoStream(details)
        val attending = parseOffsetDateTime(data.beginsAt).O() == dateProvider.newSettings().O()
        val redirectUrl = details.discussions.firstOrNull()
        // Bookmarking stays enabled for guests and for users not attending the event
        val bookmarkEnable =
            if (sessionManager.isInGuestMode() ||
                (data.event?.id?.let { eventsMemoryCache.getEvent(it) }?.isAttending() != true)
            ) {
                true
            } else {
                data.canBookmark
            }
        // Without a roundtable component the mode falls back to ROUNDTABLE, and rtComp is null in
        // that case.
        val roundtableMode = data.roundtable?.fragments?.roundtableComponent?.let {
            if (it.audioOnly) VideoCallMode.ROUNDTABLE_AUDIO else VideoCallMode.ROUNDTABLE
        } ?: VideoCallMode.ROUNDTABLE
        val rtComp = data.roundtable?.fragments?.roundtableComponent?.let {
            RoundtableComponent2(
                canJoin = it.canJoin ?: false,
                canModerate = it.canModerate ?: false,
                roundtableMode = roundtableMode
            )
        }
        val type = ProgramFormat.fromValue(data.format)
        return SummarySection(
            name = data.title,
            bannerUrl = data.bannerUrl,
            isBookmarked = bookmark,
            isBookmarkedEnabled = bookmarkEnable,
            participants = participants,
            attendees = attendees,
            beginsAt = parseOffsetDateTime(data.beginsAt),
            endsAt = parseOffsetDateTime(data.endsAt),
            format = data.type,
            location = data.placeName,
            chips = chips,
            videoStream = video,
            redirectUrl = redirectUrl,
            isToday = attending,
            agendaSettings = null,
            roundtableComponent = rtComp,
            programFormat = type,
            isOnline = video?.startsAt != null
        )
    }

    private fun buildExhibitors(data: ProgramQuery.Data): ExhibitorsSectionWrapper? {
        // Null entries are skipped. At most 10 exhibitors are shown, while itemsCount holds the
        // full count.
        return data.program.exhibitorList.filterNotNull()
            .map { Exhibitor.fromBasicInfo(it.fragments.basicExhibitorInfo) }
            .nullIfEmptyCollection()?.let { exhibs ->
                ExhibitorsSectionWrapper(
                    ExhibitorListSection(
                        categories = null,
                        items = exhibs.take(10),
                        itemsCount = exhibs.size,
                    )
                )
            }
    }

    private fun buildDocuments(data: ProgramQuery.Data): DocumentsSectionWrapper? {
        // Entries that are null or lack a document fragment are skipped.
        val all = data.program.documents.mapNotNull {
            it?.fragments?.document?.let { doc ->
                val icon = DocumentIcon.fromType(doc.type)
                Document2(
                    id = doc.id,
                    name = doc.name,
                    url = doc.url,
                    description = doc.description,
                    icon = icon
                )
            }
        }.nullIfEmptyCollection() ?: return null
        return DocumentsSectionWrapper(
            DocumentsSection(
                items = all,
                itemsCount = all.size,
                eventCanSee = false
            )
        )
    }

    private fun buildSections(data: ProgramQuery.Data): Array<CustomFieldsSectionWrapper> {
        // Only fields with a section name end up here, grouped by that name. Fields without one
        // are rendered by buildDescription. A group is dropped when none of its fields converts to
        // a FormField.
        return data.program.fields.mapNotNull {
            it to it.fragments.fieldUnion.fragments.fieldInterface?.section?.name
        }.groupBy { it.second }
            .mapNotNull { (name, fields) ->
                if (name == null) return@mapNotNull null
                val sDateTimeFormat = DateFormats.formatter(context, "EEEE dd MMMM")
                CustomFieldsSectionWrapper(
                    CustomFieldsSection(
                        name = name,
                        items = fields.mapNotNull {
                            FormField.fromFieldUnion(
                                it.first.fragments.fieldUnion,
                                sDateTimeFormat,
                            )
                        }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                    )
                )
            }.toTypedArray()
    }

    private fun buildDescription(data: ProgramQuery.Data): InfoSection2? {
        val sDateTimeFormat = DateFormats.formatter(context, "EEEE dd MMMM")
        // This takes the complement of buildSections: only fields with no section name.
        val items = data.program.fields.filter {
            it.fragments.fieldUnion.fragments.fieldInterface?.section?.name == null
        }.mapNotNull {
            FormField.fromFieldUnion(
                it.fragments.fieldUnion,
                sDateTimeFormat,
            )
        }
        // The section is omitted only when there is neither HTML nor any unsectioned field. A
        // whitespace-only description passes this check but is passed on as null.
        if (data.program.htmlDescription.isNullOrEmpty() && items.isEmpty()) {
            return null
        }
        return InfoSection2(
            richDescription = data.program.htmlDescription.nullIfBlank(),
            contentFields = items,
        )
    }

    private fun buildEvaluation(
        data: ProgramQuery.Data,
        bookmark: Boolean?
    ): RatingSection? {
        val isValidate = dateProvider.newSettings().H(parseOffsetDateTime(data.program.beginsAt))
        if (!isValidate) {
            return null
        }
        // A local bookmark override takes precedence over the server state.
        val isBookmarked = bookmark ?: data.program.isBookmarked
        val grade = data.program.evaluation?.grade
        val comment = data.program.evaluation?.comment
        // The rating is hidden only when the program is neither bookmarked nor graded, so an
        // existing grade still shows after an unbookmark.
        if (!isBookmarked && grade == null) {
            return null
        }
        return RatingSection(
            grade?.toFloat(),
            comment,
        )
    }

    private fun buildSimilarPlannings(data: ProgramQuery.Data): PlanningsSection? {
        // Every similar planning is shown, so isMore is always false.
        return data.program.similarPlannings
            .map { Program.fromBasicInfo(it.fragments.programBasicInfo) }
            .nullIfEmptyCollection()?.let { all ->
                PlanningsSection(
                    ProgramCard(
                        header = R.string.program_details_similar_sessions,
                        items = all,
                        totalCount = all.size,
                        isMore = false
                    )
                )
            }
    }

    private fun buildLinks(details: ProgramDetailsResult): EventViewsSectionWrapper? {
        // Views without an event-view fragment or without a redirect URL are skipped. A missing
        // name becomes an empty string.
        val allEventViews = details.programData.program.contents.views.mapNotNull {
            val views = it.fragments.redirectEventView?.fragments?.eventView ?: return@mapNotNull null
            // A missing or unparseable color falls back to the primary color before it is
            // softened.
            val color = views.color?.let { color ->
                parseColorOrDefault(
                    color,
                    coloringManager.colors.primaryColor
                )
            } ?: coloringManager.colors.primaryColor
            val colorSoft = coloringManager.softColor(color)
            UrlEventView(
                id = views.id,
                name = views.name ?: "",
                color = colorSoft,
                iconUrl = views.iconUrl,
                url = it.fragments.redirectEventView?.redirectUrl ?: return@mapNotNull null,
                openInNewTab = it.fragments.redirectEventView?.redirectUrlOpenAs == Core_RedirectUrlOpenAsEnum.NEW_TAB
            )
        }
        if (allEventViews.isEmpty()) {
            return null
        }
        return EventViewsSectionWrapper(allEventViews)
    }

    private fun buildVideoBanner(details: ProgramDetailsResult): VideoSection? {
        // The banner exists only when some video stream exists.
        val videoStream = buildVideoStream(details) ?: return null
        return VideoSection(videoStream, details.programData.program.bannerUrl)
    }

    private fun buildVideoStream(details: ProgramDetailsResult): VideoStream? {
        val programBundle = details.programData
        val data = programBundle.program
        val liveStream = data.liveStream
        val onDemand = data.onDemand
        val preRecorded = data.preRecorded
        // The first stream present wins, in the order live stream, on-demand, pre-recorded. The
        // result is null when all three are absent. Only on-demand may have a null start time.
        return liveStream?.let {
            val live = it.fragments.liveStreamComponent
            val (source, videoSource) = VideoStream.fromEmbeddedVideo(live.stream.fragments.embeddedVideoUnion)
            VideoStream(
                embedSource = source,
                beginsAt = parseOffsetDateTime(live.availableAt),
                endsAt = live.availableUntil?.let { t -> parseOffsetDateTime(t) },
                publicMode = false,
                videoSource = videoSource,
                appDomain = preferencesManager.appConfig?.appWebDomain
                    ?: videoSource.defaultDomain,
                visibleByEveryone = live.isPublic
            )
        } ?: onDemand?.let {
            val demand = it.fragments.onDemandComponent
            val (source, videoSource) = VideoStream.fromEmbeddedVideo(demand.video.fragments.embeddedVideoUnion)
            VideoStream(
                embedSource = source,
                beginsAt = demand.availableAt?.let { t -> parseOffsetDateTime(t) },
                endsAt = demand.availableUntil?.let { t -> parseOffsetDateTime(t) },
                publicMode = false,
                videoSource = videoSource,
                appDomain = preferencesManager.appConfig?.appWebDomain
                    ?: videoSource.defaultDomain,
                visibleByEveryone = demand.isPublic
            )
        } ?: preRecorded?.let {
            val recorded = it.fragments.preRecordedComponent
            val (source, videoSource) = VideoStream.fromEmbeddedVideo(recorded.video.fragments.embeddedVideoUnion)
            VideoStream(
                embedSource = source,
                beginsAt = parseOffsetDateTime(recorded.availableAt),
                endsAt = recorded.availableUntil?.let { t -> parseOffsetDateTime(t) },
                publicMode = false,
                videoSource = videoSource,
                appDomain = preferencesManager.appConfig?.appWebDomain
                    ?: videoSource.defaultDomain,
                visibleByEveryone = recorded.isPublic
            )
        }
    }

    companion object {
    }
}
